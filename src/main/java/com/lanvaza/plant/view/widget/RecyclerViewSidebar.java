package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;

/**
 * The letter sidebar without a search row: RecyclerViewSide2, reporting only letter touches.
 */
public class RecyclerViewSidebar extends RecyclerViewSide2 {

    public RecyclerViewSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        super.setOnTouchSectionListener(new RecyclerViewSide2.OnTouchSectionListener() {
            @Override
            public void onTouchLetterSection(int position, com.lanvaza.plant.view.widget.sidebar.Section section) {
                listener.onTouchLetterSection(position, (Section) section);
            }

            @Override
            public void onTouchSearchIcon() {
            }

            @Override
            public void onActiveSearch() {
            }
        });
    }

    public static class Section extends com.lanvaza.plant.view.widget.sidebar.Section {
        public Section(String letter) {
            super(letter);
        }
    }

    public interface OnTouchSectionListener {
        void onTouchLetterSection(int sectionIndex, Section letterSection);
    }
}
