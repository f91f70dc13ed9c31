/*
 * Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll; only an AndroidX
 * build is served, which does not fit this support-library app), not the library itself: a small
 * working replacement with only the members this app calls.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollDecor {
    void setOverScrollStateListener(IOverScrollStateListener listener);
}
