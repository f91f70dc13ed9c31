/*
 * Supplies the AbsApiBuilder hooks for the app store client. The base URL comes from the shared
 * CoreApiFactory's current ApiConfig. The OkHttpClient carries the factory's API and error
 * interceptors, and the Gson converter is fixed when the builder is constructed. All of these are
 * read from the factory at build time, so the config builder must be set before this client is
 * built.
 */
package com.lanvaza.client.factory;

import com.google.gson.Gson;
import com.lanvaza.client.api.AppStoreApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppStoreApiBuilder extends AbsApiBuilder<AppStoreApi> {
    private static final String TAG = AppStoreApiBuilder.class.getSimpleName();

    private final Gson mGsonConverter;

    /**
     * Falls back to the inherited default converter.
     */
    public AppStoreApiBuilder() {
        mGsonConverter = DEF_GSON_CONVERTER;
    }

    public AppStoreApiBuilder(Gson gsonConverter) {
        mGsonConverter = gsonConverter;
    }

    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        // getConfig throws if no config builder has been set, so this check only covers a builder
        // that returns null.
        return apiConfig != null ? apiConfig.getAppStoreUrl() : null;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        CoreApiFactory factory = CoreApiFactory.getDefault();
        if (factory != null) {
            // Interceptors are captured at this moment, so later registrations on the factory do
            // not reach a client already built.
            setTimeOut(builder)
                .addInterceptor(factory.mApiInterceptor)
                .addInterceptor(factory.mErrorInterceptor);
        }
        // Added after the other interceptors, so it logs requests and responses at BODY level as
        // those interceptors have changed them.
        if (Logger.isEnable()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    @Override
    protected Gson getGsonConverter() {
        return mGsonConverter;
    }
}
