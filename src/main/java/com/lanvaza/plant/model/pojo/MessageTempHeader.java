/*
 * A Message subtype that carries a header height as an int, set and read through plain accessors.
 */
package com.lanvaza.plant.model.pojo;

import com.lanvaza.plant.model.Message;

public class MessageTempHeader extends Message {
    private int headerHeight;

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }
}
