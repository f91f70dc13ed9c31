/*
 * Phone sign-up body: phone, name, password and a verify value, plus response_type "token" and the
 * base class's client_id and signed token.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class SignUpWithPhoneReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("phone")
    private final String phone;
    @SerializedName("name")
    private final String name;
    @SerializedName("password")
    private final String password;
    @SerializedName("verify")
    private final String verify;

    /**
     * Takes six String parameters in a fixed order. Any field left null is dropped from the JSON,
     * since Gson omits nulls unless serializeNulls is turned on.
     */
    public SignUpWithPhoneReq(String appKey, String appSecret, String phone, String name, String password, String verify) {
        super(appKey, appSecret);
        this.phone = phone;
        this.name = name;
        this.password = password;
        this.verify = verify;
    }
}
