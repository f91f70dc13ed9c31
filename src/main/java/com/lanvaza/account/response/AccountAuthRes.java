/*
 * Gson fills token, access_token, refresh_token and user by reflection when it parses an
 * authentication reply, and the getters only read them. Any key missing from the JSON leaves its
 * field null.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;
import com.lanvaza.account.model.SimpleUser;

public class AccountAuthRes {
    @SerializedName("token")
    private String token;
    @SerializedName("access_token")
    private String access_token;
    @SerializedName("refresh_token")
    private String refresh_token;
    /**
     * Gson parses this nested JSON object into a SimpleUser, using the same reflection.
     */
    @SerializedName("user")
    private SimpleUser user;

    public String getToken() {
        return token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public SimpleUser getUser() {
        return user;
    }
}
