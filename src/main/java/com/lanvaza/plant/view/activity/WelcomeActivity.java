/*
 * Shows the welcome screen through a data-bound layout driven by a WelcomeViewModel, and gives
 * non-release builds a toolbar whose menu opens server configuration or switches analytics event
 * display. When the launching intent carries a login-failure or kicked-out flag, a snackbar
 * explains why the user landed here. Pressing back closes the whole task instead of returning to
 * an earlier screen.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.lanvaza.plant.Constants;
import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityWelcomeBinding;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.viewmodel.WelcomeViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.ToastMaster;

public class WelcomeActivity extends BaseActivity {

    /**
     * Boolean intent extra key that callers set so this screen tells the user their session was
     * rejected as unauthorized.
     */
    public static final String KICK_OUT_SIGNAL = "kickoff";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        WelcomeViewModel welcomeViewModel = new WelcomeViewModel(this);
        binding.setViewModel(welcomeViewModel);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only non-release builds show the toolbar that hosts the options menu handled below,
            // so release users cannot reach those debug items from it.
            if (!Constants.isReleaseBuild()) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
            actionBar.setTitle("");
        }
        boolean isWeChatLoginFailed = getIntent().getBooleanExtra("isWeChatLoginFailed", false);
        if (isWeChatLoginFailed) {
            // Posted 300 ms later instead of shown during onCreate; if both flags are set, two
            // snackbars are queued one after the other.
            new Handler().postDelayed(() -> TSnackBarWrapper.showDepressedToast(this, binding.coordinatorLayout, R.string.wechat_login_error), 300);
        }

        boolean isKickOut = getIntent().getBooleanExtra(KICK_OUT_SIGNAL, false);
        if (isKickOut) {
            new Handler().postDelayed(() -> TSnackBarWrapper.showDepressedToast(this, binding.coordinatorLayout, R.string.msg_unauthorized_error), 300);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_configure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_configure_server:
                Intent intent = new Intent(this, ConfigureServerActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_show_event:
                // Static flag on AnalyticsUtil, so the choice holds for the whole process until
                // another menu item changes it.
                AnalyticsUtil.SHOW_EVENT = true;
                ToastMaster.showToastMsg("event will show");
                break;
            case R.id.menu_hide_event:
                AnalyticsUtil.SHOW_EVENT = false;
                ToastMaster.showToastMsg("event will hide");
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, also finishes every activity below this one in the task
        // that shares its affinity, so back leaves the app.
        finishAffinity();
    }
}
