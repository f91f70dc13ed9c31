/*
 * Shows top-anchored snackbars with a happy or depressed face icon at the left. The four overloads
 * resolve a string resource or take text directly, then pass it to showToast. showToast builds the
 * TSnackbar, adds the icon and its padding, sets margins and background, colors the text white and
 * shows it.
 */
package com.lanvaza.plant.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.lanvaza.app.AppWrapper;
import com.lanvaza.plant.R;

public class TSnackBarWrapper {
    public static void showHappyToast(Context context, View view, int resId) {
        showToast(context, view, context.getString(resId), R.drawable.ic_happy_face);
    }

    public static void showHappyToast(Context context, View view, String text) {
        showToast(context, view, text, R.drawable.ic_happy_face);
    }

    public static void showDepressedToast(Context context, View view, int resId) {
        showToast(context, view, context.getString(resId), R.drawable.ic_depressed_face);
    }

    public static void showDepressedToast(Context context, View view, String text) {
        showToast(context, view, text, R.drawable.ic_depressed_face);
    }

    public static void showToast(Context context, View view, String text, int icon) {
        TSnackbar snackbar = TSnackbar.make(view, text, 0);
        snackbar.setIconLeft(icon, 24);
        snackbar.setIconPadding(DensityUtil.dip2px(AppWrapper.getInstance().getAppContext(), 18));

        View snackBarView = snackbar.getView();
        // The cast requires the snackbar view's layout params to be MarginLayoutParams, or it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackBarView.getLayoutParams();
        // The 10 dp side and 5 dp top margins are converted to pixels for the current density, so
        // the bar floats inset from the edges.
        params.leftMargin = DensityUtil.dip2px(context, 10);
        params.rightMargin = DensityUtil.dip2px(context, 10);
        params.topMargin = DensityUtil.dip2px(context, 5);
        snackBarView.setLayoutParams(params);
        snackBarView.setBackgroundResource(R.drawable.bg_tsnack_bar);
        // snackbar_text is the message view inside the library's layout, recolored here to stay
        // readable on the custom background.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
