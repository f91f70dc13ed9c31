/*
 * Binds a PlanDetailViewModel to an Action1 that forwards each emission to its
 * _lambda$readAllMessages$10.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$9 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$9(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$9(planDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        // The value is cast to Void, whose only possible value is null, so this works as a bare
        // "done" signal.
        this.arg$1._lambda$readAllMessages$10((Void) value);
    }
}
