package com.lanvaza.model;

public class Tag {
}
