/*
 * Reads and updates lab preference data through TbApi and reads test information through
 * TbAnalysisApi, on RxJava's io scheduler. Each network method starts from Observable.empty() and
 * swaps in the real call only when the factory returns a non-null client, so a missing client
 * yields a stream that completes with no items and no error. The cache and clear methods have
 * empty bodies.
 */
package com.lanvaza.repoimpl.network;

import com.google.gson.JsonObject;
import com.lanvaza.client.api.TbAnalysisApi;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.request.LabPreferenceRequest;
import com.lanvaza.repo.LabsRepo;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LabsRepoNetworkImpl implements LabsRepo {

    @Override
    public Observable<JsonObject> getLabInfo() {
        // Default result: subscribers see onCompleted with no item if no client is available.
        Observable<JsonObject> json = Observable.empty();

        TbApi tbApi = getApi();
        if (tbApi != null) {
            json = tbApi.getLabInfo().subscribeOn(Schedulers.io());
        }

        return json;
    }

    @Override
    public void cacheLabInfo(JsonObject json) {

    }

    @Override
    public Observable<Void> updateLabInfo(Map<String, String> lab) {
        Observable<Void> update = Observable.empty();

        TbApi tbApi = getApi();
        if (tbApi != null) {
            // The whole map is sent in one LabPreferenceRequest; an empty map is still sent.
            update = tbApi.updateLabInfo(new LabPreferenceRequest(lab)).subscribeOn(Schedulers.io());
        }

        return update;
    }

    @Override
    public void clearLabInfoCache() {

    }

    @Override
    public Observable<JsonObject> getTestsInfo(String user) {
        Observable<JsonObject> json = Observable.empty();
        TbAnalysisApi tbAnalysisApi = getAnalysisApi();
        if (tbAnalysisApi != null) {
            // The user string is passed through unchanged to the analysis API.
            json = tbAnalysisApi.getTestsInfo(user).subscribeOn(Schedulers.io());
        }
        return json;
    }

    @Override
    public void cacheTestsInfo(JsonObject jsonObject) {

    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    private TbAnalysisApi getAnalysisApi() {
        return CoreApiFactory.getDefault().buildTbAnalysisApi();
    }
}
