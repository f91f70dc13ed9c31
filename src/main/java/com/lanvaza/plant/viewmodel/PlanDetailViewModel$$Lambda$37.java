/*
 * Adapts a PlanDetailViewModel to RxJava's Action1 so that each List emitted by a subscribed
 * stream is handed to that view model's _lambda$mergePlan$38.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$37 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$37(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$37(planDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        // The raw value is cast to List, so a non-list emission fails here with
        // ClassCastException.
        this.arg$1._lambda$mergePlan$38((List) value);
    }
}
