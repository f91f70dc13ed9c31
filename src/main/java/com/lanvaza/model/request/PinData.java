/*
 * Wraps one pin flag that only the constructor sets.
 */
package com.lanvaza.model.request;

public class PinData {
    private boolean pin;

    public PinData(boolean pin) {
        this.pin = pin;
    }
}
