/*
 * Email sign-up body that sends email, name and password, with response_type "token" and the
 * signed client fields. Unlike the phone sign-up, it sends no verify field.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class SignUpWithEmailReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("email")
    private final String email;
    @SerializedName("name")
    private final String name;
    @SerializedName("password")
    private final String password;

    /**
     * After the app key and secret, the order is email, name, password.
     */
    public SignUpWithEmailReq(String appKey, String appSecret, String email, String name, String password) {
        super(appKey, appSecret);
        this.email = email;
        this.name = name;
        this.password = password;
    }
}
