package com.lanvaza.plant.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.lanvaza.plant.utils.permission.DevicePermissionCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of the app's screens: hands permission answers on to DevicePermissionCenter, takes the
 * toolbar's back arrow back as the back key does, and knows which open screen of each kind the
 * user came to last.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * For each kind of screen, the one that was resumed last. Actions that reach every open screen
     * of a kind through the bus are meant for this one: the sheets and pickers that post them are
     * opened from it.
     */
    private static final Map<Class<?>, BaseActivity> sLastResumed = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        sLastResumed.put(getClass(), this);
    }

    @Override
    protected void onDestroy() {
        if (sLastResumed.get(getClass()) == this) {
            sLastResumed.remove(getClass());
        }
        super.onDestroy();
    }

    /**
     * Whether the user came to this screen last among the open screens of its kind.
     */
    protected boolean isLastOfItsKind() {
        return sLastResumed.get(getClass()) == this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DevicePermissionCenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
