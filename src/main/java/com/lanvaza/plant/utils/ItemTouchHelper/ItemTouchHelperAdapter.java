/*
 * Contract for an adapter receiving item moves between positions and dismissals.
 */
package com.lanvaza.plant.utils.ItemTouchHelper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
