/*
 * Logs in with a phone number and a verify value, with response_type fixed to "token"; client_id
 * and the signed token come from the base class.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class LoginWithVerificationCodeReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("phone")
    private final String phone;
    @SerializedName("verify")
    private final String verify;

    /**
     * Phone comes before verify, and both are plain Strings, so swapping them still compiles.
     */
    public LoginWithVerificationCodeReq(String appKey, String appSecret, String phone, String verify) {
        super(appKey, appSecret);
        this.phone = phone;
        this.verify = verify;
    }
}
