/*
 * Declares an empty Task class with an empty static nested Reminder class.
 */
package com.lanvaza.model;

public class Task {

    public static class Reminder {
    }
}
