package com.lanvaza.snapper;

public final class R {
}
