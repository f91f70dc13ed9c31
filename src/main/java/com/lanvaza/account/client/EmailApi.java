/*
 * Declares one POST for a verification email; Retrofit URL-encodes emailId into the path.
 */
package com.lanvaza.account.client;

import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface EmailApi {

    @POST("account/emails/{emailId}/valid")
    Observable<Void> sendVerificationEmail(@Path("emailId") String emailId);
}
