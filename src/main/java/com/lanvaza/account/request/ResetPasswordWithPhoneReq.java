/*
 * Reset-password body holding a password and a verify value. It includes no phone number,
 * client_id or token.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordWithPhoneReq {
    @SerializedName("password")
    private String password;
    @SerializedName("verify")
    private String verify;

    public ResetPasswordWithPhoneReq(String password, String verify) {
        this.password = password;
        this.verify = verify;
    }
}
