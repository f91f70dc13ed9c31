/*
 * Stand-in for a fork of wdullaer's MaterialDateTimePicker: the type of the view argument that
 * TimePickerDialog.OnTimeSetListener receives. The replacement dialog has no such view and passes
 * null.
 */
package com.wdullaer.materialdatetimepicker.time;

public class RadialPickerLayout {
}
