/*
 * Logs in with an existing JWT sent as "jwtoken", kept apart from the base class's own "token",
 * which is signed with the app secret.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class JwtLoginReq extends BaseJwtReq {
    @SerializedName("jwtoken")
    private final String jwtoken;

    public JwtLoginReq(String appKey, String appSecret, String jwtoken) {
        super(appKey, appSecret);
        this.jwtoken = jwtoken;
    }
}
