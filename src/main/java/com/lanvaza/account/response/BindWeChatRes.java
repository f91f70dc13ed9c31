/*
 * Reply to a WeChat binding, with a numeric _id and a showname; the setters allow editing after
 * parsing.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;

public class BindWeChatRes {
    /**
     * This is a primitive int, so a missing _id reads as 0, and a non-numeric value makes Gson's
     * parse fail.
     */
    @SerializedName("_id")
    private int _id;
    @SerializedName("showname")
    private String showname;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }
}
