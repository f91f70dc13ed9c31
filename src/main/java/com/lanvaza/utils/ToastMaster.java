package com.lanvaza.utils;

import android.widget.Toast;

import com.lanvaza.app.AppWrapper;

/**
 * Shows one toast at a time: a new message replaces the one on screen.
 */
public class ToastMaster {
    private static Toast sToast;

    public static void showToastMsg(String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppWrapper.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showToastMsg(int resId) {
        showToastMsg(AppWrapper.getInstance().getAppContext().getString(resId));
    }
}
