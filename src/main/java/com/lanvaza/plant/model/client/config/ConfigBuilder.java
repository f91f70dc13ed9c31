/*
 * Chooses the ApiConfig for the current build. Release builds get one lazily created
 * CoreProductConfig that is reused on every call. Other builds get whatever CoreDebugConfig.build
 * selects from app preferences at the time of the call.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.plant.Constants;

public class ConfigBuilder implements ApiConfig.Builder {
    private ApiConfig productConfig;

    @Override
    public ApiConfig build() {
        ApiConfig currentConfig;
        // The lock keeps concurrent first calls from each creating their own productConfig.
        synchronized (this) {
            if (Constants.isReleaseBuild())
                currentConfig = getProductConfig();
            else
                currentConfig = getDebugConfig();
        }
        return currentConfig;
    }

    private ApiConfig getProductConfig() {
        if (productConfig == null)
            productConfig = new CoreProductConfig();
        return productConfig;
    }

    private ApiConfig getDebugConfig() {
        return CoreDebugConfig.build();
    }
}
