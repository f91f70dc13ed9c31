/*
 * Wraps a PlanDetailViewModel as an RxJava Func2 that combines a PlanGroup and a List into one
 * result through its _lambda$null$1, for operators that pair two emitted values.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.PlanGroup;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func2;

final class PlanDetailViewModel$$Lambda$39 implements Func2 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$39(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Func2 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$39(planDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object first, Object second) {
        // Order matters: the first value must be the PlanGroup and the second the List, or the
        // casts throw.
        return this.arg$1._lambda$null$1((PlanGroup) first, (List) second);
    }
}
