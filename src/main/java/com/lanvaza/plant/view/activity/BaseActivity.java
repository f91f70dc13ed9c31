package com.lanvaza.plant.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.lanvaza.plant.utils.permission.DevicePermissionCenter;

/**
 * The base of the app's screens: hands permission answers on to DevicePermissionCenter.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DevicePermissionCenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
