/*
 * Wraps one mute flag that only the constructor sets.
 */
package com.lanvaza.model.request;

public class RoomMuteRequest {
    private boolean mute;

    public RoomMuteRequest(boolean mute) {
        this.mute = mute;
    }
}
