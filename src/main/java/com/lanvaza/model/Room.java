/*
 * Holds one mute flag, write-only through setMute; it starts false.
 */
package com.lanvaza.model;

public class Room {
    private boolean mute;

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
