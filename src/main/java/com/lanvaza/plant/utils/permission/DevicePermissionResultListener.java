/*
 * Callback receiving the request code once permissions are granted or rejected.
 */
package com.lanvaza.plant.utils.permission;

public interface DevicePermissionResultListener {
    void onRequestPermissionsGranted(int requestCode);

    void onRequestPermissionsRejected(int requestCode);
}
