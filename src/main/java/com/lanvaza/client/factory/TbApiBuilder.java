/*
 * Supplies the hooks for the main TbApi client. The base URL comes from the config's getBaseUrl,
 * read when the client is built. The OkHttpClient carries the factory's API and error interceptors
 * and optional body logging. The Gson converter is fixed per builder instance, which lets
 * CoreApiFactory keep variants with serializeNulls or extra type adapters.
 */
package com.lanvaza.client.factory;

import com.google.gson.Gson;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class TbApiBuilder extends AbsApiBuilder<TbApi> {
    private static final String TAG = TbApiBuilder.class.getSimpleName();
    private final Gson mGsonConverter;

    /**
     * Uses the inherited default converter.
     */
    public TbApiBuilder() {
        mGsonConverter = DEF_GSON_CONVERTER;
    }

    /**
     * Used by CoreApiFactory for its null-serializing and per-call custom-adapter variants.
     */
    public TbApiBuilder(Gson gsonConverter) {
        mGsonConverter = gsonConverter;
    }

    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        // getConfig throws if no config builder is set, so this only yields null when the builder
        // returns null.
        return apiConfig != null ? apiConfig.getBaseUrl() : null;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        CoreApiFactory factory = CoreApiFactory.getDefault();
        if (factory != null) {
            // The current interceptor objects are captured here, so a later register call does not
            // change this client.
            setTimeOut(builder)
                .addInterceptor(factory.mApiInterceptor)
                .addInterceptor(factory.mErrorInterceptor);
        }
        // Added last, so it logs requests after the API and error interceptors have handled them.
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
