/*
 * A Message subtype carrying one boolean flag, isShowLoading, read and written through its
 * accessors.
 */
package com.lanvaza.plant.model.pojo;

import com.lanvaza.plant.model.Message;

public class MessageLoading extends Message {
    private boolean isShowLoading;

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }
}
