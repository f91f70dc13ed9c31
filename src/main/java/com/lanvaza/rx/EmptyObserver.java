/*
 * Observer that ignores items and completion and only logs errors, so a subscription needs no
 * handlers of its own.
 */
package com.lanvaza.rx;

import com.lanvaza.utils.Logger;

import rx.Observer;

public class EmptyObserver<T> implements Observer<T> {
    public static final String TAG = "Lanvaza";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(TAG, "onError", e);
    }

    @Override
    public void onNext(T t) {
    }
}
