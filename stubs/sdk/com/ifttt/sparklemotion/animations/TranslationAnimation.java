/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls.
 * Moves the view from (startX, startY) to (endX, endY): pixels when absolute, otherwise fractions
 * of the view's width and height.
 */
package com.ifttt.sparklemotion.animations;

import android.view.View;

import com.ifttt.sparklemotion.Page;

public class TranslationAnimation extends Animation {
    private final float startX, startY, endX, endY;
    private final boolean absolute;

    public TranslationAnimation(Page page, float startX, float startY, float endX, float endY,
                                boolean absolute) {
        super(page);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.absolute = absolute;
    }

    @Override
    public int fold(float progress, float[] values, View view) {
        float w = absolute ? 1f : view.getWidth();
        float h = absolute ? 1f : view.getHeight();
        values[0] += lerp(startX, endX, progress) * w;
        values[1] += lerp(startY, endY, progress) * h;
        return MOVE;
    }
}
