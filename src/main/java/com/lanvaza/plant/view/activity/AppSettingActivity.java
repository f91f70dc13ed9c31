/*
 * Settings menu that routes each row tap to another screen and shows the current default plan
 * group title. The title comes from PlanGroupLogic. It is reloaded when the default plan group
 * screen, started for a result with CODE_DEFAULT_PLAN_GROUP, returns RESULT_OK. When the stored
 * title is empty, a last-used-group label is shown instead.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityAppSettingBinding;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.utils.StringUtil;

/**
 * App设置界面
 */
public class AppSettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAppSettingBinding binding;

    private PlanGroupLogic planGroupLogic;

    /**
     * Request code for the default plan group screen; onActivityResult matches it to decide when
     * to reload the title.
     */
    public static final int CODE_DEFAULT_PLAN_GROUP = 20132;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setting);
        // Created before setupDefaultPlanGroup, which reads the title from it.
        planGroupLogic = new PlanGroupLogic();

        hookViewEvent();

        setupDefaultPlanGroup();
    }

    private void hookViewEvent() {
        binding.back.setOnClickListener(this);
        binding.notificationLayout.setOnClickListener(this);
        binding.defaultPlanGroupLayout.setOnClickListener(this);
        binding.transparencyLayout.setOnClickListener(this);
        binding.appPermissionLayout.setOnClickListener(this);
        binding.welcomeScreenLayout.setOnClickListener(this);
    }

    private void setupDefaultPlanGroup() {
        String defaultPlanGroupTile = planGroupLogic.getDefaultPlanGroupTitle();
        // An empty title falls back to the last-used-plan-group label.
        if (StringUtil.isEmpty(defaultPlanGroupTile)) {
            defaultPlanGroupTile = getString(R.string.last_used_plan_group);
        }

        binding.defaultPlanGroupTitle.setText(defaultPlanGroupTile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from that screen reloads the title; a cancelled one keeps the
        // current text.
        if (resultCode == RESULT_OK && requestCode == CODE_DEFAULT_PLAN_GROUP) {
            setupDefaultPlanGroup();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.notification_layout:
                Intent notificationIntent = new Intent(this, NotificationSettingActivity.class);
                startActivity(notificationIntent);
                break;
            case R.id.default_plan_group_layout:
                Intent defaultPlanGroupIntent = new Intent(this, DefaultPlanGroupSettingActivity.class);
                // Started for a result so the title here can be refreshed on return.
                startActivityForResult(defaultPlanGroupIntent, CODE_DEFAULT_PLAN_GROUP);
                break;
            case R.id.transparency_layout:
                Intent alphaIntent = new Intent(this, PlanGroupAlphaActivity.class);
                startActivity(alphaIntent);
                break;
            case R.id.app_permission_layout:
                // Opens the system app details page for this app, where permissions are managed.
                // The action is the string Settings.ACTION_APPLICATION_DETAILS_SETTINGS holds, and
                // the data must be a package URI naming this app.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.welcome_screen_layout:
                Intent guideIntent = new Intent(this, GuideActivity.class);
                startActivity(guideIntent);
                break;
        }
    }
}
