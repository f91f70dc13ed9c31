/*
 * Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll; only an AndroidX
 * build is served, which does not fit this support-library app), not the library itself: a small
 * working replacement with only the members this app calls. Tells a bounce decor whether its list
 * is at either end.
 */
package me.everything.android.ui.overscroll.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewOverScrollDecorAdapter {
    private final RecyclerView mRecyclerView;

    public RecyclerViewOverScrollDecorAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public View getView() {
        return mRecyclerView;
    }

    public boolean isInAbsoluteStart() {
        return !canScroll(-1);
    }

    public boolean isInAbsoluteEnd() {
        return !canScroll(1);
    }

    private boolean canScroll(int direction) {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        return lm != null && lm.canScrollHorizontally()
                ? mRecyclerView.canScrollHorizontally(direction)
                : mRecyclerView.canScrollVertically(direction);
    }
}
