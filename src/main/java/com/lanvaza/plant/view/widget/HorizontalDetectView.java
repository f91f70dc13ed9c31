/*
 * Frame layout that takes over leftward horizontal drags from its children and reports them.
 * onInterceptTouchEvent records the down X and intercepts once the finger has moved left by more
 * than 20dp. onTouchEvent then reports the negative offset while it is within maxScrollDistance,
 * and signals release on up.
 */
package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lanvaza.plant.utils.DensityUtil;

public class HorizontalDetectView extends FrameLayout {

    /**
     * A fixed 20dp in pixels, set in each constructor rather than taken from the system slop.
     */
    private final int touchSlop;

    private HorizontalDetectViewListener horizontalDetectViewListener;

    float downRawX = 0;

    float moveRawX = 0;

    private float maxScrollDistance;

    public HorizontalDetectView(Context context) {
        super(context);
        touchSlop = DensityUtil.dip2px(getContext(), 20);
        maxScrollDistance = DensityUtil.dip2px(getContext(), 125);
    }

    public HorizontalDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = DensityUtil.dip2px(getContext(), 20);
        maxScrollDistance = DensityUtil.dip2px(getContext(), 125);
    }

    public HorizontalDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = DensityUtil.dip2px(getContext(), 20);
        maxScrollDistance = DensityUtil.dip2px(getContext(), 125);
    }

    public void setHorizontalDetectViewListener(HorizontalDetectViewListener horizontalDetectViewListener) {
        this.horizontalDetectViewListener = horizontalDetectViewListener;
    }

    public void setMaxScrollDistance(float maxScrollDistance) {
        this.maxScrollDistance = maxScrollDistance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveRawX = ev.getRawX();
                // Only leftward travel past the slop intercepts: at density 2 the slop is 40 px,
                // so a down at 500 and a move at 450 give 50 and intercept.
                if (downRawX - moveRawX > touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the start point for when down reaches this view directly.
                downRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveRawX = event.getRawX();
                float currentX = moveRawX - downRawX;
                // Leftward offsets are negative and reported only within maxScrollDistance: at
                // 125dp and density 2 (250 px), -100 is reported and -300 gives no callback.
                if (currentX < 0 && Math.abs(currentX) <= maxScrollDistance && horizontalDetectViewListener != null) {
                    horizontalDetectViewListener.onHorizontalViewScrollLeft(currentX);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Fires on each up, whether or not any scroll was reported.
                if (horizontalDetectViewListener != null) {
                    horizontalDetectViewListener.onHorizontalViewDropDown();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public interface HorizontalDetectViewListener {
        void onHorizontalViewScrollLeft(float xOffset);
        void onHorizontalViewDropDown();
    }
}
