/*
 * Binding body that sends a verify value, and a user id under the key "_userId", alongside the
 * signed client fields from the base class.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class ThirdBindReq extends BaseJwtReq {
    @SerializedName("verify")
    private final String verify;
    @SerializedName("_userId")
    private final String _userId;

    public ThirdBindReq(String appKey, String appSecret, String verify, String _userId) {
        super(appKey, appSecret);
        this.verify = verify;
        this._userId = _userId;
    }
}
