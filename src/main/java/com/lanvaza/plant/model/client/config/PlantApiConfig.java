/*
 * One object serves the account, API and plant config interfaces from package-private fields that
 * same-package subclasses such as PlantProductConfig fill in; only the upload URL has a setter.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.core.config.ApiConfig;
import com.lanvaza.plant.api.config.PlantConfig;

public class PlantApiConfig implements AccountConfig, ApiConfig, PlantConfig {

    public static final String PLANT_BASE_URL = "plant_base_url";

    String plantBaseUrl;
    String clientId;
    String clientSecret;
    String accountUrl;
    String snapperHost;
    String uploadServer;

    @Override
    public String getPlantBaseUrl() {
        return plantBaseUrl;
    }

    /**
     * The app key and app secret are read from the clientId and clientSecret fields under
     * different names.
     */
    @Override
    public String getAppKey() {
        return clientId;
    }

    @Override
    public String getAppSecret() {
        return clientSecret;
    }

    @Override
    public String getAccountUrl() {
        return accountUrl;
    }

    @Override
    public String getSnapperHost() {
        return snapperHost;
    }

    @Override
    public String getUploadUrl() {
        return uploadServer;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadServer = uploadUrl;
    }

}
