/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls. This
 * layout holds a ViewPager (its own ViewPager child, or one it adds) under the decor views that
 * SparkleMotion adds over it.
 */
package com.ifttt.sparklemotion;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SparkleViewPagerLayout extends FrameLayout {
    private ViewPager mViewPager;

    public SparkleViewPagerLayout(Context context) {
        super(context);
    }

    public SparkleViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SparkleViewPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The ViewPager declared inside this layout; without one, a full-size pager is added at the bottom. */
    public ViewPager getViewPager() {
        if (mViewPager == null) {
            for (int i = 0; i < getChildCount() && mViewPager == null; i++) {
                if (getChildAt(i) instanceof ViewPager) {
                    mViewPager = (ViewPager) getChildAt(i);
                }
            }
            if (mViewPager == null) {
                mViewPager = new ViewPager(getContext());
                mViewPager.setId(View.generateViewId());
                addView(mViewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        return mViewPager;
    }
}
