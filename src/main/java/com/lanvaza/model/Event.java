/*
 * Holds only a title string, read and written through plain accessors.
 */
package com.lanvaza.model;

public class Event {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
