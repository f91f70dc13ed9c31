/*
 * Slides a floating action button off the bottom of a CoordinatorLayout while nested content
 * scrolls down, and slides it back while content scrolls up. onStartNestedScroll measures the
 * slide distance once and claims vertical scrolls. onNestedScroll then picks hide or show from the
 * scroll direction and the button's visibility. The two animations share the animating flag, and
 * each one's cancel handler starts the opposite animation.
 */
package com.lanvaza.plant.utils.Behavior;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.lanvaza.utils.Logger;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    /**
     * Static, so one interpolator instance serves every behavior instance.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Pixels from the button's top to the layout's bottom edge, used as the hide translation; 0
     * means not yet measured. Example: layout height 1920 and button Y 1700 give 220.
     */
    private float viewDistance;
    /**
     * Set in each animation's start callback and cleared in its end callback, so scroll events
     * during a slide start nothing new.
     */
    private boolean animating;

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to inflate the behavior
     * from a layout attribute.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {}

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Measured only while the button is visible and unmeasured, because getY includes
        // translation and would give a shorter distance if read while it was slid away.
        if (child.getVisibility() == View.VISIBLE && viewDistance == 0) {
            viewDistance = coordinatorLayout.getHeight() - child.getY();
        }
        // Claims pure vertical nested scrolls, and otherwise defers to the base decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               final FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        Logger.i("try", "onNestedScroll");
        // The animating flag keeps a running animation from being restarted. Hide and show depend
        // on visibility, which is INVISIBLE after a hide ends and VISIBLE once a show starts.
        if (!animating && dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (!animating && dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            show(child);
        }
    }

    private void hide(final View view) {
        // Moves the button down by the measured distance over 200 ms.
        ViewPropertyAnimator animator = view.animate().translationY(viewDistance).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Marking it INVISIBLE is what lets onNestedScroll's visibility check choose show
                // on the next upward scroll.
                view.setVisibility(View.INVISIBLE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide turns into a show, which returns the button to translation 0.
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void show(final View view) {
        // Returns to translation 0, and visibility is restored in onAnimationStart so the button
        // is drawn while it slides in.
        ViewPropertyAnimator animator = view.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show turns into a hide.
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
