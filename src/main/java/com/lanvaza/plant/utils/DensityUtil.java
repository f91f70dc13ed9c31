package com.lanvaza.plant.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    public static int dip2px(Context context, float dip) {
        return (int) (dipToPixels(context, dip) + 0.5f);
    }

    public static float dipToPixels(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * 0 when the system has no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int screenWidthInPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeightInPix(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
