package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityLanvazaLoginBinding;
import com.lanvaza.plant.viewmodel.LanvazaLoginViewModel;

/**
 * Sign-in with a Lanvaza account: email or phone number and password. An account with two-factor
 * sign-in goes on to the authenticator code screen.
 */
public class LanvazaLoginActivity extends BaseActivity implements LanvazaLoginViewModel.LanvazaLoginListener {
    private LanvazaLoginViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanvazaLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lanvaza_login);
        viewModel = new LanvazaLoginViewModel(this, this);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_active);
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        viewModel.onCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void signInTwoFactor(String token) {
        AuthenticatorActivity.goToTwoFactorAuthenticator(this, token, AuthenticatorActivity.FROM_TB);
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }
}
