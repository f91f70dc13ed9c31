/*
 * A Retrofit endpoint that fetches anniversary review data from a fixed path with no parameters.
 */
package com.lanvaza.client.api;

import com.lanvaza.model.response.AnniversaryReviewRes;

import retrofit2.http.GET;

import rx.Observable;

public interface GiftApi {

    @GET("review/2016")
    Observable<AnniversaryReviewRes> get2016ReviewInfo();
}
