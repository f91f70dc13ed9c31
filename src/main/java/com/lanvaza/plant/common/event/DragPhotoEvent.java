/*
 * Value object carrying a float alpha, set only through the constructor.
 */
package com.lanvaza.plant.common.event;

public class DragPhotoEvent {
    private float alpha;

    public DragPhotoEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
