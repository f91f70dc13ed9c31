/*
 * Passes every request down the OkHttp chain unchanged and returns the downstream response as is.
 */
package com.lanvaza.client.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class EmptyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
