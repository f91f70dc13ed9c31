/*
 * Holds a title string and an int typeIconRes value. Only the two-argument constructor is
 * declared, so every instance starts with both values set, and the setters can replace them later.
 */
package com.lanvaza.model.integration;

public class LinkTitle {
    private String title;
    private int typeIconRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeIconRes() {
        return typeIconRes;
    }

    public void setTypeIconRes(int typeIconRes) {
        this.typeIconRes = typeIconRes;
    }

    public LinkTitle(String title, int typeIconRes) {
        this.title = title;
        this.typeIconRes = typeIconRes;
    }
}
