/*
 * Handles WeChat SDK callbacks and turns a successful WeChat authorization into a sign-in for the
 * app. onCreate passes the launching intent to WXAgent, with this activity as the
 * IWXAPIEventHandler. An auth response carrying a code goes to AccountLogic.loginWithWechat.
 * Depending on the returned tokens, the user then goes straight to MainActivity, to the two-factor
 * screen, or through autoSignUp first. Every route that reaches MainActivity records the same
 * analytics event and finishes this activity.
 */
package com.lanvaza.plant.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.plant.view.activity.AuthenticatorActivity;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import io.jsonwebtoken.impl.Base64UrlCodec;

import java.nio.charset.Charset;

import rx.android.schedulers.AndroidSchedulers;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Compared with BaseResp.errCode in onResp, where any value other than ERR_OK, including a
     * cancel or a denial, is treated as a failed login.
     */
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;
    public static final int ERR_AUTH_DENIED = -4;
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Created once per activity instance and shared by the login call and the auto sign-up call.
     */
    private AccountLogic mAccountLogic;

    public WXEntryActivity() {
        mAccountLogic = new AccountLogic();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WXAgent receives the intent together with this handler, so the SDK response is delivered
        // to onReq or onResp on this activity.
        WXAgent.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // do nothing
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth responses lead to navigation; any other response type just closes the
        // activity, with no analytics event and no MainActivity launch.
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == ERR_OK) {
                String code = ((SendAuth.Resp) baseResp).code;
                signIn(code);
            } else {
                // A failed authorization still goes to MainActivity, but with the failure flag set
                // so that screen can react to it.
                goHomeActivity(true);
            }
        } else {
            finish();
        }
    }

    /**
     * Logs the third-party login event on both success and failure, then opens MainActivity with
     * the outcome in "isWeChatLoginFailed". It finishes this activity so that Back does not return
     * to it.
     */
    private void goHomeActivity(boolean isLoginFailed) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_thirdpt_login)
                .putProps(R.string.a_eprop_type, R.string.a_type_third_party)
                .putProps(R.string.a_eprop_category, R.string.a_category_wechat)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_login_plant);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isWeChatLoginFailed", isLoginFailed);
        startActivity(intent);
        finish();
    }

    private void signIn(String code) {
        // The result is observed on the main thread because the handlers start activities. A login
        // error sends the user home with the failure flag, and onNext branches on which token the
        // response holds.
        mAccountLogic.loginWithWechat(code, "YOUR_WECHAT_APP_ID")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> goHomeActivity(true))
                .doOnNext((AccountWechatRes accountWechatRes) -> {
                    final String verifyToken = accountWechatRes.getVerify();
                    String token = accountWechatRes.getAccess_token();
                    Logger.d(TAG, token + "    " + verifyToken);
                    // An access token means the account is already linked and signed in. Without
                    // one, the verify token decides between two-factor authentication and auto
                    // sign-up.
                    if (token != null) {
                        // 已经是关联域之后就可以直接进入首页了
                        goHomeActivity(false);
                    } else if (verifyToken != null) {
                        if (checkIsTwoFactor(verifyToken)) {
                            // This activity is finished only after the authenticator is launched.
                            // AuthenticatorActivity.FROM_WX tells that screen where the flow came
                            // from.
                            AuthenticatorActivity.goToTwoFactorAuthenticator(this, verifyToken, AuthenticatorActivity.FROM_WX);
                            finish();
                        } else {
                            weChatSignIn(verifyToken);
                        }
                    }
                })
                .subscribe(new EmptyObserver());
    }

    /**
     * Reads the verify token as dot-separated parts, JWT style. The second part is
     * base64url-decoded as UTF-8 text, and the result is true when that text contains "login". For
     * "h.p.s", only "p" is decoded. The token must have at least one dot, or the index 1 lookup
     * fails.
     */
    private boolean checkIsTwoFactor(String verifyToken) {
        final String payloadStr = verifyToken.split("\\.")[1];
        Base64UrlCodec base64UrlCodec = new Base64UrlCodec();
        final byte[] payloadData = base64UrlCodec.decode(payloadStr);
        final String payload = new String(payloadData, Charset.forName("UTF-8"));
        return payload.contains("login");
    }

    private void weChatSignIn(String wechatToken) {
        // Exchanges the verify token for an account through autoSignUp and goes home without the
        // failure flag when it succeeds. Unlike signIn, an error here is only logged and does not
        // navigate.
        mAccountLogic.autoSignUp(wechatToken)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> { Logger.e(TAG, throwable.getCause(), throwable); })
                .doOnNext((AccountAuthRes user) -> goHomeActivity(false))
                .subscribe(new EmptyObserver());
    }
}
