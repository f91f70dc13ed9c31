/*
 * Value object carrying a float alpha that is set once through the constructor.
 */
package com.lanvaza.plant.common.event;

public class UpdatePlanGroupAlphaEvent {

    private float alpha;

    public UpdatePlanGroupAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
