/*
 * Debug-build ApiConfig that picks between two shared templates based on the "base_url" app
 * preference: one with the production hosts and credentials, one with the development ones. build
 * returns one of these two static instances rather than a new object. A custom base URL is
 * therefore written into the development template and seen by every holder of it. The account,
 * upload and realtime host getters read app preferences on each call, so overrides take effect
 * without rebuilding.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.utils.SharedPrefProvider;

class CoreDebugConfig extends AbstractCoreConfig {
    private static final String BASE_URL_KEY = "base_url";
    /**
     * App-pref keys that point the account, upload and realtime servers elsewhere; unset, the
     * template's own host is used.
     */
    private static final String ACCOUNT_URL_KEY = "account_url";
    private static final String UPLOAD_SERVER_KEY = "upload_server";
    private static final String SNAPPER_HOST_KEY = "snapper_host";
    private static final String CLIENT_ID_DEBUG = "YOUR_DEBUG_CLIENT_ID";
    private static final String CLIENT_SECRET_DEBUG = "YOUR_DEBUG_CLIENT_SECRET";
    private static final String UPLOAD_SERVER_DEBUG = "http://upload.devhost.example/";
    private static final String ACCOUNT_SERVER_DEBUG = "http://account.devhost.example/api/";

    /**
     * Both templates are created when the class loads. The production template copies the
     * CoreProductConfig constants, so choosing it in a debug build uses the same hosts and
     * credentials as a release build.
     */
    private static final CoreDebugConfig TEMPLATE_FOR_PRODUCT = new DebugProdTemplate();
    private static final CoreDebugConfig TEMPLATE_FOR_DEBUG = new DebugDevTemplate();
    static final String SNAPPER_HOST_DEBUG = "http://push.devhost.example/websocket/";

    public static CoreDebugConfig build() {
        CoreDebugConfig config;
        final String configBaseUrl = SharedPrefProvider.getAppSharedPref().getString(BASE_URL_KEY, "");
        // An unset or empty preference, or exactly RELEASE_BASE_URL, gives the production
        // template. Any other value gives the development template.
        if (configBaseUrl == null || configBaseUrl.isEmpty() || RELEASE_BASE_URL.equals(configBaseUrl))
            config = TEMPLATE_FOR_PRODUCT;
        else {
            // The development template starts with an empty baseUrl. Because the empty case is
            // handled above, the first non-empty value always reaches the else branch and gets
            // stored.
            if (TEMPLATE_FOR_DEBUG.getBaseUrl().equals(configBaseUrl))
                config = TEMPLATE_FOR_DEBUG;
            else {
                // The value stays in the shared template until a later call stores a different
                // one.
                TEMPLATE_FOR_DEBUG.baseUrl = configBaseUrl;
                config = TEMPLATE_FOR_DEBUG;
            }
        }

        return config;
    }

    @Override
    public String getAccountUrl() {
        // A stored preference wins over the template's field; only an absent key falls back to
        // accountUrl.
        return SharedPrefProvider.getAppSharedPref().getString(ACCOUNT_URL_KEY, accountUrl);
    }

    @Override
    public String getUploadServer() {
        return SharedPrefProvider.getAppSharedPref().getString(UPLOAD_SERVER_KEY, uploadServer);
    }

    @Override
    public String getSnapperHost() {
        return SharedPrefProvider.getAppSharedPref().getString(SNAPPER_HOST_KEY, snapperHost);
    }

    private static class DebugProdTemplate extends CoreDebugConfig {
        DebugProdTemplate() {
            clientId = CoreProductConfig.CLIENT_ID_PRODUCT;
            clientSecret = CoreProductConfig.CLIENT_SECRET_PRODUCT;
            baseUrl = CoreProductConfig.BASE_URL_PRODUCT;
            uploadServer = CoreProductConfig.UPLOAD_SERVER_PRODUCT;
            accountUrl = CoreProductConfig.ACCOUNT_SERVER_PRODUCT;
            snapperHost = CoreProductConfig.SNAPPER_HOST_PRODUCT;
        }
    }

    private static class DebugDevTemplate extends CoreDebugConfig {
        DebugDevTemplate() {
            baseUrl = "";
            clientId = CLIENT_ID_DEBUG;
            clientSecret = CLIENT_SECRET_DEBUG;
            uploadServer = UPLOAD_SERVER_DEBUG;
            accountUrl = ACCOUNT_SERVER_DEBUG;
            snapperHost = SNAPPER_HOST_DEBUG;
        }
    }
}
