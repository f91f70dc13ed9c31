/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls.
 * Scales the view about its centre from (startX, startY) to (endX, endY).
 */
package com.ifttt.sparklemotion.animations;

import android.view.View;

import com.ifttt.sparklemotion.Page;

public class ScaleAnimation extends Animation {
    private final float startX, startY, endX, endY;

    public ScaleAnimation(Page page, float startX, float startY, float endX, float endY) {
        super(page);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public int fold(float progress, float[] values, View view) {
        values[2] *= lerp(startX, endX, progress);
        values[3] *= lerp(startY, endY, progress);
        return SCALE;
    }
}
