/*
 * Declares one GET to users/me, converted into a SimpleUser.
 */
package com.lanvaza.account.client;

import com.lanvaza.account.model.SimpleUser;

import retrofit2.http.GET;

import rx.Observable;

public interface CoreApi {
    @GET("users/me")
    Observable<SimpleUser> me();
}
