/*
 * Binds a PlanDetailViewModel to an Action1 so each List emitted by a subscribed stream reaches
 * its _lambda$updatePlanParticipant$6.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$5 implements Action1 {
    /**
     * Captured once at creation; every call goes to this same view model.
     */
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$5(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$5(planDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        this.arg$1._lambda$updatePlanParticipant$6((List) value);
    }
}
