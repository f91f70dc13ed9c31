/*
 * Server selection screen that binds ConfigureServerViewModel and preselects the radio button
 * matching the API base URL in use: debug, release, or a custom one. It also sets up the toolbar
 * with a back arrow and the configure-server title.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityConfigureServerBinding;
import com.lanvaza.plant.model.client.config.AbstractCoreConfig;
import com.lanvaza.plant.viewmodel.ConfigureServerViewModel;

public class ConfigureServerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfigureServerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_configure_server);
        ConfigureServerViewModel viewModel = new ConfigureServerViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.onCreate();

        ApiConfig mApiConfig = CoreApiFactory.getDefault().getConfig();
        // Checked in order: a URL that matches neither the debug nor the release base counts as a
        // custom server.
        if (AbstractCoreConfig.isDebugBaseUrl(mApiConfig.getBaseUrl())) {
            binding.debugRadio.setChecked(true);
        } else if (AbstractCoreConfig.isReleaseBaseUrl(mApiConfig.getBaseUrl())) {
            binding.releaseRadio.setChecked(true);
        } else {
            binding.selfRadio.setChecked(true);
        }

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.configure_server);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_active);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
