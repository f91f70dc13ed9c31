/*
 * Provides a single shared Action1 that passes an Rx error to the static
 * PlanDetailViewModel._lambda$updatePlanParticipant$5. It captures no view model, so
 * lambdaFactory$ always returns the same object.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$4 implements Action1 {
    private static final PlanDetailViewModel$$Lambda$4 instance = new PlanDetailViewModel$$Lambda$4();

    private PlanDetailViewModel$$Lambda$4() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        PlanDetailViewModel._lambda$updatePlanParticipant$5((Throwable) value);
    }
}
