/*
 * Picks the config for the build environment: production builds get one PlantProductConfig,
 * created on first use and reused by this builder, while other builds get whatever
 * PlantDebugConfig.build returns on each call.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.core.config.ApiConfig;
import com.lanvaza.plant.BuildEnv;
import com.lanvaza.plant.api.config.PlantConfig;

public class PlantApiConfigBuilder implements AccountConfig.Builder, ApiConfig.Builder, PlantConfig.Builder {

    private PlantApiConfig productConfig;

    @Override
    public PlantApiConfig build() {
        // Locking on the builder stops two concurrent first calls from each creating a product
        // config.
        synchronized (this) {
            return BuildEnv.isProduction() ? getProductConfig() : getDebugConfig();
        }
    }

    private PlantApiConfig getProductConfig() {
        if (productConfig == null) {
            productConfig = new PlantProductConfig();
        }
        return productConfig;
    }

    private PlantApiConfig getDebugConfig() {
        return PlantDebugConfig.build();
    }

}
