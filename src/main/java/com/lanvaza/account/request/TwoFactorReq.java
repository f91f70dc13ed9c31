/*
 * Two-factor body built entirely from values the caller supplies, token included, instead of
 * extending BaseJwtReq.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class TwoFactorReq {
    private String verify;
    @SerializedName("authcode")
    private String authCode;
    @SerializedName("response_type")
    private String responseType;
    @SerializedName("client_id")
    private String clientId;
    private String token;

    public TwoFactorReq(String verify, String authCode, String responseType, String clientId, String token) {
        this.verify = verify;
        this.authCode = authCode;
        this.responseType = responseType;
        this.clientId = clientId;
        this.token = token;
    }
}
