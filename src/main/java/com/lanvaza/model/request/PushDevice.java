/*
 * Holds a push token and a device type. The one-argument constructor keeps PUSH_TYPE_XIAO_MI as
 * the type, while the two-argument constructor replaces it with the given value.
 */
package com.lanvaza.model.request;

public class PushDevice {
  public static final String PUSH_TYPE_FCM = "gcm";
  public static final String PUSH_TYPE_XIAO_MI = "xiaomi";

  public String deviceType = PUSH_TYPE_XIAO_MI;
  public String token;

  public PushDevice(String token) {
    this.token = token;
  }

  public PushDevice(String token, String pushType) {
    this.token = token;
    this.deviceType = pushType;
  }
}
