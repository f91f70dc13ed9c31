/*
 * A view model for signing in with a Lanvaza account by phone number or by email. The activity's
 * data binding reads its observable fields. Two text watchers copy each edit into per-mode fields
 * and recompute whether the next button is enabled. The next button calls login, which runs one of
 * two Rx pipelines that toggle the progress spinner, report errors through observables, and on
 * success save the account and open MainActivity. A country is picked by starting
 * SelectCountryActivity for a result, which returns through onActivityResult and sets the calling
 * code used to prefix phone numbers. A two-factor challenge is passed to the listener with its
 * token.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanvaza.account.exception.NeedTwoFactorException;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.client.PlantApiException;
import com.lanvaza.plant.model.pojo.Country;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.SelectCountryActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * View model for signing in with a Lanvaza account by phone number or email. Each mode keeps
 * its own typed account, so switching modes brings back what was entered for that mode.
 */
public class LanvazaLoginViewModel extends BaseViewModel {

    private static final String TAG = LanvazaLoginViewModel.class.getSimpleName();
    /**
     * Request code given to startActivityForResult in onSelectCountyCode; onActivityResult acts
     * only on a result carrying this code together with RESULT_OK.
     */
    private static final int CODE_SELECT_COUNTRY = 100;
    /**
     * Minimum password length for enabling the next button: a 5-character password keeps it
     * disabled, and 6 characters can enable it if the account is also valid.
     */
    private static int PASSWORD_LENGTH = 6;

    private BaseActivity mContext;
    private LanvazaLoginListener mListener;
    private PlantUserLogic mPlantUserLogic;

    public ObservableInt cursorPosition;
    public ObservableBoolean nextBtnState;
    public ObservableBoolean isLoginFailed;
    /**
     * true: phone number; false: email
     */
    public ObservableBoolean isPhoneNumberLogin;
    public ObservableBoolean isRememberedAccount;
    public ObservableField<String> countryCode;
    public ObservableInt progressVisibility;
    public ObservableInt errorMsgVisibility;
    public ObservableInt nextBtnVisibility;
    public ObservableField<String> accountObservable;
    public ObservableField<String> loginFailedMessage;

    /**
     * Each mode keeps its own copy of the typed account. accountInputWatcher writes it for the
     * active mode only, and the login methods and switchLoginType read it.
     */
    private String emailAccount;
    /**
     * Set only by passwordInputWatcher, so it stays null until the password field first changes.
     */
    private String password;
    private String phoneAccount;

    public LanvazaLoginViewModel(BaseActivity context,
                                    LanvazaLoginListener listener) {
        mContext = context;
        mListener = listener;
        cursorPosition = new ObservableInt();
        nextBtnState = new ObservableBoolean();
        isLoginFailed = new ObservableBoolean();
        isPhoneNumberLogin = new ObservableBoolean();
        isRememberedAccount = new ObservableBoolean(false);
        // Calling code used until a country is chosen. loginWithPhoneNumber puts it directly
        // before the trimmed number, so "+86" and "123456" are sent as "+86123456".
        countryCode = new ObservableField<>("+86");
        progressVisibility = new ObservableInt(View.GONE);
        errorMsgVisibility = new ObservableInt(View.GONE);
        nextBtnVisibility = new ObservableInt(View.VISIBLE);
        accountObservable = new ObservableField<>();
        loginFailedMessage = new ObservableField<>();
        mPlantUserLogic = new PlantUserLogic();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Loads the saved accounts for both modes. isPhoneNumberLogin starts false, so a fresh
        // view model shows the email account first.
        phoneAccount = mPlantUserLogic.getLanvazaPhoneAccount();
        emailAccount = mPlantUserLogic.getPlantLanvazaEmailAccount();
        if (isPhoneNumberLogin.get()) {
            accountObservable.set(phoneAccount);
        } else {
            accountObservable.set(emailAccount);
        }
        // Marks the account as remembered only when the saved account for the current mode is
        // non-empty.
        isRememberedAccount.set(StringUtil.isNotEmpty(accountObservable.get()));
        cursorPosition.set(accountObservable.get().length());
    }

    public void onSelectCountyCode(View view) {
        mContext.startActivityForResult(SelectCountryActivity.newIntent(mContext),
                CODE_SELECT_COUNTRY);
    }

