package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * A seek bar that writes its progress, in percent of its maximum, above the thumb.
 */
public class TextThumbSeekBar extends AppCompatSeekBar {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF333333);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getThumb() != null && getMax() > 0) {
            float x = getPaddingLeft() + getThumb().getBounds().centerX() - getThumbOffset();
            canvas.drawText(getProgress() * 100 / getMax() + "%", x, mTextPaint.getTextSize(), mTextPaint);
        }
    }
}
