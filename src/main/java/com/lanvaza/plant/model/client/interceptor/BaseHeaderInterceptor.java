/*
 * Shared base for the header-adding interceptors, holding the header names, the user agent value
 * and the access-token lookup.
 */
package com.lanvaza.plant.model.client.interceptor;

import com.lanvaza.plant.Constants;
import com.lanvaza.utils.SharedPrefProvider;

import okhttp3.Interceptor;

public abstract class BaseHeaderInterceptor implements Interceptor {
    protected static final String AUTH_HEADER = "Authorization";
    protected static final String USER_AGENT = "User-Agent";
    public static final String USER_AGENT_VALUE  = Constants.USER_AGENT_VALUE;

    /**
     * Read from user preferences on every call; an absent token gives an empty string, not null.
     */
    protected String getAccessToken() {
        return SharedPrefProvider.getUserSharedPref().getString("tb_access_token", "");
    }
}
