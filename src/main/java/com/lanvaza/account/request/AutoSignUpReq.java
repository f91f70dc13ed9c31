/*
 * JSON body for signing up from an earlier verify value, sent with the base class's signed client
 * fields and response_type fixed to "token".
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class AutoSignUpReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("verify")
    private final String verify;

    public AutoSignUpReq(String appKey, String appSecret, String verify) {
        super(appKey, appSecret);
        this.verify = verify;
    }
}
