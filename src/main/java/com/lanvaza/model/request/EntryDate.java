/*
 * Holds one Date, which stays null until setDate stores a value.
 */
package com.lanvaza.model.request;

import java.util.Date;

public class EntryDate {
    private Date date;

    public void setDate(Date date) {
        this.date = date;
    }
}
