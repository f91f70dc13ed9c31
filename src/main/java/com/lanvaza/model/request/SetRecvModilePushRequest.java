/*
 * Wraps one isRecvMobilePush flag, set by the constructor, with no accessors.
 */
package com.lanvaza.model.request;

public class SetRecvModilePushRequest {
    private boolean isRecvMobilePush;

    public SetRecvModilePushRequest(boolean isRecvMobilePush) {
        this.isRecvMobilePush = isRecvMobilePush;
    }
}
