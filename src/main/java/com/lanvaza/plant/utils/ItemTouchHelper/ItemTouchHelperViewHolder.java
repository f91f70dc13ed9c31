/*
 * Contract for a view holder told when it is selected and cleared.
 */
package com.lanvaza.plant.utils.ItemTouchHelper;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
