/*
 * Captures a PlanDetailViewModel$5 and one Message.MessageDisplay so an Rx error callback can
 * handle a failure together with that display entry, through _lambda$uploadSuc$0.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$5$$Lambda$1 implements Action1 {
    private final PlanDetailViewModel$5 arg$1;
    /**
     * Fixed at creation; every error this instance receives is paired with this same display
     * entry.
     */
    private final Message.MessageDisplay arg$2;

    private PlanDetailViewModel$5$$Lambda$1(PlanDetailViewModel$5 callback, Message.MessageDisplay messageDisplay) {
        this.arg$1 = callback;
        this.arg$2 = messageDisplay;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel$5 callback, Message.MessageDisplay messageDisplay) {
        return new PlanDetailViewModel$5$$Lambda$1(callback, messageDisplay);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        this.arg$1._lambda$uploadSuc$0(this.arg$2, (Throwable) value);
    }
}
