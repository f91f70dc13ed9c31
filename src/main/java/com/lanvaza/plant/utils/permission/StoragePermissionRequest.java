package com.lanvaza.plant.utils.permission;

import android.Manifest;
import android.app.Activity;

import com.lanvaza.plant.R;

import java.util.List;

/**
 * Reading photos and saving pictures.
 */
public class StoragePermissionRequest extends PermissionRequest {
    public static final int REQUEST_CODE = 183;

    public StoragePermissionRequest(Activity activity, DevicePermissionResultListener listener) {
        super(activity, listener, REQUEST_CODE);
    }

    @Override
    protected void providePermissions(List<String> permissions) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected int getRationalText() {
        return R.string.permission_storage_rational;
    }
}
