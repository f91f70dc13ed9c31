/*
 * Draws a vertical strip of section letters inside a card, optionally topped by a search icon, and
 * reports which row a finger is over. setSections rebuilds one child of the inner container per
 * section. The container's touch listener then shows the float view on down, moves it on each
 * move, and hides it on up or cancel. showFloatView maps the touched child back to a section and
 * calls the listener. setSearchMode must therefore be called before setSections, so that the icon
 * row and the index shift agree.
 */
package com.lanvaza.plant.view.widget.sidebar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewSide2 extends CardView {

    /**
     * Copy of the sections last passed to setSections, in the same order as the letter rows.
     */
    private List<Section> mSections;

    /**
     * When true, setSections puts a search icon at child 0 and showFloatView shifts every child
     * index down by one to reach mSections.
     */
    private boolean isSearchMode;
    private LinearLayout mContainer;
    // search mode:
    // true -> effect the search mode
    // false -> effect the indexed mode
    private boolean isActiveSearch;

    private OnTouchSectionListener onTouchSectionListener;
    /**
     * Starts as a detached placeholder, so the touch handler always has a view to set visibility
     * and Y on before setFloatView is called.
     */
    private View floatView = new View(getContext());

    public RecyclerViewSide2(Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewSide2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewSide2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the one vertical container that every row goes into, with 16dp padding top and
     * bottom, and installs the touch handling.
     */
    private void init(Context context) {
        mSections = new ArrayList<>();
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setPadding(0, DensityUtil.dip2px(getContext(), 16),
                0, DensityUtil.dip2px(getContext(), 16));
        mContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(mContainer);

        // Returning true claims the whole gesture, so the container keeps getting MOVE and UP
        // after DOWN.
        mContainer.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    floatView.setVisibility(VISIBLE);
                    showFloatView(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    showFloatView(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    floatView.setVisibility(GONE);
                    // isActiveSearch is true only if the last row matched was the search icon, so
                    // lifting after touching the icon starts the search, while sliding onto a
                    // letter first clears it.
                    if (null != onTouchSectionListener && isActiveSearch) {
                        onTouchSectionListener.onActiveSearch();
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * The Y this view gets is the touch Y plus this sidebar's top, which lines up when it shares
     * this sidebar's parent.
     */
    public void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    public void setOnTouchSectionListener(OnTouchSectionListener onTouchSectionListener) {
        this.onTouchSectionListener = onTouchSectionListener;
    }

    /**
     * The child index, less the search icon row in search mode, is the index into mSections. A
     * touch outside every child, such as in the padding, does nothing because isBeWrapped stays
     * false.
     */
    private void showFloatView(MotionEvent event) {
        // Event coordinates are relative to mContainer, the same frame the child bounds use, so
        // they compare directly.
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        int position = 0;
        boolean isBeWrapped = false;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            // Strict comparisons mean a touch exactly on a row edge matches no row.
            if (x > child.getLeft() && x < child.getRight()
                    && y > child.getTop() && y < child.getBottom()) {
                position = i;
                isBeWrapped = true;
                // Puts the float view 20dp above the finger.
                floatView.setY(event.getY() + getTop() - DensityUtil.dip2px(getContext(), 20));
                Logger.i("try", "showFloatView" + position);
                break;
            }
        }
        // Example: in search mode with sections A, B, C, child 2 gives sectionIndex 1 (B), while
        // the icon at child 0 gives -1.
        int sectionIndex = isSearchMode ? position - 1 : position;
        // The size check skips the extra last row that appears when search mode is turned off
        // after setSections.
        if (!mSections.isEmpty() && sectionIndex < mSections.size() && null != onTouchSectionListener && isBeWrapped) {
            // Math.max keeps the icon's -1 from indexing mSections; the icon branch gets section 0
            // but passes it nowhere.
            Section section = mSections.get(Math.max(sectionIndex, 0));
            // if search mode, the 0 position is a specific search view.
            if (position == 0) {
                if (isSearchMode) {
                    isActiveSearch = true;
                    onTouchSectionListener.onTouchSearchIcon();
                } else {
                    // Outside search mode, child 0 is the first letter, so position and
                    // sectionIndex are both 0.
                    onTouchSectionListener.onTouchLetterSection(position, section);
                }
            } else {
                isActiveSearch = false;
                onTouchSectionListener.onTouchLetterSection(sectionIndex, section);
            }
        }
    }

    public interface OnTouchSectionListener {
        void onTouchLetterSection(int position, Section section);

        void onTouchSearchIcon();

        void onActiveSearch();
    }

    /**
     * Takes effect on rows only at the next setSections, since only that method adds or removes
     * the icon row.
     */
    public void setSearchMode(boolean searchMode) {
        isSearchMode = searchMode;
    }

    /**
     * A null list keeps the current rows. Otherwise all rows are removed and rebuilt in list
     * order, so letter row i shows sections.get(i).letter.
     */
    public void setSections(List<Section> sections) {
        if (null == sections) return;
        mSections.clear();
        mSections.addAll(sections);
        mContainer.removeAllViews();
        if (isSearchMode) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ic_search);
            mContainer.addView(imageView);
            // The cast holds because addView without params gives LinearLayout default params,
            // which are margin params; the 5dp gap separates the icon from the first letter.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            marginLayoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 5);
            imageView.setLayoutParams(marginLayoutParams);
        }
        for (Section section : sections) {
            TextView textView = new TextView(getContext());
            // One-argument setTextSize is in scaled pixels, so this is 10sp.
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.plant_color_jade));
            textView.setText(section.letter);
            mContainer.addView(textView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
