/*
 * Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll; only an AndroidX
 * build is served, which does not fit this support-library app), not the library itself: a small
 * working replacement with only the members this app calls. A sideways bounce past a list's left
 * and right edges.
 */
package me.everything.android.ui.overscroll;

import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public class HorizontalOverScrollBounceEffectDecorator extends BounceDecor {
    public HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter adapter,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        super(adapter, true, touchDragRatioFwd, touchDragRatioBck, decelerateFactor);
    }
}
