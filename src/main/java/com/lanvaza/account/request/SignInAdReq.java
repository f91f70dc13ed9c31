/*
 * Username-and-password sign-in body with response_type fixed to "token". The Java field is named
 * responseType, but @SerializedName keeps the JSON key as response_type, the same as its sibling
 * classes.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class SignInAdReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String responseType = "token";
    @SerializedName("username")
    private final String username;
    @SerializedName("password")
    private final String password;

    public SignInAdReq(String appKey, String appSecret, String username, String password) {
        super(appKey, appSecret);
        this.username = username;
        this.password = password;
    }
}
