/*
 * Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll; only an AndroidX
 * build is served, which does not fit this support-library app), not the library itself: a small
 * working replacement with only the members this app calls. A drag past an edge of the view moves
 * the view itself (the drag divided by the forward ratio going out and by the backward ratio
 * coming back); on release it slides back to rest. Each change of state goes to the listener.
 */
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public class BounceDecor implements IOverScrollDecor, View.OnTouchListener {
    private final RecyclerViewOverScrollDecorAdapter mAdapter;
    private final boolean mHorizontal;
    private final float mRatioFwd;
    private final float mRatioBck;
    private final float mDecelerate;
    private IOverScrollStateListener mListener;
    private int mState = IOverScrollState.STATE_IDLE;
    private float mLast;
    private boolean mHasLast;

    BounceDecor(RecyclerViewOverScrollDecorAdapter adapter, boolean horizontal,
                float ratioFwd, float ratioBck, float decelerateFactor) {
        mAdapter = adapter;
        mHorizontal = horizontal;
        mRatioFwd = ratioFwd > 0 ? ratioFwd : 1f;
        mRatioBck = ratioBck > 0 ? ratioBck : 1f;
        mDecelerate = decelerateFactor;
        adapter.getView().setOnTouchListener(this);
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float pos = mHorizontal ? event.getRawX() : event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLast = pos;
                mHasLast = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                return onMove(v, pos);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHasLast = false;
                if (mState == IOverScrollState.STATE_DRAG_START_SIDE
                        || mState == IOverScrollState.STATE_DRAG_END_SIDE) {
                    bounceBack(v);
                }
                // The list sees the release too, so it ends its own drag.
                return false;
            default:
                return false;
        }
    }

    private boolean onMove(View v, float pos) {
        float delta = mHasLast ? pos - mLast : 0f;
        mLast = pos;
        mHasLast = true;
        if (mState != IOverScrollState.STATE_DRAG_START_SIDE
                && mState != IOverScrollState.STATE_DRAG_END_SIDE) {
            if (delta > 0 && mAdapter.isInAbsoluteStart()) {
                setState(IOverScrollState.STATE_DRAG_START_SIDE);
            } else if (delta < 0 && mAdapter.isInAbsoluteEnd()) {
                setState(IOverScrollState.STATE_DRAG_END_SIDE);
            } else {
                return false;
            }
            v.animate().cancel();
        }
        float offset = mHorizontal ? v.getTranslationX() : v.getTranslationY();
        boolean outward = (mState == IOverScrollState.STATE_DRAG_START_SIDE) == (delta > 0);
        float next = offset + delta / (outward ? mRatioFwd : mRatioBck);
        boolean back = mState == IOverScrollState.STATE_DRAG_START_SIDE ? next <= 0 : next >= 0;
        if (back) {
            // Back at rest: the list scrolls normally again.
            setOffset(v, 0f);
            setState(IOverScrollState.STATE_IDLE);
            return false;
        }
        setOffset(v, next);
        return true;
    }

    private void bounceBack(View v) {
        setState(IOverScrollState.STATE_BOUNCE_BACK);
        v.animate().cancel();
        (mHorizontal ? v.animate().translationX(0f) : v.animate().translationY(0f))
                .setDuration(250)
                .setInterpolator(mDecelerate > 0 ? new DecelerateInterpolator(mDecelerate)
                        : new DecelerateInterpolator())
                .withEndAction(() -> setState(IOverScrollState.STATE_IDLE))
                .start();
    }

    private void setOffset(View v, float offset) {
        if (mHorizontal) {
            v.setTranslationX(offset);
        } else {
            v.setTranslationY(offset);
        }
    }

    private void setState(int state) {
        int old = mState;
        mState = state;
        if (old != state && mListener != null) {
            mListener.onOverScrollStateChange(this, old, state);
        }
    }
}
