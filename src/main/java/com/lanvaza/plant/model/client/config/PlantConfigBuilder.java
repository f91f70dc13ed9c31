/*
 * Makes the same choice as ConfigBuilder, but for PlantApiConfig. Release builds reuse one lazily
 * made PlantProductConfig. Other builds get whatever PlantDebugConfig.build selects from the
 * "plant_base_url" preference.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.plant.Constants;
import com.lanvaza.plant.client.config.PlantApiConfig;

public class PlantConfigBuilder implements PlantApiConfig.Builder {
    private PlantApiConfig productConfig;

    @Override
    public PlantApiConfig build() {
        PlantApiConfig currentConfig;
        // Guards the null check and assignment so concurrent first calls cannot create two product
        // configs.
        synchronized (this) {
            if (Constants.isReleaseBuild())
                currentConfig = getProductConfig();
            else
                currentConfig = getDebugConfig();
        }
        return currentConfig;
    }

    private PlantApiConfig getProductConfig() {
        if (productConfig == null)
            productConfig = new PlantProductConfig();
        return productConfig;
    }

    private PlantApiConfig getDebugConfig() {
        return PlantDebugConfig.build();
    }
}
