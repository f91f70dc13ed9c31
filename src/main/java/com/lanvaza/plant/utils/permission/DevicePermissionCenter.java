package com.lanvaza.plant.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;

import java.util.List;

/**
 * Asks for a request's permissions and reports the outcome to its listener. When the user has
 * turned the permissions down before, the request's rationale is shown first. The activity hands
 * the system's answer back through onRequestPermissionsResult.
 */
public class DevicePermissionCenter {
    private static final SparseArray<PermissionRequest> sPending = new SparseArray<>();

    public static void request(PermissionRequest request) {
        Activity activity = request.getActivity();
        if (activity == null) {
            return;
        }
        List<String> permissions = request.getPermissions();
        boolean granted = true;
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (granted) {
            request.getListener().onRequestPermissionsGranted(request.getRequestCode());
            return;
        }
        sPending.put(request.getRequestCode(), request);
        String[] asked = permissions.toArray(new String[permissions.size()]);
        if (showRationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(request.getRationalText())
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> ActivityCompat.requestPermissions(activity, asked, request.getRequestCode()))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        sPending.remove(request.getRequestCode());
                        request.getListener().onRequestPermissionsRejected(request.getRequestCode());
                    })
                    .setOnCancelListener(dialog -> {
                        sPending.remove(request.getRequestCode());
                        request.getListener().onRequestPermissionsRejected(request.getRequestCode());
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, asked, request.getRequestCode());
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = sPending.get(requestCode);
        if (request == null) {
            return;
        }
        sPending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            request.getListener().onRequestPermissionsGranted(requestCode);
        } else {
            request.getListener().onRequestPermissionsRejected(requestCode);
        }
    }
}
