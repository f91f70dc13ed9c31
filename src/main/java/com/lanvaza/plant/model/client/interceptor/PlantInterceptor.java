/*
 * Adds language, OAuth2 authorization and user-agent headers to each request before passing it
 * down the chain.
 */
package com.lanvaza.plant.model.client.interceptor;

import com.lanvaza.app.AppWrapper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PlantInterceptor extends BaseHeaderInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces. The language is the device locale's language
        // code, for example "en". With no stored token the value is "OAuth2 " followed by nothing.
        request = request.newBuilder()
                .addHeader("accept-language", AppWrapper.getInstance().getAppContext().getResources().getConfiguration().locale.getLanguage())
                .addHeader(AUTH_HEADER, "OAuth2 " + getAccessToken())
                .addHeader(USER_AGENT, USER_AGENT_VALUE)
                .build();

        return chain.proceed(request);
    }
}
