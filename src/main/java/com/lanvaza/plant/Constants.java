package com.lanvaza.plant;

/**
 * Build-wide switches of the plant app.
 */
public class Constants {
    /**
     * This is the debug build: servers come from the preferences ConfigureServerActivity writes.
     */
    private static final boolean RELEASE_BUILD = false;

    public static final String USER_AGENT_VALUE = "Plant-Android/1.2.0";

    public static boolean isReleaseBuild() {
        return RELEASE_BUILD;
    }
}
