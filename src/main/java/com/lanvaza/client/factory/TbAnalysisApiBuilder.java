/*
 * Builds the analysis client against the config's analysis URL. Its OkHttpClient uses the
 * factory's analysis interceptor followed by the shared error interceptor, and adds body logging
 * when Logger is enabled. Everything except the bare builder sits inside the factory check.
 */
package com.lanvaza.client.factory;

import com.lanvaza.client.api.TbAnalysisApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;
import com.lanvaza.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class TbAnalysisApiBuilder extends AbsApiBuilder<TbAnalysisApi> {
    private static final String TAG = TbAnalysisApiBuilder.class.getSimpleName();

    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        // There is no null check on the config here: a null ApiConfig from the builder raises
        // NullPointerException.
        return apiConfig.getAnalysisUrl();
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        CoreApiFactory factory = CoreApiFactory.getDefault();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (factory != null) {
            // Uses the analysis interceptor instead of the API interceptor that the TbApi and gift
            // builders add.
            setTimeOut(builder).addInterceptor(factory.mAnalysisInterceptor)
                .addInterceptor(factory.mErrorInterceptor);
            // Nested in the factory check, so logging is skipped whenever that check fails.
            if (Logger.isEnable()) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
        }
        return builder.build();
    }
}
