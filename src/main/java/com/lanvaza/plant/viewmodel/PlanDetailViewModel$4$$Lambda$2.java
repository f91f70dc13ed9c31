/*
 * Wraps a PlanDetailViewModel$4 as an Action1 that hands each emitted Message to its
 * _lambda$uploadSuc$1.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$4$$Lambda$2 implements Action1 {
    private final PlanDetailViewModel$4 arg$1;

    private PlanDetailViewModel$4$$Lambda$2(PlanDetailViewModel$4 callback) {
        this.arg$1 = callback;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel$4 callback) {
        return new PlanDetailViewModel$4$$Lambda$2(callback);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        // The raw value must be a Message, or the cast throws.
        this.arg$1._lambda$uploadSuc$1((Message) value);
    }
}
