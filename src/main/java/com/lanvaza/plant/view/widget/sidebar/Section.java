/*
 * Holds one index entry: the letter shown for a sidebar row.
 */
package com.lanvaza.plant.view.widget.sidebar;

public class Section {
    public String letter;

    public Section(String letter) {
        this.letter = letter;
    }
}