    /**
     * Flips the mode and shows that mode's own stored account, so text typed in one mode is not
     * lost by switching away and back.
     */
    public void switchLoginType(View view) {
        boolean isPhoneNumberType = isPhoneNumberLogin.get();
        isPhoneNumberLogin.set(!isPhoneNumberType);

        if (isPhoneNumberLogin.get()) {
            accountObservable.set(phoneAccount);
        } else {
            accountObservable.set(emailAccount);
        }
        // The category is read after the flip, so it records the mode being switched to.
        int category = isPhoneNumberLogin.get() ? R.string.a_category_phone : R.string.a_category_email;
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_tb_login)
                .putProps(R.string.a_eprop_type, R.string.a_type_tbaccount)
                .putProps(R.string.a_eprop_category, category)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_switch_login_method);
        cursorPosition.set(accountObservable.get().length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK, the result intent is expected to carry a Country under the "country"
        // extra.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_SELECT_COUNTRY) {
            Country country = (Country) data.getSerializableExtra("country");
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_tb_login)
                    .putProps(R.string.a_eprop_type, R.string.a_type_tbaccount)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .putProps(R.string.a_eprop_category, country.countryName)
                    .trackEvent(R.string.a_event_choose_country);
            // Builds the displayed and submitted prefix from the calling code, e.g. callingCode 44
            // becomes "+44".
            countryCode.set("+" + country.callingCode);
        }
    }

    public void login(View view) {
        if (isPhoneNumberLogin.get()) {
            loginWithPhoneNumber();
        } else {
            loginWithEmail();
        }
    }

    public TextWatcher accountInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the edit only into the active mode's field, so the other mode's account stays
            // untouched.
            if (isPhoneNumberLogin.get()) {
                phoneAccount = s.toString();
            } else {
                emailAccount = s.toString();
            }
            accountObservable.set(s.toString());
            // Enabled when the password is non-blank and at least PASSWORD_LENGTH long, and the
            // current mode's account is a phone number or an email respectively.
            nextBtnState.set(StringUtil.isNotBlank(password)
                             && password.length() >= PASSWORD_LENGTH
                             && (isPhoneNumberLogin.get() ? StringUtil.isPhoneNumber(phoneAccount) : StringUtil.isEmail(emailAccount)));
        }
    };

    public TextWatcher passwordInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Password and account validity together decide the button state, so both watchers
            // recompute it.
            password = s.toString();
            // This check uses the new text's length. For example, "abcdef" with an email account
            // that StringUtil.isEmail accepts enables the button, while "abcde" does not.
            nextBtnState.set(s.length() >= PASSWORD_LENGTH
                             && (isPhoneNumberLogin.get() ? StringUtil.isPhoneNumber(phoneAccount) : StringUtil.isEmail(emailAccount)));
        }
    };

    private void loginWithEmail() {
        // INVISIBLE keeps the button's layout space while the spinner shows, so the screen does
        // not shift.
        nextBtnVisibility.set(View.INVISIBLE);
        progressVisibility.set(View.VISIBLE);
        // The email is trimmed of surrounding spaces before it is sent, and the password is sent
        // exactly as typed.
        subscribe(mAccountLogic.loginWithEmail(emailAccount.trim(), password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (throwable instanceof NeedTwoFactorException) {
                        String token = ((NeedTwoFactorException) throwable).getToken();
                        mListener.signInTwoFactor(token);
                    } else if (throwable instanceof PlantApiException) {
                        errorMsgVisibility.set(View.VISIBLE);
                        isLoginFailed.set(true);
                        String message = ((PlantApiException) throwable).getErrorMessage(mContext);
                        loginFailedMessage.set(message);
                    } else {
                        errorMsgVisibility.set(View.VISIBLE);
                        isLoginFailed.set(true);
                        loginFailedMessage.set(mContext.getString(R.string.msg_network_error));
                    }
                })
                .doOnTerminate(() -> {
                    nextBtnVisibility.set(View.VISIBLE);
                    progressVisibility.set(View.GONE);
                })
                .doOnNext(accountAuthRes -> {
                    AnalyticsUtil.make()
                            .putProps(R.string.a_eprop_page, R.string.a_page_tb_login)
                            .putProps(R.string.a_eprop_type, R.string.a_type_tbaccount)
                            .putProps(R.string.a_eprop_category, R.string.a_category_email)
                            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                            .trackEvent(R.string.a_event_login_plant);
                    errorMsgVisibility.set(View.GONE);
                    isLoginFailed.set(false);
                    mPlantUserLogic.setPlantLanvazaEmailAccount(emailAccount);
                    goHomeActivity();
                })
                .subscribe(new EmptyObserver()));
    }

    /**
     * Same flow as loginWithEmail, except that the country code is placed before the trimmed phone
     * number.
     */
    private void loginWithPhoneNumber() {
        nextBtnVisibility.set(View.INVISIBLE);
        progressVisibility.set(View.VISIBLE);
        subscribe(mAccountLogic.loginWithPhone(countryCode.get() + phoneAccount.trim(), password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (throwable instanceof NeedTwoFactorException) {
                        String token = ((NeedTwoFactorException) throwable).getToken();
                        mListener.signInTwoFactor(token);
                    } else if (throwable instanceof PlantApiException) {
                        errorMsgVisibility.set(View.VISIBLE);
                        isLoginFailed.set(true);
                        String message = ((PlantApiException) throwable).getErrorMessage(mContext);
                        loginFailedMessage.set(message);
                    } else {
                        errorMsgVisibility.set(View.VISIBLE);
                        isLoginFailed.set(true);
                        loginFailedMessage.set(mContext.getString(R.string.msg_network_error));
                    }
                })
                .doOnTerminate(() -> {
                    nextBtnVisibility.set(View.VISIBLE);
                    progressVisibility.set(View.GONE);
                })
                .doOnNext(accountAuthRes -> {
                    AnalyticsUtil.make()
                            .putProps(R.string.a_eprop_page, R.string.a_page_tb_login)
                            .putProps(R.string.a_eprop_type, R.string.a_type_tbaccount)
                            .putProps(R.string.a_eprop_category, R.string.a_category_phone)
                            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                            .trackEvent(R.string.a_event_login_plant);
                    errorMsgVisibility.set(View.GONE);
                    isLoginFailed.set(false);
                    // Saves only the typed number, without the country code, so onCreate later
                    // restores just the local part.
                    mPlantUserLogic.setPlantLanvazaPhoneAccount(phoneAccount);
                    goHomeActivity();
                })
                .subscribe(new EmptyObserver()));
    }

    /**
     * Starts MainActivity; the login activity is not finished here.
     */
    private void goHomeActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Binding adapter for a "section" attribute that places the EditText caret at the given
     * offset. The values in cursorPosition are account lengths, which means the end of the text.
     */
    @BindingAdapter(value = {"section"})
    public static void setEditTextSection(EditText editText, int position) {
        editText.setSelection(position);
    }

    /**
     * Callback to the host, which receives the token from NeedTwoFactorException to continue a
     * two-factor sign-in.
     */
    public interface LanvazaLoginListener {
        void signInTwoFactor(String token);
    }
}
