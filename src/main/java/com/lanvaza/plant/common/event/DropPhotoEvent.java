/*
 * Value object carrying a float currentValue that is assigned once in the constructor.
 */
package com.lanvaza.plant.common.event;

public class DropPhotoEvent {
    private float currentValue;

    public DropPhotoEvent(float currentValue) {
        this.currentValue = currentValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }
}
