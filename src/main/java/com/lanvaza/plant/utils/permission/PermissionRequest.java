/*
 * Abstract base for a permission request holding its activity, result listener, request code and a
 * permission list. Subclasses fill the list through providePermissions, which runs whenever
 * getPermissions is called.
 */
package com.lanvaza.plant.utils.permission;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequest {
    /**
     * Held weakly so the request does not keep the activity alive, so getActivity can return null
     * once the activity is collected.
     */
    private WeakReference<Activity> activity;
    private DevicePermissionResultListener listener;
    private int requestCode;
    private ArrayList<String> permissions;

    /**
     * Package-private, so only subclasses in this package can construct a request.
     */
    PermissionRequest(Activity activity, DevicePermissionResultListener listener, int requestCode) {
        permissions = new ArrayList<>();
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
        this.requestCode = requestCode;
    }

    protected abstract void providePermissions(List<String> permissions);

    protected abstract int getRationalText();

    public ArrayList<String> getPermissions() {
        // Each call passes the same list instance, so entries a subclass adds accumulate across
        // repeated calls unless it clears or checks the list itself.
        providePermissions(permissions);
        return permissions;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public DevicePermissionResultListener getListener() {
        return listener;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
