/*
 * Phone-and-password sign-in body, shaped like SignInEmailReq with phone in place of email, with
 * response_type "token" and the signed client fields.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class SignInPhoneReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("phone")
    private final String phone;
    @SerializedName("password")
    private final String password;

    /**
     * Phone comes before password, and both are plain Strings, so swapping them compiles silently.
     */
    public SignInPhoneReq(String appKey, String appSecret, String phone, String password) {
        super(appKey, appSecret);
        this.phone = phone;
        this.password = password;
    }
}
