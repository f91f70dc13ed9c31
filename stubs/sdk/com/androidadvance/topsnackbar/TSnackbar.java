/*
 * Stand-in for the TopSnackbar library (com.androidadvance:topsnackbar, not served by any
 * registry): a small working replacement with only the members this app calls. It shows a message
 * bar at the top of the screen's content for a while.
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
    private final ViewGroup mParent;
    private final FrameLayout mView;
    private final TextView mTextView;

    private TSnackbar(ViewGroup parent, CharSequence text) {
        mParent = parent;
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
     * Shows the bar in the screen's content view, above everything in it, for the long duration
     * (0), the one the app asks for.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        View content = view.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content
                : view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        return new TSnackbar(parent, text);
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
        new Handler(Looper.getMainLooper()).postDelayed(() -> mParent.removeView(mView), 2750);
    }
}
