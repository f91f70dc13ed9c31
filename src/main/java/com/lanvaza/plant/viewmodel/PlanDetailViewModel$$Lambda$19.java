/*
 * Forwards each value this RxJava Action1 receives to _lambda$deletePlan$20 on the view model
 * captured at construction, after casting it to Void.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$19 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$19(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$19(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // The Void cast accepts null, so a null emission reaches the view model unchanged.
        this.arg$1._lambda$deletePlan$20((Void) obj);
    }
}
