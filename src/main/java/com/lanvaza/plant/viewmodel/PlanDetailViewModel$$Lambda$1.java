/*
 * Adapts an RxJava Func1 so that each incoming value is cast to Plan and passed to
 * _lambda$initData$2 on the captured view model, whose return value becomes the function's result.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.Plan;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class PlanDetailViewModel$$Lambda$1 implements Func1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$1(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    /**
     * Each call builds a fresh instance bound to the given view model.
     */
    public static Func1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$1(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$initData$2((Plan) obj);
    }
}
