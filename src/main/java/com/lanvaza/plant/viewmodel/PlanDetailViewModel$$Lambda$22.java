/*
 * Passes each Throwable this RxJava Action1 receives to the static handler
 * _lambda$onUpdatePlanIsDone$23 of PlanDetailViewModel.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$22 implements Action1 {
    /**
     * It has no captured state, so the factory hands out this single instance.
     */
    private static final PlanDetailViewModel$$Lambda$22 instance = new PlanDetailViewModel$$Lambda$22();

    private PlanDetailViewModel$$Lambda$22() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        PlanDetailViewModel._lambda$onUpdatePlanIsDone$23((Throwable) obj);
    }
}
