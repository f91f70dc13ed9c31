/*
 * Forwards each value this RxJava Action1 receives to _lambda$onSendMessage$32 on the view model
 * captured at construction, after casting it to Message.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Message;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$31 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$31(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$31(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Message value makes the cast throw ClassCastException before the view model is
        // reached.
        this.arg$1._lambda$onSendMessage$32((Message) obj);
    }
}
