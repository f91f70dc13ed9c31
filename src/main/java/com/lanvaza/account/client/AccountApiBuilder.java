/*
 * Supplies AbsApiBuilder with the account service's base URL and OkHttp client, reading both the
 * config and the interceptors from the AccountApiFactory it is given.
 */
package com.lanvaza.account.client;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AccountApiBuilder extends AbsApiBuilder<AccountApi> {
    private final AccountApiFactory mFactory;

    public AccountApiBuilder(AccountApiFactory factory) {
        mFactory = factory;
    }

    @Override
    protected String getBaseUrl() {
        // Throws IllegalStateException if setConfigBuilder was never called on the factory.
        AccountConfig config  = mFactory.getConfig();
        // The account URL is returned unchanged, unlike EmailApiBuilder, which rewrites it.
        return config.getAccountUrl();
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Interceptors are read when the client is built, so one registered on the factory
        // afterwards does not reach a client built earlier. The chain relies on setTimeOut handing
        // back the builder.
        setTimeOut(okHttpBuilder).addInterceptor(mFactory.mApiInterceptor).addInterceptor(mFactory.mErrorInterceptor);
        // Added after the factory interceptors, so at BODY level it logs headers and bodies as
        // they leave those interceptors.
        if (Logger.isEnable()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addInterceptor(interceptor);
        }
        return okHttpBuilder.build();
    }
}
