/*
 * Relative layout that infers whether the soft keyboard is shown from the height it is measured
 * with. The constructor reads the display height and status bar height once. Each onMeasure
 * compares them with the height spec and calls the listener before the normal measure.
 */
package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.utils.Logger;

/**
 * 监听软键盘显示与隐藏的布局
 * */
public class KeyBoardLayout extends RelativeLayout {

    private int screenHeight;
    private int statusBarHeight;

    private OnSoftKeyboardListener onSoftKeyboardListener;

    public KeyBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Rect localRect = new Rect();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRectSize(localRect);
        statusBarHeight = DensityUtil.getStatusBarHeight(context);
        screenHeight = localRect.height();
    }

    public KeyBoardLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 屏幕可用高度与布局高度之差即为软键盘高度
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Height the layout does not get, e.g. a 1920 display, 72 status bar and 1100 measured
        // height give 748.
        int diff = screenHeight - statusBarHeight - heightSize;
        // Runs on every measure pass, so the listener can get repeated calls for the same state.
        if (onSoftKeyboardListener != null) {
            Logger.d(KeyBoardLayout.class.getSimpleName(), diff);
            // The threshold is 128dp, which is 384 px at density 3, so 748 calls
            // onKeyboardShown(748); any smaller gap counts as hidden.
            if (diff > DensityUtil.dip2px(getContext(), 128)) {
                onSoftKeyboardListener.onKeyboardShown(diff);
            } else {
                onSoftKeyboardListener.onKeyboardHidden();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        onSoftKeyboardListener = listener;
    }

    public interface OnSoftKeyboardListener {
        void onKeyboardShown(int diff);

        void onKeyboardHidden();
    }
}
