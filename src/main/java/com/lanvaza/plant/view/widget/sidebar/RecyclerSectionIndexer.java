/*
 * Maps list positions to section indexes and back, and exposes the sections.
 */
package com.lanvaza.plant.view.widget.sidebar;

import java.util.List;

public interface RecyclerSectionIndexer<T extends Section> {

    int getSectionForPosition(int pos);

    int getPositionForSection(int sectionIndex);

    List<T> getSections();
}
