/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls. A
 * decor is a view shown over the pager while one of its pages is on screen; its translations add
 * up, and its scales and alphas multiply.
 */
package com.ifttt.sparklemotion;

import android.view.View;

import com.ifttt.sparklemotion.animations.Animation;

import java.util.ArrayList;
import java.util.List;

public final class Decor {
    final View view;
    final Page page;
    final List<Animation> animations = new ArrayList<>();

    private Decor(Builder builder) {
        view = builder.view;
        page = builder.page;
        if (builder.layer) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    void apply(float scroll) {
        view.setVisibility(page.isShownAt(scroll) ? View.VISIBLE : View.INVISIBLE);
        float[] values = {0f, 0f, 1f, 1f, 1f};
        int used = 0;
        for (Animation animation : animations) {
            used |= animation.fold(animation.getPage().progress(scroll), values, view);
        }
        if ((used & Animation.MOVE) != 0) {
            view.setTranslationX(values[0]);
            view.setTranslationY(values[1]);
        }
        if ((used & Animation.SCALE) != 0) {
            view.setScaleX(values[2]);
            view.setScaleY(values[3]);
        }
        if ((used & Animation.FADE) != 0) {
            view.setAlpha(values[4]);
        }
    }

    public static final class Builder {
        private final View view;
        private Page page = Page.allPages();
        private boolean layer;

        public Builder(View view) {
            this.view = view;
        }

        public Builder setPage(Page page) {
            this.page = page;
            return this;
        }

        /** Draws the view through a hardware layer, as it moves and scales. */
        public Builder withLayer() {
            layer = true;
            return this;
        }

        public Decor build() {
            return new Decor(this);
        }
    }
}
