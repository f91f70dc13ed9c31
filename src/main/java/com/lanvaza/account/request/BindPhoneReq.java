/*
 * Plain JSON body pairing a phone number with its verification code. Unlike most requests here, it
 * carries no client_id or token, and its fields are public and mutable.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class BindPhoneReq {
    @SerializedName("phone")
    public String phone;
    @SerializedName("verify")
    public String verify;

    public BindPhoneReq(String phone, String verify) {
        this.phone = phone;
        this.verify = verify;
    }
}
