/*
 * JSON body that trades a WeChat authorization code for a token; the base class adds client_id and
 * the signed token, and this class adds code, appid and a fixed response_type.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class AccountWechatReq extends BaseJwtReq {
    @SerializedName("response_type")
    private final String response_type = "token";
    @SerializedName("code")
    private final String code;
    @SerializedName("appid")
    private final String appid;

    /**
     * The WeChat app id comes before the code here, and it is sent under the key appid.
     */
    public AccountWechatReq(String appKey, String appSecret, String wechatAppId, String code) {
        super(appKey, appSecret);
        this.code = code;
        this.appid = wechatAppId;
    }
}
