/*
 * Wraps android.util.Log behind one static switch shared by the whole process. Each level method
 * logs only while the switch is on, turning a null message into the text "null" and anything else
 * into its toString().
 */
package com.lanvaza.utils;

import android.util.Log;

public class Logger {

    /**
     * Off until setEnable(true), so by default nothing reaches the log.
     */
    private static boolean enable = false;

    public static void setEnable(boolean enable) {
        Logger.enable = enable;
    }

    public static boolean isEnable() {
        return enable;
    }

    public static void v(String tag, Object msg) {
        if (enable) {
            Log.v(tag, msg == null ? "null" : msg.toString());
        }
    }

    public static void i(String tag, Object msg) {
        if (enable) {
            Log.i(tag, msg == null ? "null" : msg.toString());
        }
    }

    public static void d(String tag, Object msg) {
        if (enable) {
            Log.d(tag, msg == null ? "null" : msg.toString());
        }
    }

    public static void w(String tag, Object msg) {
        if (enable) {
            Log.w(tag, msg == null ? "null" : msg.toString());
        }
    }

    public static void e(String tag, Object msg, Throwable tr) {
        if (enable) {
            Log.e(tag, msg == null ? "null" : msg.toString(), tr);
        }
    }
}
