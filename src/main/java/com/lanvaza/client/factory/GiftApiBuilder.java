/*
 * Supplies the hooks for the gift client. The base URL is the config's gift URL, and the client
 * uses the factory's API and error interceptors plus body logging when Logger is enabled.
 * CoreApiFactory makes a new instance of this class for each buildGiftApi call.
 */
package com.lanvaza.client.factory;

import com.lanvaza.client.api.GiftApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class GiftApiBuilder extends AbsApiBuilder<GiftApi> {
    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        // getConfig throws when no config builder is set, so this check only covers a builder that
        // returns null.
        return apiConfig != null ? apiConfig.getGiftUrl() : null;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        CoreApiFactory factory = CoreApiFactory.getDefault();
        if (factory != null) {
            // setTimeOut returns the same builder, which lets the interceptor calls chain onto it.
            setTimeOut(builder)
                .addInterceptor(factory.mApiInterceptor)
                .addInterceptor(factory.mErrorInterceptor);
        }
        // Logging goes last, so it records traffic as the earlier interceptors changed it.
        if (Logger.isEnable()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }
}
