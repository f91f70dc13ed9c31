/*
 * Holds the "verify" string from a JSON response; with no setter, only reflection such as Gson's
 * can fill it.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;

public class JwtAuthRes {
    @SerializedName("verify")
    private String verify;

    public String getVerify() {
        return verify;
    }
}
