/*
 * Configuration contract extending AccountConfig with endpoint addresses for each API area and
 * credentials for the analysis service. The base and upload addresses can be changed at runtime,
 * and the nested Builder produces instances.
 */
package com.lanvaza.client.config;

import com.lanvaza.account.AccountConfig;

public interface ApiConfig extends AccountConfig {
    String getBaseUrl();

    String getIntegrationUrl();

    String getUploadServer();

    String getSnapperHost();

    String getBaseServerAddress();

    String getAnalysisUrl();

    String getAnalysisClientId();

    String getAnalysisClientSecret();

    String getAppStoreUrl();

    String getGiftUrl();

    void setBaseUrl(String baseUrl);

    void setUploadServer(String uploadServer);

    /**
     * Narrows AccountConfig.Builder so that build returns an ApiConfig.
     */
    interface Builder extends AccountConfig.Builder {
        ApiConfig build();
    }
}
