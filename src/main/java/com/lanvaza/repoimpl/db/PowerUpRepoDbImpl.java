/*
 * Reads and stores power-ups through the local power-up database from DbFactory. getPowerUps emits
 * the whole stored list once on the io scheduler and completes, while cache writes a batch
 * synchronously on the caller's thread.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.PowerUpDb;
import com.lanvaza.model.PowerUp;
import com.lanvaza.model.response.ApplicationResponse;
import com.lanvaza.repo.PowerUpRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PowerUpRepoDbImpl implements PowerUpRepo {

    private final PowerUpDb mPowerUpDb;

    public PowerUpRepoDbImpl() {
        mPowerUpDb = DbFactory.createPowerUpDb();
    }

    @Override
    public Observable<ApplicationResponse> getPowerUpState(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<PowerUp>> getPowerUps() {
        return Observable.<List<PowerUp>>create(subscriber -> {
            // The query runs only on subscription, so each subscriber gets a fresh read of the
            // table.
            subscriber.onNext(mPowerUpDb.getPowerUps());
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(List<PowerUp> powerUps) {
        mPowerUpDb.batchInsertOrUpdate(powerUps);
    }

}
