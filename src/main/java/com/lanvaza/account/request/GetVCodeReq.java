/*
 * Asks for a verification code for a phone number and uid. The base class adds client_id and the
 * signed token, and no type field is sent.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class GetVCodeReq extends BaseJwtReq {
    @SerializedName("phone")
    private final String phone;
    @SerializedName("uid")
    private final String uid;

    public GetVCodeReq(String appKey, String appSecret, String phone, String uid) {
        super(appKey, appSecret);
        this.phone = phone;
        this.uid = uid;
    }
}
