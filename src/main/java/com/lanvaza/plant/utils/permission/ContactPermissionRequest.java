package com.lanvaza.plant.utils.permission;

import android.Manifest;
import android.app.Activity;

import com.lanvaza.plant.R;

import java.util.List;

/**
 * Reading the address book, to find friends in it.
 */
public class ContactPermissionRequest extends PermissionRequest {
    public static final int REQUEST_CODE = 101;

    public ContactPermissionRequest(Activity activity, DevicePermissionResultListener listener) {
        super(activity, listener, REQUEST_CODE);
    }

    @Override
    protected void providePermissions(List<String> permissions) {
        permissions.add(Manifest.permission.READ_CONTACTS);
    }

    @Override
    protected int getRationalText() {
        return R.string.permission_contacts_rational;
    }
}
