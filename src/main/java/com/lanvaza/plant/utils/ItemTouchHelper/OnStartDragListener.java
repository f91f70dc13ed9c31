/*
 * Callback receiving the view holder whose drag should begin.
 */
package com.lanvaza.plant.utils.ItemTouchHelper;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
