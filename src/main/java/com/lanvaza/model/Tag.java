/*
 * Holds a name and a color string, both write-only through setters.
 */
package com.lanvaza.model;

public class Tag {
    private String name;
    private String color;

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
