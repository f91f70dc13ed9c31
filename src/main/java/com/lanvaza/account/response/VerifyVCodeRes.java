/*
 * Carries the verify string returned after a code check; it stays null if the reply lacks that
 * key.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;

public class VerifyVCodeRes {
    @SerializedName("verify")
    private String verify;

    public String getVerify() {
        return verify;
    }
}
