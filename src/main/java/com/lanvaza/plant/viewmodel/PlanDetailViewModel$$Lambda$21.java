/*
 * Forwards each value this RxJava Action1 receives to _lambda$leavePlan$22 on the view model
 * captured at construction, after casting it to UpdatePlanParticipantRes.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.reponse.UpdatePlanParticipantRes;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$21 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$21(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$21(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any other type makes the cast throw ClassCastException before the view model sees the
        // response.
        this.arg$1._lambda$leavePlan$22((UpdatePlanParticipantRes) obj);
    }
}
