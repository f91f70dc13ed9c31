/*
 * Lets a message row shift its views sideways by an offset and then restore them.
 */
package com.lanvaza.plant.view.adapter.adapterdelegate.message;

public interface IMessageViewHolder {
    void updateViewTranslationX(float dx);

    void resetViewTranslationX();
}
