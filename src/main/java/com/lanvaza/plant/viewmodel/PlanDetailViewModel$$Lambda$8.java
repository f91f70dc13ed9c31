/*
 * Provides a single shared Action1 that hands an Rx error to the static
 * PlanDetailViewModel._lambda$readAllMessages$9. It captures no state, so one instance is reused.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$8 implements Action1 {
    private static final PlanDetailViewModel$$Lambda$8 instance = new PlanDetailViewModel$$Lambda$8();

    private PlanDetailViewModel$$Lambda$8() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        PlanDetailViewModel._lambda$readAllMessages$9((Throwable) value);
    }
}
