/*
 * Forwards each value this RxJava Action1 receives to _lambda$loadOldMessages$36 on the view model
 * captured at construction, after casting it to a raw List.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class PlanDetailViewModel$$Lambda$35 implements Action1 {
    private final PlanDetailViewModel arg$1;

    private PlanDetailViewModel$$Lambda$35(PlanDetailViewModel planDetailViewModel) {
        this.arg$1 = planDetailViewModel;
    }

    public static Action1 lambdaFactory$(PlanDetailViewModel planDetailViewModel) {
        return new PlanDetailViewModel$$Lambda$35(planDetailViewModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // The raw cast leaves the element types unchecked, so a wrong element type only fails
        // later, where the view model reads the elements.
        this.arg$1._lambda$loadOldMessages$36((List) obj);
    }
}
