/*
 * Gives the package name of the given context.
 */
package com.lanvaza.utils;

import android.content.Context;

public class AndroidUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
