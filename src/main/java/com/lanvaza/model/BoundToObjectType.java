/*
 * Enumerates bound object kinds by lowercase text. fromString matches that text case-insensitively
 * and returns none for null or unmatched input, never null.
 */
package com.lanvaza.model;

public enum BoundToObjectType {
    task("task"), post("post"), work("work"), event("event"),
    entry("entry"), processon("processon"), github("github"),
    weibo("weibo"), evernote("evernote"), integration("integration"), none("none");

    private String text;

    private BoundToObjectType(String text) {
        this.text = text;
    }

    public static BoundToObjectType fromString(String text) {
        if (text != null) {
            for (BoundToObjectType boundToObjectType : BoundToObjectType.values()) {
                if (text.equalsIgnoreCase(boundToObjectType.text)) {
                    return boundToObjectType;
                }
            }
        }
        return none;
    }
}
