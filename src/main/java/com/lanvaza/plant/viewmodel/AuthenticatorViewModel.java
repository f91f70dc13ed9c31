/*
 * Drives the two-step verification screen: a text watcher waits for a six-character code, records
 * an analytics event, stores the code and starts a login with the token and that code. While the
 * request runs, the progress indicator replaces the next button, and both are restored when the
 * request ends either way. An error raises the error-animation flag and is logged, and a result
 * opens MainActivity. The request goes through subscribe, so the base class's onDestroy cancels it
 * with the screen.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.R;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class AuthenticatorViewModel extends BaseViewModel {

  private Context mContext;
  private String mToken;
  private String twoFactorCode;
  /**
   * Hides the base class field of the same name, so every call in this class uses this separate
   * instance.
   */
  private AccountLogic mAccountLogic;
  private static final String TAG = AuthenticatorViewModel.class.getSimpleName();
  private static final int VERIFY_CODE_LENGTH = 6;
  /**
   * Chooses the analytics page and type: 0 and 1 each have their own pair of resources, and any
   * other value takes the third pair.
   */
  private int from;

  public ObservableBoolean nextBtnState;
  public ObservableBoolean isShowErrorCodeAnimation;
  public ObservableInt nextBtnVisibility, progressVisibility;

  public AuthenticatorViewModel(Context context, String token, int from) {
    this.mContext = context;
    this.mToken = token;
    this.from = from;
    this.mAccountLogic = new AccountLogic();
    this.nextBtnState = new ObservableBoolean();
    this.isShowErrorCodeAnimation = new ObservableBoolean();
    this.nextBtnVisibility = new ObservableInt(View.VISIBLE);
    this.progressVisibility = new ObservableInt(View.GONE);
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
      // Only an exact length of six triggers a login. After typing "12345" the button stays
      // disabled, and the sixth digit sends "123456" at once without a tap.
      if (s != null && s.length() == VERIFY_CODE_LENGTH) {
        int pageId = 0, typeId = 0;
        if (from == 0) {
          pageId = R.string.a_page_phone_login;
          typeId = R.string.a_type_phone;
        } else if (from == 1) {
          pageId = R.string.a_page_thirdpt_login;
          typeId = R.string.a_type_third_party;
        } else {
          pageId = R.string.a_page_tb_login;
          typeId = R.string.a_type_tbaccount;
        }
        AnalyticsUtil.make()
            .putProps(R.string.a_eprop_page, pageId)
            .putProps(R.string.a_eprop_type, typeId)
            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
            .trackEvent(R.string.a_event_double_verification);
        twoFactorCode = s.toString();
        nextBtnState.set(true);
        checkAuthenticatorCodeAndLogin();
      } else {
        nextBtnState.set(false);
      }
    }
  };

  private void checkAuthenticatorCodeAndLogin() {
    progressVisibility.set(View.VISIBLE);
    nextBtnVisibility.set(View.GONE);
    // observeOn comes before the doOn steps so the observable fields and startActivity are touched
    // on the main thread. doOnTerminate fires after both completion and error, so the button
    // always comes back.
    subscribe(mAccountLogic
        .loginWithAuthenticatorCode(mToken, twoFactorCode)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> {
          isShowErrorCodeAnimation.set(true);
          Logger.e(TAG, throwable.getCause(), throwable);
        })
        .doOnTerminate(() -> {
          progressVisibility.set(View.GONE);
          nextBtnVisibility.set(View.VISIBLE);
        })
        .doOnNext(accountAuthRes -> {
          goHomeActivity();
        }).subscribe(new EmptyObserver<>()));
  }

  private void goHomeActivity() {
    Intent intent = new Intent(mContext, MainActivity.class);
    mContext.startActivity(intent);
  }

  public void onClickNextView(View view) {
    // Resends whatever code the watcher stored last.
    checkAuthenticatorCodeAndLogin();
  }

}
