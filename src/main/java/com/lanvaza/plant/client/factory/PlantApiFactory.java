/*
 * Singleton entry point that holds the config builder and interceptors and hands out PlantApi
 * instances. Two builders are kept: one using the default Gson and one that also writes null
 * fields. Each builds from a fresh config on every call and caches its own Retrofit.
 * setApiConfigBuilder must be called before either build method, because getConfig throws until
 * then.
 */
package com.lanvaza.plant.client.factory;

import com.google.gson.GsonBuilder;
import com.lanvaza.client.intercepter.EmptyInterceptor;
import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.config.PlantApiConfig;
import com.lanvaza.utils.ISODateAdapter;

import java.util.Date;

import okhttp3.Interceptor;

public class PlantApiFactory {
    /**
     * Placeholder used for both interceptors until real ones are registered, so PlantApiBuilder
     * never adds a null interceptor.
     */
    private static final Interceptor EMPTY_INTERCEPTOR = new EmptyInterceptor();
    /**
     * Created eagerly when the class loads, so getDefault returns this instance from the first
     * call.
     */
    private static PlantApiFactory mDefault = new PlantApiFactory();

    private PlantApiConfig.Builder mApiConfigBuilder;

    private final PlantApiBuilder mPlantApiBuilder = new PlantApiBuilder();
    /**
     * Same date handling as the default Gson, but serializeNulls makes request bodies include
     * fields whose value is null.
     */
    private PlantApiBuilder mPlantApiWithSerializeNullsBuilder = new PlantApiBuilder(
            new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .serializeNulls()
                    .registerTypeAdapter(Date.class, new ISODateAdapter())
                    .create()
    );

    protected Interceptor mApiInterceptor = EMPTY_INTERCEPTOR;
    protected Interceptor mErrorInterceptor = EMPTY_INTERCEPTOR;

    //单例模式，获取PlantApiFactory的实例，进行Plantclient配置
    public static PlantApiFactory getDefault() {
        return mDefault;
    }

    public void setApiConfigBuilder(PlantApiConfig.Builder builder) {
        mApiConfigBuilder = builder;
    }

    /**
     * Builds a new config on every call, so changes made through the stored builder are seen on
     * the next build call.
     */
    public PlantApiConfig getConfig() {
        if (mApiConfigBuilder == null) {
            throw new IllegalStateException("Api Config Builder has not been set");
        }
        return mApiConfigBuilder.build();
    }

    public PlantApi buildPlantApi() {
        return mPlantApiBuilder.buildApiClient(getConfig());
    }

    /**
     * Returns this so registrations can be chained; it only affects clients whose OkHttpClient is
     * built afterwards.
     */
    public PlantApiFactory registerApiInterceptor(Interceptor apiInterceptor) {
        mApiInterceptor = apiInterceptor;
        return this;
    }

    public PlantApiFactory registerErrorInterceptor(Interceptor errorInterceptor) {
        mErrorInterceptor = errorInterceptor;
        return this;
    }

    public PlantApi buildPlantApiWithSerializedNulls() {
        return mPlantApiWithSerializeNullsBuilder.buildApiClient(getConfig());
    }
}
