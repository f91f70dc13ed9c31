/*
 * Acts as the date picker's OnClearDateListener, so that clearing the date calls
 * _lambda$onClickDueDateLayout$26 on the captured view model with no arguments.
 */
package com.lanvaza.plant.viewmodel;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class PlanDetailViewModel$$Lambda$25 implements DatePickerDialog.OnClearDateListener {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$25(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    /**
     * Each call builds a new listener bound to the given view model.
     */
    public static DatePickerDialog.OnClearDateListener lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$25(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void onClearDate() {
        this.arg$1._lambda$onClickDueDateLayout$26();
    }
}
