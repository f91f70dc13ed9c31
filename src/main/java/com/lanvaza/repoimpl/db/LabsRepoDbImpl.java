/*
 * Caches lab info and tests info as JSON strings in SimpleCacheDb under fixed keys, each with an
 * expiry one day after it is written. The getters read the cache synchronously when called. They
 * return an Observable of the parsed JsonObject, or an empty one when there is no entry or it has
 * expired. The cache writers stamp the expiry and hand the entry to insertOrUpdateAsync;
 * clearLabInfoCache drops only the lab info entry.
 */
package com.lanvaza.repoimpl.db;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvaza.db.DbFactory;
import com.lanvaza.db.SimpleCacheDb;
import com.lanvaza.model.SimpleCache;
import com.lanvaza.repo.LabsRepo;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LabsRepoDbImpl implements LabsRepo {
    private static final String CKEY_LAB_INFO = "Labs_LabInfo";
    private static final String CKEY_TESTS_INFO = "Labs_TestsInfo";
    /**
     * One day in milliseconds, 86,400,000, added to the write time to give expiredAt.
     */
    private static final long EXPIRY = TimeUnit.DAYS.toMillis(1);

    private SimpleCacheDb simpleCacheDb;


    public LabsRepoDbImpl() {
        simpleCacheDb = DbFactory.createSimpleCacheDb();
    }

    // region LabInfo
    @Override
    public Observable<JsonObject> getLabInfo() {
        // Defaults to empty, so a miss or a stale entry gives subscribers completion with no
        // value.
        Observable<JsonObject> observable = Observable.empty();

        SimpleCache cache = simpleCacheDb.getSimpleCacheByKey(CKEY_LAB_INFO);
        // Strictly greater: an entry whose expiredAt equals the current time already counts as
        // stale. Stale entries are left in place, not deleted.
        if (cache != null && cache.getExpiredAt() > System.currentTimeMillis()) {
            JsonParser parser = new JsonParser();
            // Parsing happens here at call time, not on subscription, so malformed stored text
            // fails the call itself. getAsJsonObject also requires the stored value to be a JSON
            // object.
            JsonObject jsonObject = parser.parse(cache.getValue()).getAsJsonObject();
            observable = Observable.just(jsonObject);
        }

        return observable;
    }

    @Override
    public Observable<Void> updateLabInfo(Map<String, String> request) {
        return Observable.empty();
    }

    @Override
    public void clearLabInfoCache() {
        SimpleCache cache = simpleCacheDb.getSimpleCacheByKey(CKEY_LAB_INFO);
        if (cache != null) {
            simpleCacheDb.deleteSingle(cache);
        }
    }

    @Override
    public void cacheLabInfo(JsonObject labInfo) {
        // A null payload is ignored and leaves any existing cache entry as it is.
        if (labInfo == null) {
            return;
        }

        SimpleCache newCache = new SimpleCache(CKEY_LAB_INFO);
        newCache.setValue(labInfo.toString());
        newCache.setExpiredAt(System.currentTimeMillis() + EXPIRY);
        simpleCacheDb.insertOrUpdateAsync(newCache);
    }
    // endregion

    // region TestsInfo
    @Override
    public Observable<JsonObject> getTestsInfo(String userId) {

        Observable<JsonObject> observable = Observable.empty();

        // The same key is read for every userId, so this returns whatever tests info was cached
        // last.
        SimpleCache cache = simpleCacheDb.getSimpleCacheByKey(CKEY_TESTS_INFO);
        if (cache != null && cache.getExpiredAt() > System.currentTimeMillis()) {
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(cache.getValue()).getAsJsonObject();
            observable = Observable.just(jsonObject);
        }

        return observable;
    }

    @Override
    public void cacheTestsInfo(JsonObject testsInfo) {
        if (testsInfo == null) {
            return;
        }

        SimpleCache newCache = new SimpleCache(CKEY_TESTS_INFO);
        newCache.setValue(testsInfo.toString());
        newCache.setExpiredAt(System.currentTimeMillis() + EXPIRY);
        simpleCacheDb.insertOrUpdateAsync(newCache);
    }
    // endregion
}
