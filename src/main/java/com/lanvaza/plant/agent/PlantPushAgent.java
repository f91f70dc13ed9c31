/*
 * Registers and unregisters this app with the MiPush service, doing each call on the RxJava IO
 * scheduler so the calling thread does not wait on the push client; both methods subscribe with an
 * EmptyObserver.
 */
package com.lanvaza.plant.agent;

import android.content.Context;

import com.lanvaza.app.AppWrapper;
import com.lanvaza.rx.EmptyObserver;
import com.xiaomi.mipush.sdk.MiPushClient;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PlantPushAgent {
    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    /**
     * Takes no Context and uses the application context from AppWrapper, so it can be called from
     * anywhere once AppWrapper is set up.
     */
    public static void enableMiPush() {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                subscriber.onStart();
                MiPushClient.registerPush(AppWrapper.getInstance().getAppContext(), MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new EmptyObserver<Void>());
    }

    /**
     * The given context is emitted as the single item and unregistered in doOnNext, which moves
     * the unregisterPush call onto the IO thread.
     */
    public static void disableMiPush(Context context) {
        Observable.just(context).subscribeOn(Schedulers.io())
                .doOnNext(context1 -> MiPushClient.unregisterPush(context1))
                .subscribe(new EmptyObserver<>());
    }
}
