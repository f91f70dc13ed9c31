/*
 * Acts as the time picker's OnTimeSetListener and relays the RadialPickerLayout and the three
 * picked time integers, in their original order, to _lambda$showRemindTimePicker$29 on the view
 * model captured at construction.
 */
package com.lanvaza.plant.viewmodel;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class PlanDetailViewModel$$Lambda$28 implements TimePickerDialog.OnTimeSetListener {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$28(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    /**
     * Each call builds a new listener bound to the given view model.
     */
    public static TimePickerDialog.OnTimeSetListener lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$28(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int i, int i2, int i3) {
        // The arguments pass through without checks or conversion.
        this.arg$1._lambda$showRemindTimePicker$29(radialPickerLayout, i, i2, i3);
    }
}
