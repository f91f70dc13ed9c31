/*
 * Holds a base URL that subclasses set and a Builder produces, plus checks matching a URL to the
 * known endpoints.
 */
package com.lanvaza.plant.client.config;

public abstract class PlantApiConfig {
    public static final String PLANT_BASE_URL = "plant_base_url";

    public static final String DEBUG_BASE_URL = "http://192.168.0.21:10077/api/";
    public static final String RELEASE_BASE_URL = "https://service.example/api/";

    protected String plantBaseUrl;

    public String getPlantBaseUrl() {
        return plantBaseUrl;
    }

    public interface Builder {
        PlantApiConfig build();
    }

    /**
     * Exact, case-sensitive match, null-safe because equals runs on the constant; a missing
     * trailing slash fails.
     */
    public static boolean isReleaseBaseUrl(String baseURL) {
        return RELEASE_BASE_URL.equals(baseURL);
    }

    public static boolean isDebugBaseUrl(String baseURL) {
       return DEBUG_BASE_URL.equals(baseURL);
    }
}
