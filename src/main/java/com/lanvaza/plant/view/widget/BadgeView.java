package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A small count in a red pill, hidden until shown.
 */
public class BadgeView extends AppCompatTextView {
    private final GradientDrawable mBackground = new GradientDrawable();

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(0xFFE53935);
        mBackground.setCornerRadius(100);
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setVisibility(GONE);
    }

    /**
     * The white outline's width in pixels; 0 for none.
     */
    public void setStrokWidth(int width) {
        mBackground.setStroke(width, Color.WHITE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
