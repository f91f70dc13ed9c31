/*
 * Holds an _id, name and avatarUrl that only setters assign, with no getters. It also nests an
 * empty static Badge class.
 */
package com.lanvaza.model;

public class User {
    private String _id;
    private String name;
    private String avatarUrl;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public static class Badge {
    }
}
