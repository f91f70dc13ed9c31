/*
 * Stand-in for the date picker of a fork of wdullaer's MaterialDateTimePicker (the fork's API,
 * with OnClearDateListener and setOnClearDateListner, is in no served release): a small working
 * replacement with only the members this app calls, built on the platform's date picker dialog
 * with an extra "Clear" button.
 */
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Wraps the platform date picker dialog: the chosen date goes to the date-set listener, and an
 * added Clear button calls the clear listener. Setters only count if called before the dialog is
 * created. Accent colour tints just the two buttons here, not a header or selected day as in the
 * library.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnClearDateListener {
        void onClearDate();
    }

    private OnDateSetListener mOnDateSetListener;
    private OnClearDateListener mOnClearDateListener;
    private int mYear;
    private int mMonth;
    private int mDay;
    private String mOkText;
    private Integer mAccentColor;
    private boolean mThemeDark;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mOnDateSetListener = listener;
        dialog.mYear = year;
        dialog.mMonth = monthOfYear;
        dialog.mDay = dayOfMonth;
        return dialog;
    }

    public void setThemeDark(boolean themeDark) {
        mThemeDark = themeDark;
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    public void setOkText(String okText) {
        mOkText = okText;
    }

    public void setOnClearDateListner(OnClearDateListener listener) {
        mOnClearDateListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                mThemeDark ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog,
                (view, year, month, day) -> {
                    if (mOnDateSetListener != null) {
                        mOnDateSetListener.onDateSet(this, year, month, day);
                    }
                }, mYear, mMonth, mDay);
        if (mOkText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mOkText, dialog);
        }
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear",
                (d, which) -> {
                    if (mOnClearDateListener != null) {
                        mOnClearDateListener.onClearDate();
                    }
                });
        if (mAccentColor != null) {
            dialog.setOnShowListener(d -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mAccentColor);
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(mAccentColor);
            });
        }
        return dialog;
    }
}
