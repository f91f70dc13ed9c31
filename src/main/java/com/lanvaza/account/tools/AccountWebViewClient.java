/*
 * Intercepts WebView navigations to two login-redirect authorities and turns them into logins or
 * commands instead of page loads. shouldOverrideUrlLoading parses the URL and asks
 * shouldHandleUrl; a true result stops the WebView loading it, and otherwise the default
 * WebViewClient decision applies. Logins run asynchronously through AccountLogic, and the optional
 * Listener is told about them.
 */
package com.lanvaza.account.tools;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.utils.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AccountWebViewClient extends WebViewClient {
    private static final String TAG = "AccountWebViewClient";

    /**
     * Created once per client; every login this client starts goes through this instance.
     */
    private final AccountLogic mAccountLogic;
    private final Listener mListener;

    /**
     * Callbacks to the hosting screen. onHandleUrl fires for either recognised authority before
     * its parameters are read; onLoginComplete fires on the main thread after a login response
     * arrives.
     */
    public static interface Listener {
        public void onHandleUrl(Uri uri);

        public void onLoginComplete();

        public void onGetCommand(String command, String... args);
    }

    /**
     * With no listener, recognised URLs still start logins, but nothing is notified.
     */
    public AccountWebViewClient() {
        this(null);
    }

    public AccountWebViewClient(Listener listener) {
        this.mAccountLogic = new AccountLogic();
        this.mListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldHandleUrl(Uri.parse(url)) ? true : super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Returns true only when the URI carried something that was acted on. For example, an account
     * URI with neither access_token nor command still calls onHandleUrl but returns false, so the
     * WebView loads it normally.
     */
    private boolean shouldHandleUrl(Uri uri) {
        boolean handled = false;

        // Public login redirect: carries either an access token or a command
        if ("account".equals(uri.getAuthority())) {
            if (mListener != null) mListener.onHandleUrl(uri);

            String accessToken = uri.getQueryParameter("access_token");
            String command = uri.getQueryParameter("command");

            // access_token takes precedence, so when both parameters are present the command is
            // ignored.
            if (accessToken != null) {
                this.mAccountLogic
                        .loginWithAccessToken(accessToken)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<AccountAuthRes>() {
                            @Override
                            public void call(AccountAuthRes response) {
                                if (mListener != null) mListener.onLoginComplete();
                            }
                        })
                        .subscribe(
                                new Action1<AccountAuthRes>() {
                                    @Override
                                    public void call(AccountAuthRes response) {
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Logger.e(TAG, "fail to login", throwable);
                                    }
                                });

                // The URL is claimed as soon as the request starts, before the login result is
                // known.
                handled = true;
            } else if (command != null) {
                // Only the command name is passed; the varargs array is empty.
                if (mListener != null) mListener.onGetCommand(command);

                handled = true;
            }
        } else if ("account.privateLogin.example".equals(uri.getAuthority())) {
            // Private deployment login redirect: carries a transfer code
            if (mListener != null) mListener.onHandleUrl(uri);

            String code = uri.getQueryParameter("code");

            // An empty code is treated like a missing one, so the URL falls through to normal
            // loading.
            if (code != null && code.length() > 0) {
                this.mAccountLogic
                        .loginWithTransferToken(code)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<AccountAuthRes>() {
                            @Override
                            public void call(AccountAuthRes response) {
                                if (mListener != null) mListener.onLoginComplete();
                            }
                        })
                        .subscribe(
                                new Action1<AccountAuthRes>() {
                                    @Override
                                    public void call(AccountAuthRes response) {
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Logger.e(TAG, "fail to login", throwable);
                                    }
                                });

                handled = true;
            }
        }

        return handled;
    }

}
