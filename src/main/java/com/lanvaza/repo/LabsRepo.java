/*
 * Declares lab settings held as Gson JsonObject values: a fetch/cache pair for lab info, another
 * pair for tests info looked up by lab name, an update taking string parameters, and a cache
 * clear.
 */
package com.lanvaza.repo;

import com.google.gson.JsonObject;

import java.util.Map;

import rx.Observable;

public interface LabsRepo {

    Observable<JsonObject> getLabInfo();

    void cacheLabInfo(JsonObject labInfo);

    Observable<JsonObject> getTestsInfo(String labName);

    void cacheTestsInfo(JsonObject strategiesInfo);

    Observable<Void> updateLabInfo(Map<String, String> params);

    void clearLabInfoCache();
}
