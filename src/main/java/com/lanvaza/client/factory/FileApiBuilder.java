/*
 * Builds the upload client against the config's upload server. Its OkHttpClient uses a two-minute
 * read timeout and adds only the factory's striker interceptor, skipping the inherited timeout
 * setup, the API and error interceptors, and logging.
 */
package com.lanvaza.client.factory;

import com.lanvaza.client.api.UploadApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FileApiBuilder extends AbsApiBuilder<UploadApi> {
    private static final String TAG = FileApiBuilder.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance and each setStrikerAuth call overwrites it.
     */
    protected static String mStrikerAuth = null;

    public static void setStrikerAuth(String auth) {
        mStrikerAuth = auth;
    }

    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        return apiConfig != null ? apiConfig.getUploadServer() : null;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Set directly instead of through setTimeOut, so only the read timeout differs from
        // OkHttp's defaults.
        builder.readTimeout(2, TimeUnit.MINUTES);
        CoreApiFactory factory = CoreApiFactory.getDefault();
        if (factory != null) builder.addInterceptor(factory.mStrikerInterceptor);
        return builder.build();
    }
}
