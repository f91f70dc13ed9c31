/*
 * Runs a two-page phone login: first the user picks a calling code and types a number, and that
 * number's validity enables the next button; then a verification code is sent, and on success the
 * view switches to the code page and starts a 60-second resend countdown. On the code page, six
 * typed characters or a tap on next checks the code, then logs in with the check's verify result,
 * opening the main screen or, on a two-factor exception, the authenticator screen. The layout
 * binds to the public observables and ViewStyle. phoneNumber is written only by textWatcher and is
 * read by every send and check, so the number must be typed first.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanvaza.account.exception.NeedTwoFactorException;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.pojo.Country;
import com.lanvaza.plant.view.activity.AuthenticatorActivity;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.SelectCountryActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class PhoneLoginViewModel extends BaseViewModel {
    private static final String TAG = PhoneLoginViewModel.class.getSimpleName();
    /**
     * Request code for the country picker; onActivityResult acts only on results carrying it.
     */
    private static final int CODE_SELECT_COUNTRY = 100;
    /**
     * verifyCodeTextWatcher submits only when the text length equals this exactly, never at five
     * or seven characters.
     */
    private static final int VERIFY_CODE_LENGTH = 6;
    /**
     * 60 000 ms countdown in 1 000 ms ticks, so the resend label counts down in whole seconds from
     * about 59.
     */
    private static final long COUNT_DOWN_TIME = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    /**
     * Activity used to start other screens, read resources and strings, and finish the login
     * screen after success.
     */
    private BaseActivity context;

    /**
     * Calling code digits without the plus, "86" by default; textWatcher parses it as an int and
     * both requests prefix it with "+".
     */
    public ObservableField<String> countryCode;
    /**
     * Code-page description with the formatted number coloured, built by initVerificationCode.
     */
    public ObservableField<SpannableString> formatTelNumbers;
    public ObservableBoolean canResend;
    public ObservableField<String> resendStr;
    public ViewStyle viewStyle;
    private PhoneNumberUtil phoneNumberUtil;

    private CountDownTimer countDownTimer;
    /**
     * Latest formatted text from textWatcher, possibly with spaces or dashes; null until the first
     * edit.
     */
    private String phoneNumber;
    /**
     * Set by verifyCodeTextWatcher only when exactly six characters are present; goToNextStep
     * sends it from the code page.
     */
    private String verificationCode;

    public PhoneLoginViewModel(BaseActivity activity) {
        this.context = activity;
        phoneNumberUtil = PhoneNumberUtil.getInstance();

        countryCode = new ObservableField<>("86");
        formatTelNumbers = new ObservableField<>();
        canResend = new ObservableBoolean();
        resendStr = new ObservableField<>();
        viewStyle = new ViewStyle();
    }

    /**
     * 跳转到选择国家活动
     *
     * @param v 控件
     */
    public void onSelectCountyCode(View v) {
        context.startActivityForResult(SelectCountryActivity.newIntent(context), CODE_SELECT_COUNTRY);
    }

    /**
     * The current page decides the action: the number page sends a code with the progress spinner,
     * the code page checks the stored code.
     */
    public void goToNextStep(View v) {
        if (viewStyle.currentPage.get() == ViewStyle.PAGE_PHONE_NUMBER) {
            sendVerificationCode(true);
        } else {
            checkVerificationCodeAndLogin(verificationCode);
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode(boolean isShowProgress) {
        // Resends pass false, so the next button and spinner stay as they are while the request
        // runs.
        if (isShowProgress) {
            viewStyle.nextBtnVisibility.set(View.INVISIBLE);
            viewStyle.progressVisibility.set(View.VISIBLE);
        }

        // phoneNumber holds the formatter's output, so all but its digits are removed here (spaces,
        // and in some locales brackets and dashes). For example, "86" and "123 4567" give
        // "+861234567". It must already be set by textWatcher.
        String code = "+" + this.countryCode.get() + phoneNumber.replaceAll("\\D", "");
        subscribe(mAccountLogic.sendVerifyCode2(code)
                .delaySubscription(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (isShowProgress) {
                        viewStyle.progressVisibility.set(View.GONE);
                        viewStyle.nextBtnVisibility.set(View.VISIBLE);
                    }
                })
                .subscribe(aVoid -> {
                    // Only the first successful send switches pages and builds the code page; a
                    // resend's success already finds the code page and changes nothing, since
                    // onResendVerifyCode restarts the timer itself.
                    if (viewStyle.currentPage.get() == ViewStyle.PAGE_PHONE_NUMBER) {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_phone_login)
                                .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                                .putProps(R.string.a_eprop_category, R.string.a_category_success)
                                .trackEvent(R.string.a_event_send_verified_code);
                        viewStyle.errorMsgVisibility.set(View.INVISIBLE);
                        viewStyle.currentPage.set(ViewStyle.PAGE_VERIFICATION_CODE);
                        initVerificationCode();
                    }
                },
                throwable -> {
                    AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_phone_login)
                            .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                            .putProps(R.string.a_eprop_category, R.string.a_category_failure)
                            .trackEvent(R.string.a_event_send_verified_code);
                    // Both send failures (first send and resend) show the error text and raise the
                    // animation flag the layout observes.
                    viewStyle.errorMsgVisibility.set(View.VISIBLE);
                    viewStyle.isShowErrorNumberAnimation.set(true);
                }));
    }

    /**
     * 初始化验证码界面显示
     */
    private void initVerificationCode() {
        // Spaces become dashes, e.g. "123 4567" becomes "123-4567"; the span is then placed where
        // that text first appears in the formatted string, so its start plus 8 characters covers
        // it.
        String s = phoneNumber.trim().replaceAll(" ", "-");
        String verifyCodeDetail = String.format(context.getString(R.string.verify_code_detail), s);

        int spStartIndex = verifyCodeDetail.indexOf(s);
        int spEndIndex = spStartIndex + s.length();
        SpannableString sp = new SpannableString(verifyCodeDetail);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.plant_color_jungle)),
                spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        formatTelNumbers.set(sp);

        // The timer is created once and reused; cancelling before start makes each call restart
        // the count from 60 s instead of overlapping runs.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNT_DOWN_TIME, COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    canResend.set(false);
                    // Integer division floors the seconds, e.g. 59 400 ms left shows 59.
                    resendStr.set(String.format(context.getString(R.string.resend_util), millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Only the finished countdown enables resending and restores the plain resend
                    // label.
                    canResend.set(true);
                    resendStr.set(context.getResources().getString(R.string.resend));
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * 重新发送验证码
     *
     * @param view 控件
     */
    public void onResendVerifyCode(View view) {
        // Sends without the spinner and restarts the countdown at once, before the send succeeds;
        // countDownTimer must already exist, which initVerificationCode guarantees after a first
        // successful send.
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_phone_login)
                .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_resend_verified_code);
        sendVerificationCode(false);
        countDownTimer.start();
    }

    /**
     * 登录
     *
     * @param vCode 验证码
     */
    private void checkVerificationCodeAndLogin(String vCode) {
        viewStyle.nextBtnVisibility.set(View.INVISIBLE);
        viewStyle.progressVisibility.set(View.VISIBLE);

        String code = "+" + this.countryCode.get() + phoneNumber.replaceAll("\\D", "");
        // Checks the code, then logs in with getVerify() from the check result; the chain starts
        // 300 ms after subscribing and reports back on the main thread.
        subscribe(mAccountLogic.checkVerifyCode2(code, vCode)
                .flatMap(verifyVCodeRes -> mAccountLogic.loginWithVerificationCode(code, verifyVCodeRes.getVerify()))
                .delaySubscription(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // A two-factor error opens the authenticator with its token instead of showing
                    // the wrong-code animation.
                    if (throwable instanceof NeedTwoFactorException) {
                        String token = ((NeedTwoFactorException) throwable).getToken();
                        AuthenticatorActivity.goToTwoFactorAuthenticator(context, token, AuthenticatorActivity.FROM_PHONE);
                    } else {
                        viewStyle.isShowErrorCodeAnimation.set(true);
                    }
                })
                .doOnTerminate(() -> {
                    // Runs after both success and error, so the spinner never stays up.
                    viewStyle.progressVisibility.set(View.GONE);
                    viewStyle.nextBtnVisibility.set(View.VISIBLE);
                })
                .doOnNext(accountAuthRes -> goHomeActivity())
                .subscribe(new EmptyObserver()));
    }

    /**
     * Finishing the login activity keeps back navigation from returning to it once the main screen
     * opens.
     */
    private void goHomeActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored; nextBtnState is not recomputed
        // here, only on the next edit of the number.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_SELECT_COUNTRY) {
            Country country = (Country) data.getSerializableExtra("country");
            AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_phone_login)
                    .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .putProps(R.string.a_eprop_category, country.countryName)
                    .trackEvent(R.string.a_event_choose_country);
            // Stores the numeric calling code as text, e.g. 1 becomes "1".
            countryCode.set(country.callingCode + "");
        }
    }

    public TextWatcher verifyCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reaching exactly six characters stores the code, enables next and submits right
            // away; any other length disables next.
            if (s != null && s.length() == VERIFY_CODE_LENGTH) {
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_phone_login)
                        .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_input_verified_code);
                verificationCode = s.toString();
                viewStyle.nextBtnState.set(true);
                checkVerificationCodeAndLogin(s.toString());
            } else {
                viewStyle.nextBtnState.set(false);
            }
        }
    };

    public PhoneNumberFormattingTextWatcher textWatcher = new PhoneNumberFormattingTextWatcher() {
        @Override
        public synchronized void afterTextChanged(Editable s) {
            // The superclass formats the text first, so phoneNumber receives the formatted string,
            // not raw digits.
            super.afterTextChanged(s);
            phoneNumber = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence str, int start, int before, int count) {
            super.onTextChanged(str, start, before, count);

            try {
                // Maps the calling code to a region, e.g. 86 gives "CN", parses the raw text in
                // that region and enables next only for a valid number there.
                String region = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.get()));
                Phonenumber.PhoneNumber number = phoneNumberUtil.parse(str.toString(), region);

                viewStyle.nextBtnState.set(phoneNumberUtil.isValidNumberForRegion(number, region));
            } catch (NumberParseException e) {
                // Unparsable input disables next rather than keeping the last state.
                e.printStackTrace();
                viewStyle.nextBtnState.set(false);
            }
        }
    };

    /**
     * View state bound by the layout: next visible, error hidden, spinner gone, the number page,
     * and next disabled until a valid number is typed.
     */
    public static class ViewStyle {
        public static final int PAGE_PHONE_NUMBER = 0;
        public static final int PAGE_VERIFICATION_CODE = 1;

        public ObservableInt nextBtnVisibility;
        public ObservableInt errorMsgVisibility;
        public ObservableInt progressVisibility;
        public ObservableInt currentPage;
        public ObservableBoolean nextBtnState;
        public ObservableBoolean isShowErrorNumberAnimation;
        public ObservableBoolean isShowErrorCodeAnimation;

        public ViewStyle() {
            nextBtnVisibility = new ObservableInt(View.VISIBLE);
            errorMsgVisibility = new ObservableInt(View.INVISIBLE);
            progressVisibility = new ObservableInt(View.GONE);
            currentPage = new ObservableInt(PAGE_PHONE_NUMBER);
            nextBtnState = new ObservableBoolean(false);
            isShowErrorNumberAnimation = new ObservableBoolean();
            isShowErrorCodeAnimation = new ObservableBoolean();
        }
    }
}
