/*
 * Wraps one email address, fixed by the constructor, which Gson writes under the key "email".
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class EmailActiveReq {
    @SerializedName("email")
    private final String email;

    public EmailActiveReq(String email) {
        this.email = email;
    }
}
