/*
 * Cuts one page out of a list by 1-based page number, counting pages from the start or from the
 * end, and returns a subList view or an empty list.
 */
package com.lanvaza.utils;

import java.util.Collections;
import java.util.List;

public class ListUtil {

    public static final int DIRECTION_TOP_DOWN = 1;
    public static final int DIRECTION_BOTTOM_UP = -1;


    public static <E> List<? extends E> getPage(List<? extends E> list, int pageIndex, int itemsPerPage) {
        int direction = DIRECTION_TOP_DOWN;
        return getPage(list, pageIndex, itemsPerPage, direction);
    }


    public static <E> List<? extends E> getPage(List<? extends E> list, int pageIndex, int itemsPerPage, int direction) {
        // Page numbers start at 1; a zero page size or a null list also gives an empty result.
        if (pageIndex < 1 || itemsPerPage <= 0 || list == null) {
            return Collections.emptyList();
        }
        int size = list.size();
        int fromIndex, toIndex;
        if (direction == DIRECTION_TOP_DOWN)
            fromIndex = (pageIndex - 1) * itemsPerPage;
        else if (direction == DIRECTION_BOTTOM_UP)
            fromIndex = size - (pageIndex) * itemsPerPage;
        else
            fromIndex = size; //let it return emptyList
        toIndex = fromIndex + itemsPerPage;

        fromIndex = Math.max(0, fromIndex);
        toIndex = Math.min(size, toIndex);
        // subList rejects from > to, which happens once a page lies wholly past either end.
        if (fromIndex > toIndex)
            return Collections.emptyList();
        return list.subList(fromIndex, toIndex);
    }
}
