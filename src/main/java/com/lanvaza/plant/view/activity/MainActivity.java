/*
 * Hosts one top-level screen at a time in the container view: the home fragment or the onboarding
 * fragment, chosen by the view model through the enterMain and enterOnBoarding callbacks. The view
 * model is given both the launch intent and any intent delivered later, so both paths go through
 * the same routing. The same listener interface lets the view model show a success snackbar for an
 * accepted contact invitation and error snackbars. The activity registers with the shared bus in
 * onCreate and unregisters in onDestroy.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.databinding.ActivityMainBinding;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.view.fragment.HomeFragment;
import com.lanvaza.plant.view.fragment.OnBoardingFragment;
import com.lanvaza.plant.viewmodel.MainViewModel;

public class MainActivity extends BaseActivity implements MainViewModel.HomeListener {

    public static final String NOTIFICATION_TYPE_EXTRA = "notification_type_extra";

    private ActivityMainBinding binding;

    /**
     * Stays null until enterMain runs, which onBackPressed relies on to fall back to default back
     * handling.
     */
    private HomeFragment homeFragment;

    private OnBoardingFragment onBoardingFragment;

    private MainViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        viewModel = new MainViewModel(this, this);
        // The view model must already exist here, since handling the intent can call straight back
        // into enterMain or enterOnBoarding.
        viewModel.handleIntent(getIntent());
        BusProvider.getInstance().register(this);
    }

    @Override
    public void enterMain(PlantUser user, String homePageUrl, String homePageDisplayType) {
        // replace removes whatever fragment is in the container, so repeated routing swaps screens
        // instead of stacking them.
        homeFragment = HomeFragment.newInstance(user, homePageUrl, homePageDisplayType);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, homeFragment)
                .commit();
    }

    @Override
    public void enterOnBoarding() {
        onBoardingFragment = new OnBoardingFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, onBoardingFragment)
                .commit();
    }

    @Override
    public void acceptContactInvitationSuc(String inviter) {
        // The inviter name fills the placeholder in the string resource.
        String content = String.format(getString(R.string.accept_contact_invitation_suc), inviter);
        TSnackBarWrapper.showHappyToast(this,  binding.container, content);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        TSnackBarWrapper.showDepressedToast(this, binding.container, errorMessage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the launch intent here, so the new one is passed directly.
        viewModel.handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The home fragment gets the first chance; only a false result, or having no home
        // fragment, lets the default back action run.
        if (homeFragment == null || !homeFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view model before leaving the bus and before the superclass teardown.
        viewModel.onDestroy();
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

}
