/*
 * Routes a Throwable delivered to this RxJava Action1 into the static handler
 * _lambda$updatePlanDueDate$11 of PlanDetailViewModel.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$10 implements Action1 {
    /**
     * Nothing is captured, so one shared instance serves every caller.
     */
    private static final PlanDetailViewModel$$Lambda$10 instance = new PlanDetailViewModel$$Lambda$10();

    private PlanDetailViewModel$$Lambda$10() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        PlanDetailViewModel._lambda$updatePlanDueDate$11((Throwable) obj);
    }
}
