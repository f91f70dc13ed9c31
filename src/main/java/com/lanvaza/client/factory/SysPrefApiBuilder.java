/*
 * Builds the system-preferences client from the config's base server address, with the inherited
 * timeouts and optional body logging. No factory interceptors are added. CoreApiFactory turns an
 * IllegalArgumentException from this build into a null result.
 */
package com.lanvaza.client.factory;

import com.lanvaza.client.api.SysPrefApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class SysPrefApiBuilder extends AbsApiBuilder<SysPrefApi> {
    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        // Reads getBaseServerAddress rather than getBaseUrl, so this host can differ from the
        // TbApi one.
        return apiConfig != null ? apiConfig.getBaseServerAddress() : null;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setTimeOut(builder);
        if (Logger.isEnable()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }
}
