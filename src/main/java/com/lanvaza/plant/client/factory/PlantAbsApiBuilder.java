/*
 * Builds and caches a Retrofit-backed client of interface type T from a PlantApiConfig.
 * buildApiClient first checks whether the config's base URL differs from the cached Retrofit's. If
 * it does, the cached client is dropped and Retrofit is rebuilt through the subclass hooks
 * getBaseUrl, buildOkHttpClient and getGsonConverter. T is then created lazily from that Retrofit
 * instance. mRetrofit and mApiClient are shared between calls and are updated only under the
 * synchronized entry point.
 */
package com.lanvaza.plant.client.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvaza.plant.client.config.PlantApiConfig;
import com.lanvaza.utils.ISODateAdapter;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class PlantAbsApiBuilder<T> {
    private static final String TAG = PlantAbsApiBuilder.class.getSimpleName();

    /**
     * Default Gson shared by all builders; the registered ISODateAdapter handles java.util.Date
     * values, and a subclass can supply a different instance by overriding getGsonConverter.
     */
    protected static final Gson DEF_GSON_CONVERTER = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeAdapter(Date.class, new ISODateAdapter())
            .create();

    protected T mApiClient;
    protected Retrofit mRetrofit;

    /**
     * Applies one 10-second limit to connect, write and read, and returns the same builder so
     * further calls can be chained on it.
     */
    protected static OkHttpClient.Builder setTimeOut(OkHttpClient.Builder builder) {
        int timeOut = 10;
        return builder.connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS);
    }

    /**
     * Returns true when nothing is cached yet or config is null, so a rebuild is attempted.
     * Otherwise it compares parsed HttpUrl values rather than raw strings. A new URL that cannot
     * be parsed becomes null, which never equals the old URL, so it also counts as expired.
     */
    protected boolean isBaseUrlExpired(PlantApiConfig config) {
        boolean isBaseUrlExpired = true;
        if (mRetrofit != null && config != null) {
            HttpUrl oldHttpUrl = mRetrofit.baseUrl();
            HttpUrl newHttpUrl = HttpUrl.parse(getBaseUrl(config));
            isBaseUrlExpired = !oldHttpUrl.equals(newHttpUrl);
        }
        return isBaseUrlExpired;
    }

    protected abstract String getBaseUrl(PlantApiConfig config);

    protected abstract OkHttpClient buildOkHttpClient();

    protected Gson getGsonConverter() {
        return DEF_GSON_CONVERTER;
    }

    protected Retrofit buildRetrofit(PlantApiConfig config) {
        String baseUrl = getBaseUrl(config);
        // A null or empty base URL yields no Retrofit; checkConfigExpiry then stores null, and
        // buildApiClient returns null instead of throwing.
        if (baseUrl == null || !StringUtil.isNotEmpty(baseUrl)) {
            return null;
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl(config))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Gson gsonConverter = getGsonConverter();
        // When the converter is null, Retrofit is built with no Gson converter at all.
        if (gsonConverter != null) {
            builder.addConverterFactory(GsonConverterFactory.create(gsonConverter));
        }
        OkHttpClient okHttpClient = buildOkHttpClient();
        if (okHttpClient != null) {
            builder.client(okHttpClient);
        }
        return builder.build();
    }

    /**
     * Must run before the cached client is read: clearing mApiClient forces buildApiClient to
     * recreate it against the newly built Retrofit.
     */
    protected void checkConfigExpiry(PlantApiConfig config) {
        if (isBaseUrlExpired(config)) {
            mApiClient = null;
            mRetrofit = buildRetrofit(config);
        }
    }

    public synchronized T buildApiClient(PlantApiConfig config) {
        // This local holds the value to return, while this.mApiClient is the cached field that
        // survives between calls.
        T mApiClient;
        try {
            checkConfigExpiry(config);
            if (this.mApiClient == null && mRetrofit != null) {
                // Reads T from the direct superclass's type argument. This works only for a
                // subclass that extends this class with a concrete type, as PlantApiBuilder does
                // with PlantApi.
                Type sType = getClass().getGenericSuperclass();
                Class<T> mTClass = (Class<T>) ((ParameterizedType) sType).getActualTypeArguments()[0];
                this.mApiClient = mRetrofit.create(mTClass);
            }
            mApiClient = this.mApiClient;
        } catch (IllegalArgumentException | NullPointerException re) {
            Logger.e(TAG, re, re);
            mApiClient = null;
        }
        return mApiClient;
    }
}
