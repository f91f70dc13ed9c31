/*
 * Handles a Throwable from this RxJava Action1 by passing it, together with the
 * Message.MessageDisplay captured at construction, to _lambda$onResendMsg$33 on the captured view
 * model.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$32 implements Action1 {
    private final PlanDetailViewModel arg$1;
    private final Message.MessageDisplay arg$2;

    private PlanDetailViewModel$$Lambda$32(PlanDetailViewModel planDetailViewModel, Message.MessageDisplay messageDisplay) {
        this.arg$1 = planDetailViewModel;
        this.arg$2 = messageDisplay;
    }

    /**
     * A new instance is built for each display entry, which ties every error to the entry whose
     * resend failed.
     */
    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel, Message.MessageDisplay messageDisplay) {
        return new PlanDetailViewModel$$Lambda$32(planDetailViewModel, messageDisplay);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // The captured display goes first and the cast Throwable second, matching the handler's
        // parameter order.
        this.arg$1._lambda$onResendMsg$33(this.arg$2, (Throwable) obj);
    }
}
