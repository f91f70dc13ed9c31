/*
 * Reset-password body that holds only the email; no client_id or token is attached.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordWithEmailReq {
    @SerializedName("email")
    private String email;

    public ResetPasswordWithEmailReq(String email) {
        this.email = email;
    }
}
