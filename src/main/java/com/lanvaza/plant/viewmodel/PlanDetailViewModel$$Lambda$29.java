/*
 * Acts as the time picker's OnClearDateListener, so that clearing the picker calls
 * _lambda$showRemindTimePicker$30 on the captured view model with no arguments.
 */
package com.lanvaza.plant.viewmodel;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class PlanDetailViewModel$$Lambda$29 implements TimePickerDialog.OnClearDateListener {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$29(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    /**
     * Each call builds a new listener bound to the given view model.
     */
    public static TimePickerDialog.OnClearDateListener lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$29(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void onClearDate() {
        this.arg$1._lambda$showRemindTimePicker$30();
    }
}
