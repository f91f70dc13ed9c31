/*
 * Forwards each value this RxJava Action1 receives to _lambda$onUpdatePlanIsDone$24 on the view
 * model captured at construction, after casting it to Plan.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Plan;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$23 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$23(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$23(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Plan value makes the cast throw ClassCastException before the view model is
        // reached.
        this.arg$1._lambda$onUpdatePlanIsDone$24((Plan) obj);
    }
}
