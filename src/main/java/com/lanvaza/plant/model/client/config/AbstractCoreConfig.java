/*
 * Base ApiConfig that keeps the app key, secret, base URL, upload server, realtime host and
 * account URL in protected fields, which subclass constructors fill in and the matching getters
 * return. The analysis, integration, base server, gift and app store getters return null here. The
 * static helpers test a URL against the fixed release and debug base URLs by exact string
 * equality.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.client.config.ApiConfig;

public class AbstractCoreConfig implements ApiConfig {
    /**
     * Has the same value as the private key that CoreDebugConfig reads from app preferences to
     * choose its base URL.
     */
    public static final String BASE_URL_KEY = "base_url";

    public static final String DEBUG_BASE_URL = "http://api.devhost.example/";
    public static final String RELEASE_BASE_URL = "https://www.vendor.example/api/";

    protected String clientId;
    protected String clientSecret;
    protected String baseUrl;
    protected String uploadServer;
    protected String snapperHost;
    protected String accountUrl;

    @Override
    public String getAppKey() {
        return clientId;
    }

    @Override
    public String getAppSecret() {
        return clientSecret;
    }

    @Override
    public String getAnalysisClientId() {
        return null;
    }

    @Override
    public String getAnalysisClientSecret() {
        return null;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setBaseUrl(String _baseUrl) {
        baseUrl = _baseUrl;
    }

    @Override
    public String getUploadServer() {
        return uploadServer;
    }

    /**
     * The argument is discarded, so uploadServer changes only through subclass constructors.
     */
    @Override
    public void setUploadServer(String _uploadServer) {

    }

    @Override
    public String getSnapperHost() {
        return snapperHost;
    }

    @Override
    public String getIntegrationUrl() {
        return null;
    }

    @Override
    public String getAccountUrl() {
        return accountUrl;
    }

    @Override
    public String getAnalysisUrl() {
        return null;
    }

    @Override
    public String getBaseServerAddress() {
        return null;
    }

    @Override
    public String getGiftUrl() {
        return null;
    }

    @Override
    public String getAppStoreUrl() {
        return null;
    }

    /**
     * Case-sensitive exact match: the release URL without its trailing slash does not count as the
     * release URL.
     */
    public static boolean isReleaseBaseUrl(String baseURL) {
        return RELEASE_BASE_URL.equals(baseURL);
    }

    public static boolean isDebugBaseUrl(String baseURL) {
        return DEBUG_BASE_URL.equals(baseURL);
    }
}
