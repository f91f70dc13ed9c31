/*
 * Serializable user summary holding an id, a name and an avatar URL, each with a plain getter and
 * setter.
 */
package com.lanvaza.account.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleUser implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key "_id" whatever the field is named.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatarUrl")
    private String avatarUrl;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
