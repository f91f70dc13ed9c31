/*
 * Holds an _id fixed by the constructor and a writeTime Date that stays null until setWriteTime
 * stores one.
 */
package com.lanvaza.model;

import java.util.Date;

public class Role {
    private String _id;
    private Date writeTime;

    public Role(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public Date getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(Date writeTime) {
        this.writeTime = writeTime;
    }
}
