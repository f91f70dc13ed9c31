/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls. The
 * base of the animations that SparkleMotion runs on a decor's view as the pager scrolls.
 */
package com.ifttt.sparklemotion.animations;

import android.view.View;

import com.ifttt.sparklemotion.Page;

public abstract class Animation {
    public static final int MOVE = 1;
    public static final int SCALE = 2;
    public static final int FADE = 4;

    private final Page page;

    Animation(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }

    /**
     * Folds this animation at progress (0 to 1) into values {translationX, translationY, scaleX,
     * scaleY, alpha} and returns which of MOVE, SCALE or FADE it set.
     */
    public abstract int fold(float progress, float[] values, View view);

    static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }
}
