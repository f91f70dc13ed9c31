/*
 * Binds a PlanDetailViewModel to an Action1 so each List emitted by a subscribed stream is passed
 * to its _lambda$initMessages$8.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$7 implements Action1 {
    /**
     * Captured once at creation; every call goes to this same view model.
     */
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$7(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$7(planDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        this.arg$1._lambda$initMessages$8((List) value);
    }
}
