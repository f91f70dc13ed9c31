/*
 * Handles a Throwable from this RxJava Action1 by passing it, together with the Message captured
 * when the action was built, to _lambda$onSendMessage$31 on the captured view model.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$30 implements Action1 {
    private final PlanDetailViewModel arg$1;
    private final Message arg$2;

    private PlanDetailViewModel$$Lambda$30(PlanDetailViewModel planDetailViewModel, Message message) {
        this.arg$1 = planDetailViewModel;
        this.arg$2 = message;
    }

    /**
     * A new instance is built for each message, so the error handler always knows which message it
     * belongs to.
     */
    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel, Message message) {
        return new PlanDetailViewModel$$Lambda$30(planDetailViewModel, message);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$onSendMessage$31(this.arg$2, (Throwable) obj);
    }
}
