package com.lanvaza.model;

public class Member {
}
