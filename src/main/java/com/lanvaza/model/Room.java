package com.lanvaza.model;

public class Room {
}
