package com.lanvaza.model;

public class User {

    public static class Badge {
    }
}
