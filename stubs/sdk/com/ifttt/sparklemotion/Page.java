/*
 * Stand-in for the SparkleMotion library (com.ifttt.sparklemotion, not served by any registry),
 * not the library itself: a small working replacement with only the members this app calls. A
 * page range, first to last, both included.
 */
package com.ifttt.sparklemotion;

public final class Page {
    private final int first;
    private final int last;

    private Page(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public static Page singlePage(int page) {
        return new Page(page, page);
    }

    public static Page pageRange(int first, int last) {
        return new Page(first, last);
    }

    public static Page allPages() {
        return new Page(0, Integer.MAX_VALUE);
    }

    /** True while any page of the range is on screen. */
    boolean isShownAt(float scroll) {
        return scroll > first - 1 && scroll < last + 1f;
    }

    /**
     * How far an animation on these pages has run, 0 to 1: on a single page it runs while that
     * page is left for the next one (scroll p to p + 1), on a range from its first page to its last.
     */
    float progress(float scroll) {
        float end = Math.max(last, first + 1f);
        float p = (scroll - first) / (end - first);
        return Math.max(0f, Math.min(1f, p));
    }
}
