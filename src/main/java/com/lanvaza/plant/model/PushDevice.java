/*
 * Holds a push token with its device type, which stays PUSH_TYPE_XIAO_MI unless the two-argument
 * constructor passes another.
 */
package com.lanvaza.plant.model;

public class PushDevice {

    public static final String PUSH_TYPE_XIAO_MI = "xiaomi";
    public static final String PUSH_TYPE_FCM = "gcm";

    public String token;
    public String deviceType = PUSH_TYPE_XIAO_MI;

    public PushDevice(String token) {
        this.token = token;
    }

    public PushDevice(String deviceToken, String deviceType) {
        this.token = deviceToken;
        this.deviceType = deviceType;
    }
}
