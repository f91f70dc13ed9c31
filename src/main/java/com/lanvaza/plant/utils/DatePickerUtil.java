/*
 * Opens the material date and time picker dialogs, starting at a given date or at the current
 * moment when it is null. Both dialogs share a light theme, the same accent colour and OK label,
 * pass picks to the caller's set listener and clearing to its clear listener, and are shown
 * through the activity's framework fragment manager.
 */
package com.lanvaza.plant.utils;

import android.app.Activity;
import android.graphics.Color;

import com.lanvaza.plant.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class DatePickerUtil {

    public static void showDatePicker(Activity context, Date date,
                                      DatePickerDialog.OnDateSetListener onDateSetListener,
                                      DatePickerDialog.OnClearDateListener onClearDateListener) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        int mYear = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, the same form the dialog's newInstance takes, so no offset
        // is applied.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = DatePickerDialog
                .newInstance(onDateSetListener, mYear, mMonth, mDay);

        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(Color.parseColor("#77AF9C"));
        datePickerDialog.setOkText(context.getString(R.string.action_set));
        datePickerDialog.setOnClearDateListner(onClearDateListener);
        datePickerDialog.show(context.getFragmentManager(), datePickerDialog.getTag());
    }

    public static void showTimePicker(Activity context, Date reminderDate,
                                      TimePickerDialog.OnTimeSetListener onTimeSetListener,
                                      TimePickerDialog.OnClearDateListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (reminderDate != null) {
            calendar.setTime(reminderDate);
        }
        // HOUR_OF_DAY runs 0 to 23; the dialog also receives the seconds of the same date.
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        int mSecond = calendar.get(Calendar.SECOND);

        TimePickerDialog tpd = TimePickerDialog.newInstance(
                onTimeSetListener, mHour, mMinute, mSecond, false);
        tpd.setOnTimeSetListener(onTimeSetListener);
        tpd.setOnClearDateListner(listener);
        tpd.setThemeDark(false);
        tpd.setAccentColor(Color.parseColor("#77AF9C"));
        tpd.setOkText(context.getString(R.string.action_set));
        tpd.show(context.getFragmentManager(), tpd.getTag());
    }
}
