/*
 * Turns a subclass's base URL and OkHttp client into a Retrofit service for the interface named by
 * the subclass's type argument, with RxJava call adapters and a Gson converter. Subclasses supply
 * getBaseUrl and buildOkHttpClient and may swap the Gson. buildApiClient is the single entry
 * point. It returns null when no URL is set or when building fails, so callers must check the
 * result.
 */
package com.lanvaza.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

/**
 * Caches one Retrofit and one T client; both are rebuilt only when getBaseUrl() changes. The
 * twin of PlantAbsApiBuilder for builders that read their own config.
 */
public abstract class AbsApiBuilder<T> {
    private static final String TAG = AbsApiBuilder.class.getSimpleName();

    /**
     * Gson consults the adapter registered for Date before the pattern given to setDateFormat, so
     * Date fields go through ISODateAdapter.
     */
    protected static final Gson DEF_GSON_CONVERTER = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeAdapter(Date.class, new ISODateAdapter())
            .create();

    protected T mApiClient;
    protected Retrofit mRetrofit;

    /**
     * Returns the same builder with a 10-second limit on each of connect, write and read, for
     * subclasses to use while building their client.
     */
    protected static OkHttpClient.Builder setTimeOut(OkHttpClient.Builder builder) {
        int timeOut = 10;
        return builder.connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS);
    }

    /**
     * Read on every buildApiClient call. A value that StringUtil.isEmpty accepts as empty leaves
     * no Retrofit built, so buildApiClient returns null.
     */
    protected abstract String getBaseUrl();

    /**
     * May return null; Retrofit then falls back to its own default OkHttpClient.
     */
    protected abstract OkHttpClient buildOkHttpClient();

    /**
     * Override to supply another Gson. Returning null adds no converter and leaves Retrofit with
     * only its built-in body types.
     */
    protected Gson getGsonConverter() {
        return DEF_GSON_CONVERTER;
    }

    /**
     * Returns null for an empty base URL instead of letting Retrofit.Builder.baseUrl reject it.
     */
    private Retrofit buildRetrofit(String baseUrl) {
        if (StringUtil.isEmpty(baseUrl)) {
            return null;
        }
        // Retrofit throws IllegalArgumentException for a malformed URL or one whose path does not
        // end in "/". buildApiClient catches it and returns null.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Gson gsonConverter = getGsonConverter();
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
     * synchronized so two threads cannot rebuild or replace the cached Retrofit and client at the
     * same time.
     */
    public synchronized T buildApiClient() {
        try {
            String baseUrl = getBaseUrl();
            // Compares parsed URLs, so the cache survives while getBaseUrl keeps giving the same
            // address. HttpUrl.parse returns null for an unparsable string, and equals(null) is
            // false, so such a URL forces a rebuild on every call.
            if (mRetrofit == null || !mRetrofit.baseUrl().equals(HttpUrl.parse(baseUrl))) {
                // Dropped first so the client below is recreated from the new Retrofit instead of
                // staying bound to the old base URL.
                mApiClient = null;
                mRetrofit = buildRetrofit(baseUrl);
            }
            if (mApiClient == null && mRetrofit != null) {
                // T is read from the direct superclass's type argument, so the concrete class must
                // extend AbsApiBuilder with a concrete interface type itself. Otherwise the casts
                // throw ClassCastException, which is not among the exceptions caught below.
                Type sType = getClass().getGenericSuperclass();
                Class<T> tClass = (Class<T>) ((ParameterizedType) sType).getActualTypeArguments()[0];
                mApiClient = mRetrofit.create(tClass);
            }
            return mApiClient;
        } catch (IllegalArgumentException | NullPointerException e) {
            Logger.e(TAG, e, e);
            return null;
        }
    }
}
