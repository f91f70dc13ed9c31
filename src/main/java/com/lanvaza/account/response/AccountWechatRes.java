/*
 * WeChat auth reply: the inherited token fields plus a verify value. Gson fills the superclass
 * fields and the subclass field alike.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;

public class AccountWechatRes extends AccountAuthRes {
    @SerializedName("verify")
    private String verify;

    public String getVerify() {
        return verify;
    }
}
