/*
 * A Retrofit endpoint that fetches A/B test information as raw JSON, with the user id placed in
 * the path.
 */
package com.lanvaza.client.api;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface TbAnalysisApi {
    @GET("v1/abtests/{userId}")
    Observable<JsonObject> getTestsInfo(@Path("userId") String userId);

}
