package com.lanvaza.model;

public class Role {
}
