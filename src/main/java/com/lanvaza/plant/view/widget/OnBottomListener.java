/*
 * Callback interface with a single argument-free onBottom method.
 */
package com.lanvaza.plant.view.widget;

public interface OnBottomListener {

    void onBottom();

}
