/*
 * Stand-in for the TopSnackbar library (com.androidadvance:topsnackbar, not served by any
 * registry): a small working replacement with only the members this app calls. It shows a message
 * bar at the top of the screen's content for the given time.
 */
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mParent;
    private final FrameLayout mView;
    private final TextView mTextView;
    private final int mDuration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        mView = new FrameLayout(parent.getContext());
        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTextView = new TextView(parent.getContext());
        mTextView.setId(android.support.design.R.id.snackbar_text);
        mTextView.setText(text);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        mTextView.setPadding(padding, padding, padding, padding);
        mView.addView(mTextView);
    }

    /**
     * Shows the bar in the screen's content view, above everything in it.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        View content = view.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content
                : view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        return new TSnackbar(parent, text, duration);
    }

    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        android.graphics.drawable.Drawable icon = ContextCompat.getDrawable(mView.getContext(), drawableRes);
        int size = (int) (sizeDp * mView.getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        mTextView.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        mTextView.setCompoundDrawablePadding(padding);
        return this;
    }

    public View getView() {
        return mView;
    }

    public void show() {
        mParent.addView(mView);
        if (mDuration != LENGTH_INDEFINITE) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> mParent.removeView(mView),
                    mDuration == LENGTH_SHORT ? 1500 : 2750);
        }
    }
}
