/*
 * Release ApiConfig whose constructor fills every inherited field from the constants below. The
 * constants are package-visible so that CoreDebugConfig's production template copies the same
 * values. BASE_URL_PRODUCT equals AbstractCoreConfig.RELEASE_BASE_URL, which is why
 * isReleaseBaseUrl recognizes it.
 */
package com.lanvaza.plant.model.client.config;

public class CoreProductConfig extends AbstractCoreConfig {
    static final String CLIENT_ID_PRODUCT = "YOUR_CLIENT_ID";
    static final String CLIENT_SECRET_PRODUCT = "YOUR_CLIENT_SECRET";
    static final String BASE_URL_PRODUCT = "https://www.vendor.example/api/";
    static final String UPLOAD_SERVER_PRODUCT = "https://upload.vendor.example/";
    static final String ACCOUNT_SERVER_PRODUCT = "https://account.vendor.example/api/";
    static final String SNAPPER_HOST_PRODUCT = "https://push.vendor.example/websocket/";

    public CoreProductConfig() {
        clientId = CLIENT_ID_PRODUCT;
        clientSecret = CLIENT_SECRET_PRODUCT;
        baseUrl = BASE_URL_PRODUCT;
        accountUrl = ACCOUNT_SERVER_PRODUCT;
        uploadServer = UPLOAD_SERVER_PRODUCT;
        snapperHost = SNAPPER_HOST_PRODUCT;
    }
}
