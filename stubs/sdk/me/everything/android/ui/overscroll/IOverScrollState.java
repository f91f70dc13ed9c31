/*
 * Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll; only an AndroidX
 * build is served, which does not fit this support-library app), not the library itself: a small
 * working replacement with only the members this app calls. The states a decor reports.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollState {
    int STATE_IDLE = 0;
    /** Dragged past the start (top or left) edge. */
    int STATE_DRAG_START_SIDE = 1;
    /** Dragged past the end (bottom or right) edge. */
    int STATE_DRAG_END_SIDE = 2;
    /** Released, moving back to rest. */
    int STATE_BOUNCE_BACK = 3;
}
