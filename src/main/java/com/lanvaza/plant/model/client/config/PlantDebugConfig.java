/*
 * Debug PlantApiConfig that returns one of two static templates based on the "plant_base_url" app
 * preference, in the same way CoreDebugConfig does. An empty value or the production server URL
 * selects the production template. Any other value selects the development template and overwrites
 * its plantBaseUrl when the two differ, so the override persists on that shared instance.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.plant.client.config.PlantApiConfig;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

public class PlantDebugConfig extends PlantApiConfig {

    static final String PLANT_SERVER_DEBUG = "http://192.168.0.21:10077/api/";

    private static final PlantDebugConfig plantDebugProTemplate = new PlantDebugProTemplate();
    private static final PlantDebugConfig plantDebugDevTemplate = new PlantDebugDevTemplate();

    public static PlantDebugConfig build() {
        PlantDebugConfig config;
        final String configBaseUrl = SharedPrefProvider.getAppSharedPref().getString("plant_base_url", "");
        if (StringUtil.isEmpty(configBaseUrl) || PlantProductConfig.PLANT_SERVER_PRODUCT.equals(configBaseUrl))
            config = plantDebugProTemplate;
        else {
            // After one call with a custom URL, the template holds that URL. A later call with
            // PLANT_SERVER_DEBUG then no longer matches and writes the default back.
            if (plantDebugDevTemplate.getPlantBaseUrl().equals(configBaseUrl))
                config = plantDebugDevTemplate;
            else {
                plantDebugDevTemplate.plantBaseUrl = configBaseUrl;
                config = plantDebugDevTemplate;
            }
        }

        return config;
    }

    private static class PlantDebugProTemplate extends PlantDebugConfig {
        PlantDebugProTemplate() {
            plantBaseUrl = PlantProductConfig.PLANT_SERVER_PRODUCT;
        }
    }

    private static class PlantDebugDevTemplate extends PlantDebugConfig {
        PlantDebugDevTemplate() {
            plantBaseUrl = PLANT_SERVER_DEBUG;
        }
    }
}
