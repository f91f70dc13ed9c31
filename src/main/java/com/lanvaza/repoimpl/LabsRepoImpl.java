/*
 * Serves lab info and test info cache-first. Each read concatenates a database observable with a
 * network one and takes the first item, and any network result is written back to the database
 * cache. Updating lab info goes through the network and clears the cached lab info on success.
 */
package com.lanvaza.repoimpl;

import com.google.gson.JsonObject;
import com.lanvaza.repo.LabsRepo;
import com.lanvaza.repoimpl.db.LabsRepoDbImpl;
import com.lanvaza.repoimpl.network.LabsRepoNetworkImpl;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LabsRepoImpl implements LabsRepo {

  private final LabsRepo mNetworkImpl;
  private final LabsRepo mDbImpl;

  public LabsRepoImpl() {
    mNetworkImpl = new LabsRepoNetworkImpl();
    mDbImpl = new LabsRepoDbImpl();
  }

  @Override
  public Observable<JsonObject> getLabInfo() {
    Observable<JsonObject> network = mNetworkImpl.getLabInfo()
        .doOnNext(jsonObject -> cacheLabInfo(jsonObject));
    Observable<JsonObject> db = mDbImpl.getLabInfo();
    // concat subscribes to the network source only when db completes without emitting. If neither
    // source emits, first() signals an error.
    return Observable.concat(db, network).first();
  }

  @Override
  public void cacheLabInfo(JsonObject jsonObject) {
    mDbImpl.cacheLabInfo(jsonObject);
  }

  @Override
  public Observable<Void> updateLabInfo(Map<String, String> request) {
    // Clearing the cache on each emitted item makes the next getLabInfo miss the cache and fetch
    // fresh data.
    return mNetworkImpl.updateLabInfo(request).doOnNext(aVoid -> clearLabInfoCache())
        .subscribeOn(Schedulers.io());
  }

  @Override
  public void clearLabInfoCache() {
    mDbImpl.clearLabInfoCache();
  }

  @Override
  public Observable<JsonObject> getTestsInfo(String userId) {
    Observable<JsonObject> network = mNetworkImpl.getTestsInfo(userId)
        .doOnNext(jsonObject -> cacheTestsInfo(jsonObject));
    Observable<JsonObject> db = mDbImpl.getTestsInfo(userId);
    return Observable.concat(db, network).first();
  }

  @Override
  public void cacheTestsInfo(JsonObject jsonObject) {
    mDbImpl.cacheTestsInfo(jsonObject);
  }
}
