/*
 * Sends the same code and appid fields as the WeChat sign-in body, with the signed client fields,
 * but no response_type.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class BindWechatReq extends BaseJwtReq {
    @SerializedName("code")
    private final String code;
    @SerializedName("appid")
    private final String appid;

    public BindWechatReq(String appKey, String appSecret, String wechatAppId, String code) {
        super(appKey, appSecret);
        this.code = code;
        this.appid = wechatAppId;
    }
}
