package com.lanvaza.plant.utils.permission;

import android.Manifest;
import android.app.Activity;

import com.lanvaza.plant.R;

import java.util.List;

/**
 * Calling a contact.
 */
public class PhonePermissionRequest extends PermissionRequest {
    public static final int REQUEST_CODE = 102;

    public PhonePermissionRequest(Activity activity, DevicePermissionResultListener listener) {
        super(activity, listener, REQUEST_CODE);
    }

    @Override
    protected void providePermissions(List<String> permissions) {
        permissions.add(Manifest.permission.CALL_PHONE);
    }

    @Override
    protected int getRationalText() {
        return R.string.permission_phone_rational;
    }
}
