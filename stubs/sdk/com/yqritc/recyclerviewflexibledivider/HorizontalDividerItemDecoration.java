/*
 * Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider, not served
 * by any registry), not the library itself: a small working replacement with only the members
 * this app calls. Draws a line of the given colour and height below every row but the last.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the divider height free below each row except the last and paints a rectangle there that
 * follows the row's vertical translation.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mSize = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Without colorResId the colour stays 0, fully transparent, while the library falls back
         * to the theme's list divider.
         */
        private int color;
        private int size = 1;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder colorResId(int colorResId) {
            color = ContextCompat.getColor(mContext, colorResId);
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            size = mContext.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
