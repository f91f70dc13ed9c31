/*
 * Captures a PlanDetailViewModel$4 and one Message so that an Rx error callback can report a
 * failure together with the message it concerns, through _lambda$uploadSuc$0.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$4$$Lambda$1 implements Action1 {
    private final PlanDetailViewModel$4 arg$1;
    /**
     * Fixed at creation; every error this instance receives is paired with this same message.
     */
    private final Message arg$2;

    private PlanDetailViewModel$4$$Lambda$1(PlanDetailViewModel$4 callback, Message message) {
        this.arg$1 = callback;
        this.arg$2 = message;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel$4 callback, Message message) {
        return new PlanDetailViewModel$4$$Lambda$1(callback, message);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        this.arg$1._lambda$uploadSuc$0(this.arg$2, (Throwable) value);
    }
}
