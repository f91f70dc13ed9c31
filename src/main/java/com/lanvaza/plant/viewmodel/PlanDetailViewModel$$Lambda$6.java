/*
 * Provides a single shared Action1 that sends an Rx error to the static
 * PlanDetailViewModel._lambda$initMessages$7. It captures no state, so one instance is reused.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$6 implements Action1 {
    private static final PlanDetailViewModel$$Lambda$6 instance = new PlanDetailViewModel$$Lambda$6();

    private PlanDetailViewModel$$Lambda$6() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        PlanDetailViewModel._lambda$initMessages$7((Throwable) value);
    }
}
