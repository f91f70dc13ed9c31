/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls.
 * Fades the view from one alpha to another.
 */
package com.ifttt.sparklemotion.animations;

import android.view.View;

import com.ifttt.sparklemotion.Page;

public class AlphaAnimation extends Animation {
    private final float from, to;

    public AlphaAnimation(Page page, float from, float to) {
        super(page);
        this.from = from;
        this.to = to;
    }

    @Override
    public int fold(float progress, float[] values, View view) {
        values[4] *= lerp(from, to, progress);
        return FADE;
    }
}
