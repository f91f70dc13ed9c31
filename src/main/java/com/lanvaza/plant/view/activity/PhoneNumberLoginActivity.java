/*
 * Runs a two-page phone login in which a PhoneLoginViewModel drives the screen through observable
 * fields rather than direct calls. Changes to currentPage slide between the phone-number page (0)
 * and the verify-code page (1), reset focus and input, and move a spring that reveals or hides the
 * resend button. Two error flags each trigger a shake animation and are then cleared by this
 * class. Back navigation, destruction and activity results are forwarded to the view model, so it
 * must be created in onCreate before any of them arrive.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityPhoneNumberLoginBinding;
import com.lanvaza.plant.utils.ViewAnimationHelper;
import com.lanvaza.plant.viewmodel.PhoneLoginViewModel;

public class PhoneNumberLoginActivity extends BaseActivity {
    private ActivityPhoneNumberLoginBinding binding;
    private PhoneLoginViewModel viewModel;
    private View phoneNumberLayout;
    private View phoneNumberInput;
    private View verifyCodeLayout;
    /**
     * Runs between 0 (phone page, resend hidden) and 1 (code page, resend shown); each update
     * redraws the resend button through renderBtn.
     */
    private Spring mSpring;
    private EditText verifyCodeInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_number_login);
        // Created before the binding and the callbacks below, because each of them reads
        // viewModel.viewStyle.
        viewModel = new PhoneLoginViewModel(this);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_active);
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Cached from the two included layouts so the page-change callback can animate and focus
        // them without going through the binding each time.
        phoneNumberLayout = binding.numberIncluded.phoneNumberLayout;
        phoneNumberInput = binding.numberIncluded.phoneNumberInput;
        verifyCodeLayout = binding.verifyCodeInclude.verifyCodeLayout;
        verifyCodeInput = binding.verifyCodeInclude.verifyCodeInput;

        SpringSystem springSystem = SpringSystem.create();
        mSpring = springSystem.createSpring();
        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                renderBtn();
            }
        });

        viewModel.viewStyle.currentPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Page 1 disables the next button, empties and focuses the code field, slides the
                // code layout in from the right and shows resend; any other value hides the code
                // layout and reverses all of this.
                if (viewModel.viewStyle.currentPage.get() == 1) {
                    viewModel.viewStyle.nextBtnState.set(false);
                    // Made visible before the transition starts so the incoming layout is drawn
                    // while it slides in.
                    verifyCodeLayout.setVisibility(View.VISIBLE);
                    verifyCodeInput.requestFocus();
                    verifyCodeInput.setText("");
                    ViewAnimationHelper.makeRight2LeftTransition(PhoneNumberLoginActivity.this, phoneNumberLayout, verifyCodeLayout).start();
                    mSpring.setEndValue(1);
                } else {
                    // Hidden at once here, before the left-to-right transition is started.
                    verifyCodeLayout.setVisibility(View.GONE);
                    viewModel.viewStyle.nextBtnState.set(true);
                    phoneNumberInput.requestFocus();
                    ViewAnimationHelper.makeLeft2RightTransition(PhoneNumberLoginActivity.this, phoneNumberLayout, verifyCodeLayout).start();
                    mSpring.setEndValue(0);
                }
            }
        });

        viewModel.viewStyle.isShowErrorNumberAnimation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.viewStyle.isShowErrorNumberAnimation.get()) {
                    ViewAnimationHelper.startShakeAnimation(PhoneNumberLoginActivity.this, binding.numberIncluded.error);
                    // Cleared straight after the shake so that the next set(true) is a change and
                    // fires this callback again; the callback raised by this reset reads false and
                    // does nothing.
                    viewModel.viewStyle.isShowErrorNumberAnimation.set(false);
                }
            }
        });

        viewModel.viewStyle.isShowErrorCodeAnimation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.viewStyle.isShowErrorCodeAnimation.get()) {
                    ViewAnimationHelper.startShakeAnimation(PhoneNumberLoginActivity.this, binding.verifyCodeInclude.verifyCodeInput);
                    // Reset for the same reason as the number error flag, so a repeated wrong code
                    // shakes again.
                    viewModel.viewStyle.isShowErrorCodeAnimation.set(false);
                }
            }
        });
    }

    /**
     * Maps the spring value to both slide and fade: value 0 gives offsetY equal to the button
     * height and alpha 0, value 1 gives offset 0 and alpha 1, and 0.5 gives half the height and
     * alpha 0.5.
     */
    private void renderBtn() {
        float value = (float) mSpring.getCurrentValue();
        float offsetY = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, binding.resend.getHeight(), 0);
        binding.resend.setTranslationY(offsetY);
        binding.resend.setAlpha(value);
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to the phone page by resetting currentPage, which runs
        // the page-change callback and its reverse animation instead of closing the screen.
        if (viewModel.viewStyle.currentPage.get() == 1) {
            viewModel.viewStyle.currentPage.set(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
