/*
 * Wraps a PlanDetailViewModel$5 as an Action1 that hands each emitted Message to its
 * _lambda$uploadSuc$1.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$5$$Lambda$2 implements Action1 {
    private final PlanDetailViewModel$5 arg$1;

    private PlanDetailViewModel$5$$Lambda$2(PlanDetailViewModel$5 callback) {
        this.arg$1 = callback;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel$5 callback) {
        return new PlanDetailViewModel$5$$Lambda$2(callback);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        // The raw value must be a Message, or the cast throws.
        this.arg$1._lambda$uploadSuc$1((Message) value);
    }
}
