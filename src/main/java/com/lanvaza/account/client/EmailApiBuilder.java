/*
 * Builds the email API client the same way as AccountApiBuilder, with the same factory
 * interceptors and logging. Its base URL is derived from the account URL by appending papi/ to the
 * server address that UriHelper extracts.
 */
package com.lanvaza.account.client;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;
import com.lanvaza.utils.UriHelper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class EmailApiBuilder extends AbsApiBuilder<EmailApi> {
    private final AccountApiFactory mFactory;

    public EmailApiBuilder(AccountApiFactory factory) {
        mFactory = factory;
    }

    @Override
    protected String getBaseUrl() {
        // An empty or missing account URL gives an empty base URL instead of failing here;
        // getConfig still throws if no config builder was set.
        String baseUrl = "";
        AccountConfig config  = mFactory.getConfig();
        String accountUrl = config.getAccountUrl();
        if(!StringUtil.isEmpty(accountUrl)) {
            // papi/ directly follows %s, so the server address must end with a slash: an address
            // X/ gives X/papi/, while one without the slash would join papi onto its last segment.
            baseUrl = String.format("%spapi/", UriHelper.getServerAddress(accountUrl));
        }
        return baseUrl;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        setTimeOut(okHttpBuilder).addInterceptor(mFactory.mApiInterceptor).addInterceptor(mFactory.mErrorInterceptor);
        if (Logger.isEnable()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addInterceptor(interceptor);
        }
        return okHttpBuilder.build();
    }
}
