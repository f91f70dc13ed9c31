/*
 * Builds slide transitions between two views and a spring-driven horizontal shake. Both transition
 * factories return an unstarted AnimatorSet that the caller must start. In it, one view leaves by
 * a full screen width while the other enters from the opposite side, both over 380 ms on the same
 * cubic-bezier curve. The shake uses a Rebound spring whose value is mapped to a horizontal
 * offset.
 */
package com.lanvaza.plant.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class ViewAnimationHelper {

    public static Animator makeRight2LeftTransition(Context context, View outView, View inView) {
        int screenWidthInPix = DensityUtil.screenWidthInPix(context);

        AnimatorSet animatorSet = new AnimatorSet();
        // With a 1080 px screen, outView moves from 0 to -1080 while inView moves from 1080 to 0,
        // so both travel leftward together.
        ObjectAnimator out = ObjectAnimator.ofFloat(outView, "translationX", 0, -screenWidthInPix);
        ObjectAnimator in = ObjectAnimator.ofFloat(inView, "translationX", screenWidthInPix, 0);
        animatorSet.playTogether(out, in);
        animatorSet.setDuration(380);
        // With control points (0.1, 0.8) and (0.4, 1), most of the motion happens early and the
        // slide eases into its end.
        animatorSet.setInterpolator(PathInterpolatorCompat.create(0.1f, 0.8f, 0.4f, 1));
        return animatorSet;
    }

    /**
     * Takes inView before outView, the reverse of makeRight2LeftTransition. Here inView enters
     * from the left edge and outView exits to the right.
     */
    public static Animator makeLeft2RightTransition(Context context, View inView, View outView) {
        int screenWidthInPix = DensityUtil.screenWidthInPix(context);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator in = ObjectAnimator.ofFloat(inView, "translationX", -screenWidthInPix, 0);
        ObjectAnimator out = ObjectAnimator.ofFloat(outView, "translationX", 0, screenWidthInPix);
        animatorSet.playTogether(in, out);
        animatorSet.setDuration(380);
        animatorSet.setInterpolator(PathInterpolatorCompat.create(0.1f, 0.8f, 0.4f, 1));
        return animatorSet;
    }

    public static void startShakeAnimation(final Context context, final View view) {
        // A new spring system is created on each call, so each shake runs independently.
        SpringSystem springSystem = SpringSystem.create();
        // High tension with friction 5 makes the spring overshoot and oscillate several times
        // before settling at 0.5.
        springSystem.createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(500, 5))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        // Maps spring values 0..1 onto -15 dp..+15 dp, so the rest value 0.5 is
                        // zero offset. At density 2, value 0 gives -30 px and 0.5 gives 0 px.
                        float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, -DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
                        view.setTranslationX(mappedValue);
                    }
                }).setCurrentValue(0)
                .setEndValue(0.5);
    }
}
