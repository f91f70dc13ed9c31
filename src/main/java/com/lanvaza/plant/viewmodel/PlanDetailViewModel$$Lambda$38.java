/*
 * Supplies one shared, stateless Func1 that turns a Throwable into whatever the static
 * PlanDetailViewModel._lambda$null$0 returns, so an Rx error can be mapped to a value.
 */
package com.lanvaza.plant.viewmodel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class PlanDetailViewModel$$Lambda$38 implements Func1 {
    /**
     * No state is held, so lambdaFactory$ hands back this same object on every call.
     */
    private static final PlanDetailViewModel$$Lambda$38 instance = new PlanDetailViewModel$$Lambda$38();

    private PlanDetailViewModel$$Lambda$38() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object value) {
        return PlanDetailViewModel._lambda$null$0((Throwable) value);
    }
}
