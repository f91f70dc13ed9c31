/*
 * Release PlantApiConfig that fixes plantBaseUrl to the production server; PlantDebugConfig
 * compares preferences against this same constant.
 */
package com.lanvaza.plant.model.client.config;

import com.lanvaza.plant.client.config.PlantApiConfig;

public class PlantProductConfig extends PlantApiConfig {

    static final String PLANT_SERVER_PRODUCT = "https://app.vendor.example/api/";

    public PlantProductConfig() {
        plantBaseUrl = PLANT_SERVER_PRODUCT;
    }
}
