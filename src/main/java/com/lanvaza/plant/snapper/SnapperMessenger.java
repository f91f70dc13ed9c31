/*
 * Reacts to the Snapper socket's lifecycle. On open it stores the session id and subscribes to all
 * plan groups. On each message it acknowledges publish requests straight away, decodes them with
 * PlantSocketParser and posts every resulting event to the bus on the main thread. Errors and
 * closes are only logged.
 */
package com.lanvaza.plant.snapper;

import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.snapper.Snapper;
import com.lanvaza.snapper.SnapperListener;
import com.lanvaza.utils.Logger;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SnapperMessenger extends SnapperListener {
    private static final String TAG = SnapperMessenger.class.getSimpleName();
    private PlantUserLogic userLogic;
    private PlanGroupLogic mPlanGroupLogic;

    public SnapperMessenger() {
        userLogic = new PlantUserLogic();
        mPlanGroupLogic = new PlanGroupLogic();
    }

    @Override
    public void onOpen(String sid) {
        // A null sid skips both storing it and the plan-group subscription.
        if (sid != null) {
            Logger.d("Snapper", "open, sid = " + sid);
            userLogic.putSid(sid);
            subscribeAllPlanGroup();
        }
    }

    @Override
    public void onMessage(String data) {
        JsonRPCRequest jRPCReq = PlantSocketParser.verify(data);
        // Unparseable data and any method other than publish are dropped without a reply.
        if (jRPCReq != null && "publish".equals(jRPCReq.getMethod())) {
            // The acknowledgement is sent before decoding, so it goes out even when decode yields
            // no events or stops early.
            JsonRPCResponse response = new JsonRPCResponse(jRPCReq.getId());
            Snapper.getInstance()
                   .send(PlantSocketParser.encode(response));
            List<Object> events = PlantSocketParser.decode(jRPCReq);
            // Events are posted in list order on the main thread; subscribing with EmptyObserver
            // is what starts the delivery.
            Observable.from(events)
                      .observeOn(AndroidSchedulers.mainThread())
                      .doOnError(throwable -> Logger.e("Snapper", throwable.getMessage(), throwable))
                      .doOnNext((event) -> BusProvider.getInstance()
                                                      .post(event))
                      .subscribe(new EmptyObserver());
        }
    }

    private void subscribeAllPlanGroup() {
        // Fire-and-forget: the returned Observable is subscribed here, and a failure is logged by
        // doOnError before it reaches EmptyObserver.
        mPlanGroupLogic.subscribeAllPlanGroup()
                       .observeOn(AndroidSchedulers.mainThread())
                       .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                       .subscribe(new EmptyObserver());
    }

    @Override
    public void onError(Exception e) {
        Logger.e("Snapper", e.getMessage(), e.getCause());
    }

    @Override
    public void onClose() {
        Logger.d("Snapper", "close");
    }
}
