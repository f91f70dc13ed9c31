/*
 * Shows the about screen, and tapping the back icon closes it.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityAboutPlantBinding;

public class AboutPlantActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutPlantBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_plant);
        binding.backIcon.setOnClickListener(this::onBackClick);
        // The version label is a fixed string in code rather than read from the installed package,
        // so it must be changed by hand.
        binding.versionText.setText("1.2.0 ( 20190422 )");
    }

    void onBackClick(View view) {
        finish();
    }

}
