/*
 * Serializable record of an _id, a showname and a refer string, exposed through plain getters and
 * setters with no checks or derived values.
 */
package com.lanvaza.model;

import java.io.Serializable;

public class Aliens implements Serializable{

    private String _id;
    private String showname;
    private String refer;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }
}
