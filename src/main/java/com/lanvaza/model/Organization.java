package com.lanvaza.model;

public class Organization {
}
