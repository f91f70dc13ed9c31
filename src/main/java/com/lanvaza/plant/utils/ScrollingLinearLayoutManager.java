package com.lanvaza.plant.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list whose smooth scrolls take the given time, however far they go.
 */
public class ScrollingLinearLayoutManager extends LinearLayoutManager {
    private final int mDuration;

    public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        mDuration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int distance = first == null ? 0 : Math.abs(position - getPosition(first)) * Math.max(first.getHeight(), 1);
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return distance == 0 ? mDuration : (int) ((long) mDuration * dx / distance);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
