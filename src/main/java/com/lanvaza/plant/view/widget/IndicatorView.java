/*
 * Row of page indicator dots, one ImageView per page, where the dot at currentPos shows the active
 * drawable and the rest show the inactive one. initCount builds the dots and should run before
 * updateActivePosition, which checks the index against count and resets every dot's image.
 */
package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvaza.plant.R;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {

    private int currentPos = 0;
    /**
     * Default bound used by updateActivePosition if initCount has not yet run.
     */
    private int count = 4;
    private List<ImageView> lstPointViews = new ArrayList<>();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Each call appends count new dots without removing earlier ones; weight 1 on each spreads
     * them evenly across the weight sum.
     */
    public void initCount(int count) {
        this.count = count;
        setWeightSum(count);
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            params.leftMargin = DensityUtil.dip2px(getContext(), 7.5f);
            addView(point, params);
            lstPointViews.add(point);
        }
        updatePointsState();
    }


    public void updateActivePosition(int position) {
        // Valid positions are 0 to count - 1: with count 4, values 0 to 3 pass, and 4 or -1 throw.
        if (position >= count || position < 0) {
            throw new IllegalArgumentException("This position does not exit.");
        }
        this.currentPos = position;
        updatePointsState();
    }

    private void updatePointsState() {
        for (int i = 0; i < lstPointViews.size(); i++) {
            ImageView point = lstPointViews.get(i);
            if (i == currentPos) {
                point.setImageResource(R.drawable.ic_guide_indicator_active);
            } else {
                point.setImageResource(R.drawable.ic_guide_indicator_inactive);
            }

        }
    }
}
