/*
 * Email-and-password sign-in body. The base class supplies client_id and the HS256 token, and
 * response_type is a constant "token", so callers pass only the app credentials and the login
 * credentials.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class SignInEmailReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;

    public SignInEmailReq(String appKey, String appSecret, String email, String password) {
        super(appKey, appSecret);
        this.email = email;
        this.password = password;
    }
}
