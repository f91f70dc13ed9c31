/*
 * Acts as the date picker's OnDateSetListener and relays the dialog and its three picked date
 * integers, in order and unchanged, to _lambda$onClickPlanRemind$27 on the captured view model.
 */
package com.lanvaza.plant.viewmodel;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class PlanDetailViewModel$$Lambda$26 implements DatePickerDialog.OnDateSetListener {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$26(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    /**
     * Each call builds a new listener bound to the given view model.
     */
    public static DatePickerDialog.OnDateSetListener lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$26(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i2, int i3) {
        this.arg$1._lambda$onClickPlanRemind$27(datePickerDialog, i, i2, i3);
    }
}
