/*
 * Concrete builder for PlantApi. It takes the base URL from the config and builds an OkHttpClient
 * from the singleton PlantApiFactory's interceptors, adding body logging when the Logger is
 * enabled.
 */
package com.lanvaza.plant.client.factory;

import com.google.gson.Gson;
import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.config.PlantApiConfig;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class PlantApiBuilder extends PlantAbsApiBuilder<PlantApi> {
    private final Gson mGsonConverter;

    public PlantApiBuilder() {
        super();
        mGsonConverter = DEF_GSON_CONVERTER;
    }

    /**
     * Passing null here means buildRetrofit adds no Gson converter.
     */
    public PlantApiBuilder(Gson gsonConverter) {
        super();
        mGsonConverter = gsonConverter;
    }

    @Override
    protected String getBaseUrl(PlantApiConfig config) {
        return config.getPlantBaseUrl();
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Timeouts and the factory's interceptors are applied only when a default factory exists.
        // They are read at build time, so interceptors registered later take effect only after a
        // base URL change triggers a rebuild.
        PlantApiFactory factory = PlantApiFactory.getDefault();
        if (factory != null) {
            setTimeOut(builder)
                    .addInterceptor(factory.mApiInterceptor)
                    .addInterceptor(factory.mErrorInterceptor);
        }
        if (Logger.isEnable()) {
            // Added last, so it logs each request after the API and error interceptors have run,
            // including full bodies.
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
