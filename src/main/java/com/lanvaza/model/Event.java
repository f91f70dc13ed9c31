package com.lanvaza.model;

public class Event {
}
