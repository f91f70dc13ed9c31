/*
 * Stand-in for the time picker of a fork of wdullaer's MaterialDateTimePicker (the fork's API,
 * with OnClearDateListener and setOnClearDateListner, is in no served release): a small working
 * replacement with only the members this app calls, built on the platform's time picker dialog
 * with an extra "Clear" button.
 */
package com.wdullaer.materialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Wraps the platform time picker dialog: the chosen time goes to the time-set listener, and an
 * added Clear button calls the clear listener. Setters only count if called before the dialog is
 * created.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
    }

    public interface OnClearDateListener {
        void onClearDate();
    }

    private OnTimeSetListener mOnTimeSetListener;
    private OnClearDateListener mOnClearDateListener;
    private int mHour;
    private int mMinute;
    private boolean mIs24HourMode;
    private String mOkText;
    private Integer mAccentColor;
    private boolean mThemeDark;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, int second, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mOnTimeSetListener = listener;
        dialog.mHour = hourOfDay;
        dialog.mMinute = minute;
        dialog.mIs24HourMode = is24HourMode;
        return dialog;
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        mOnTimeSetListener = listener;
    }

    public void setOnClearDateListner(OnClearDateListener listener) {
        mOnClearDateListener = listener;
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(getActivity(),
                mThemeDark ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog,
                (view, hourOfDay, minute) -> {
                    if (mOnTimeSetListener != null) {
                        // Unlike the library, this stub passes a null view and always 0 seconds,
                        // and newInstance ignores its second argument.
                        mOnTimeSetListener.onTimeSet(null, hourOfDay, minute, 0);
                    }
                }, mHour, mMinute, mIs24HourMode);
        if (mOkText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mOkText, dialog);
        }
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear", (d, which) -> {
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
