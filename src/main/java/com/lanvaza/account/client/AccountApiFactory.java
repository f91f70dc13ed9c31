/*
 * Holds the shared settings for the account and email API clients: a config builder, an API
 * interceptor and an error interceptor, all read by the two builders it creates. setConfigBuilder
 * must run before a client is requested, and interceptors must be registered before the client
 * that should use them is built. getDefault returns a process-wide instance, and separate
 * instances can also be created.
 */
package com.lanvaza.account.client;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.network.AbsApiBuilder;

import okhttp3.Interceptor;

public class AccountApiFactory {

    private static final String TAG = AccountApiFactory.class.getSimpleName();

    // Must be initialized before mDefault so the default instance gets it
    private static final Interceptor EMPTY_INTERCEPTOR = chain -> chain.proceed(chain.request());

    private static final AccountApiFactory mDefault = new AccountApiFactory();

    private final AbsApiBuilder<AccountApi> mAccountApiBuilder;
    private final AbsApiBuilder<EmailApi> mEmailApiBuilder;
    /**
     * Both default to pass-through, so a client built without registration still runs a working
     * chain. They are protected so that the builders in this package can read them directly.
     */
    protected Interceptor mApiInterceptor = EMPTY_INTERCEPTOR;
    protected Interceptor mErrorInterceptor = EMPTY_INTERCEPTOR;

    private AccountConfig.Builder mConfigBuilder;

    public static AccountApiFactory getDefault() {
        return mDefault;
    }

    /**
     * Both builders read this instance's config and interceptors.
     */
    public AccountApiFactory() {
        mAccountApiBuilder = new AccountApiBuilder(this);
        mEmailApiBuilder = new EmailApiBuilder(this);
    }

    public void setConfigBuilder(AccountConfig.Builder mConfigBuilder) {
        this.mConfigBuilder = mConfigBuilder;
    }

    public AccountConfig getConfig() {
        // Checked on every call, and build is called each time, so nothing is cached here.
        if (mConfigBuilder == null) {
            throw new IllegalStateException("Account config builder has not been set.");
        }
        return mConfigBuilder.build();
    }

    public AccountApi getAccountApi() {
        return mAccountApiBuilder.buildApiClient();
    }
    public EmailApi getEmailApi() {
        return mEmailApiBuilder.buildApiClient();
    }

    /**
     * Replaces the previous interceptor instead of adding to it, so only one API interceptor is
     * held.
     */
    public void registerApiInterceptor(Interceptor  interceptor) {
        this.mApiInterceptor = interceptor;
    }

    public void registerErrorInterceptor(Interceptor  interceptor) {
        this.mErrorInterceptor = interceptor;
    }


}
