/*
 * Three-way int comparison giving -1, 0 or 1 for less, equal or greater.
 */
package com.lanvaza.utils;

public class IntegerUtil {
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
