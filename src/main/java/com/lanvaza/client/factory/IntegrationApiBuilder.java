/*
 * Builds the integration client against the config's integration URL with only the inherited
 * timeouts. It adds no interceptors and no logging, so interceptors registered on the factory do
 * not apply here.
 */
package com.lanvaza.client.factory;

import com.lanvaza.client.api.IntegrationApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.network.AbsApiBuilder;

import okhttp3.OkHttpClient;

public class IntegrationApiBuilder extends AbsApiBuilder<IntegrationApi> {

    @Override
    protected String getBaseUrl() {
        ApiConfig apiConfig = CoreApiFactory.getDefault().getConfig();
        return apiConfig != null ? apiConfig.getIntegrationUrl() : null;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setTimeOut(builder);
        return builder.build();
    }
}
