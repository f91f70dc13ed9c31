/*
 * Hands each value this RxJava Action1 receives to _lambda$initData$4 on the captured view model.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$3 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$3(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$3(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // No cast is applied here, so a value of any type, including null, reaches the view model
        // as is.
        this.arg$1._lambda$initData$4(obj);
    }
}
