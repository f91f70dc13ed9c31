/*
 * Shows the profile of the PlantUser passed in the Intent through ProfileViewModel. Activity
 * results are forwarded to the view model. While registered on the bus, from onCreate to
 * onDestroy, name, email and phone update events are passed to the view model's matching update
 * methods.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.UpdateUseEmailEvent;
import com.lanvaza.plant.common.event.UpdateUserNameEvent;
import com.lanvaza.plant.common.event.UpdateUserPhoneEvent;
import com.lanvaza.plant.databinding.ActivityProfileBinding;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.viewmodel.ProfileViewModel;

public class ProfileActivity extends BaseActivity {
    /**
     * The extra must hold a Parcelable PlantUser; if it is absent, getParcelableExtra returns null
     * and that null goes to the view model.
     */
    public static final String USER_EXTRA = "user_extra";

    private ActivityProfileBinding binding;
    private ProfileViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        PlantUser plantUser = getIntent().getParcelableExtra(USER_EXTRA);
        viewModel = new ProfileViewModel(
                this,
                plantUser);
        binding.setViewModel(viewModel);

        viewModel.onCreate();

        // Registered after the view model exists, since every subscriber calls into it.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void UpdateUserNameEvent(UpdateUserNameEvent updateUserNameEvent) {
        viewModel.updateUserName(updateUserNameEvent.getUserName());
    }

    @Subscribe
    public void UpdateUserEmailEvent(UpdateUseEmailEvent updateUseEmailEvent) {
        viewModel.updateUserEmail(updateUseEmailEvent.getEmail());
    }

    @Subscribe
    public void UpdateUserPhoneEvent(UpdateUserPhoneEvent updateUserPhoneEvent) {
        viewModel.updateUserPhone(updateUserPhoneEvent.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to this activity.
        BusProvider.getInstance().unregister(this);
    }
}
