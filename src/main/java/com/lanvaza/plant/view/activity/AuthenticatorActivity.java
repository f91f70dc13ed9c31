/*
 * Two-step verification screen. Callers start it with goToTwoFactorAuthenticator, passing a
 * two-factor token and a code for where the login began, and onCreate hands both to
 * AuthenticatorViewModel. The activity watches the view model's isShowErrorCodeAnimation flag to
 * shake the code input, and notifies the view model when it is destroyed.
 */
package com.lanvaza.plant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityAuthenticatorBinding;
import com.lanvaza.plant.utils.ViewAnimationHelper;
import com.lanvaza.plant.viewmodel.AuthenticatorViewModel;

/**
 * 两步验证Activity
 */
public class AuthenticatorActivity extends BaseActivity {
    public static final String TWO_FACTOR_TOKEN_EXTRA = "two_factor_token_extra";

    public static final String FROM_EXTRA = "from_extra";

    /**
     * Values for FROM_EXTRA; onCreate uses -1 when the extra is absent.
     */
    public static final int FROM_PHONE = 0;
    public static final int FROM_WX = 1;
    public static final int FROM_TB = 2;

    private AuthenticatorViewModel viewModel;

    private ActivityAuthenticatorBinding binding;

    /**
     * Builds and starts the Intent with both extras under the keys onCreate reads; from is
     * expected to be one of the FROM_ constants.
     */
    public static void goToTwoFactorAuthenticator(Context context, String twoFactorToken, int from) {
        Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.putExtra(AuthenticatorActivity.TWO_FACTOR_TOKEN_EXTRA, twoFactorToken);
        intent.putExtra(AuthenticatorActivity.FROM_EXTRA, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_authenticator);
        // A missing token arrives as null and is passed to the view model unchanged.
        String token = getIntent().getStringExtra(TWO_FACTOR_TOKEN_EXTRA);
        int from = getIntent().getIntExtra(FROM_EXTRA, -1);
        viewModel = new AuthenticatorViewModel(this, token, from);
        binding.setViewModel(viewModel);

        setupToolbar();
        // The flag acts as a one-shot trigger: when the view model sets it true, the input shakes
        // and the flag is reset to false, so the next true fires again. The reset calls this
        // callback once more, and the check ignores it.
        viewModel.isShowErrorCodeAnimation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.isShowErrorCodeAnimation.get()) {
                    ViewAnimationHelper.startShakeAnimation(AuthenticatorActivity.this, binding.verifyCodeInput);
                    viewModel.isShowErrorCodeAnimation.set(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view model is notified before the superclass tears the activity down.
        viewModel.onDestroy();
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_active);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // An empty title leaves only the back arrow in the toolbar.
            actionBar.setTitle("");
        }
    }
}
