/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls.
 * SparkleMotion.with(layout).animate(animations...).on(decor) adds the decor's view over the
 * layout's ViewPager and, as the pager scrolls, shows the view on its pages and runs its animations.
 */
package com.ifttt.sparklemotion;

import android.support.v4.view.ViewPager;

import com.ifttt.sparklemotion.animations.Animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SparkleMotion {
    private final SparkleViewPagerLayout mLayout;
    private final List<Decor> mDecors = new ArrayList<>();
    private final List<Animation> mPending = new ArrayList<>();
    /** Pager position plus offset: 1.5 is halfway from page 1 to page 2. */
    private float mScroll;

    private SparkleMotion(SparkleViewPagerLayout layout) {
        mLayout = layout;
        layout.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mScroll = position + positionOffset;
                for (Decor decor : mDecors) {
                    decor.apply(mScroll);
                }
            }
        });
    }

    /** One instance per layout, kept as the layout's tag under presenter_id. */
    public static SparkleMotion with(SparkleViewPagerLayout layout) {
        Object motion = layout.getTag(R.id.presenter_id);
        if (!(motion instanceof SparkleMotion)) {
            motion = new SparkleMotion(layout);
            layout.setTag(R.id.presenter_id, motion);
        }
        return (SparkleMotion) motion;
    }

    /** Collects animations for the decors given to the next on() call. */
    public SparkleMotion animate(Animation... animations) {
        mPending.addAll(Arrays.asList(animations));
        return this;
    }

    /** Adds each decor's view over the pager, above the decors added before it. */
    public void on(Decor... decors) {
        for (Decor decor : decors) {
            decor.animations.addAll(mPending);
            mLayout.addView(decor.view);
            mDecors.add(decor);
            decor.apply(mScroll);
        }
        mPending.clear();
    }
}
