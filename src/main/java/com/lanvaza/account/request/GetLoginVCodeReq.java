/*
 * Asks for a verification code for login. Like GetVCodeReq it sends phone and uid with the signed
 * client fields, and it also pins type to "login".
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class GetLoginVCodeReq extends BaseJwtReq {
    @SerializedName("type")
    private final String type = "login";
    @SerializedName("phone")
    private final String phone;
    @SerializedName("uid")
    private final String uid;

    public GetLoginVCodeReq(String appKey, String appSecret, String phone, String uid) {
        super(appKey, appSecret);
        this.phone = phone;
        this.uid = uid;
    }
}
