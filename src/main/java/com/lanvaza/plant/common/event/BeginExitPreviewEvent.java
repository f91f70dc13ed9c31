/*
 * Value object carrying a float minScale that is set once by the constructor.
 */
package com.lanvaza.plant.common.event;

public class BeginExitPreviewEvent {
    private float minScale;

    public BeginExitPreviewEvent(float minScale) {
        this.minScale = minScale;
    }

    public float getMinScale() {
        return minScale;
    }
}
