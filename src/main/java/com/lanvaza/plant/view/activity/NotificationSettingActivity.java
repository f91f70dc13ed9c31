/*
 * Shows the notification settings screen through data binding: onCreate builds the view model from
 * this activity, binds it to the layout and then calls its onCreate, in that order, so the view
 * model starts with the binding already in place. No callbacks come back to the activity.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityNotificationSettingBinding;
import com.lanvaza.plant.viewmodel.NotificationSettingViewModel;

public class NotificationSettingActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting);

        NotificationSettingViewModel viewModel = new NotificationSettingViewModel(this);
        binding.setViewModel(viewModel);

        viewModel.onCreate();
    }
}
