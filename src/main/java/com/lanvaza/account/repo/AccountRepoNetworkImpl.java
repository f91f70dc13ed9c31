/*
 * Turns each account operation into a call on the remote account API, obtained from the default
 * API factory on every call. The usual pattern is to fetch the API object, build a request object
 * from the caller's input (many of them also carry the app key and secret from the shared config),
 * and return the Observable the API gives back. When the API object is null, the method returns an
 * empty Observable that completes without emitting. Every result is set to subscribe on the RxJava
 * IO scheduler, so the request work runs off the subscribing thread. No state is kept between
 * calls.
 */
package com.lanvaza.account.repo;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.account.client.AccountApi;
import com.lanvaza.account.client.AccountApiFactory;
import com.lanvaza.account.client.EmailApi;
import com.lanvaza.account.request.AccountWechatReq;
import com.lanvaza.account.request.AutoSignUpReq;
import com.lanvaza.account.request.BindPhoneReq;
import com.lanvaza.account.request.BindWechatReq;
import com.lanvaza.account.request.EmailActiveReq;
import com.lanvaza.account.request.GetLoginVCodeReq;
import com.lanvaza.account.request.GetVCodeReq;
import com.lanvaza.account.request.JwtLoginReq;
import com.lanvaza.account.request.LoginWithVerificationCodeReq;
import com.lanvaza.account.request.ResetPasswordWithEmailReq;
import com.lanvaza.account.request.ResetPasswordWithPhoneReq;
import com.lanvaza.account.request.SignInAdReq;
import com.lanvaza.account.request.SignInEmailReq;
import com.lanvaza.account.request.SignInPhoneReq;
import com.lanvaza.account.request.SignUpWithEmailReq;
import com.lanvaza.account.request.SignUpWithPhoneReq;
import com.lanvaza.account.request.ThirdBindReq;
import com.lanvaza.account.request.TransferTokenReq;
import com.lanvaza.account.request.TwoFactorReq;
import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.account.response.AccountStatusRes;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.account.response.BindWeChatRes;
import com.lanvaza.account.response.JwtAuthRes;
import com.lanvaza.account.response.ThirdBindRes;
import com.lanvaza.account.response.VerifyVCodeRes;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Holds no fields; every dependency is looked up through AccountApiFactory.getDefault() inside
 * each method, so each call uses whatever API objects and config the factory returns at that
 * moment.
 */
class AccountRepoNetworkImpl implements AccountRepo {


    @Override
    public Observable<AccountAuthRes> loginWithEmail(String email, String password) {
        // Looked up per call rather than cached; if the factory has no account API, the null check
        // below avoids calling a method on a null reference.
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        // Fallback result: an Observable that completes without any item, so a subscriber gets
        // onCompleted but never an AccountAuthRes when the API is missing.
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            // The app key and secret from the shared config are sent together with the user's
            // email and password in one request object.
            SignInEmailReq req = new SignInEmailReq(config.getAppKey(), config.getAppSecret(), email, password);
            observable = account.signInWithEmail(req);
        }
        // subscribeOn makes the subscription, and so the API call's work, happen on an IO
        // scheduler thread; it also applies to the empty fallback, which then simply completes
        // there.
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> loginWithPhone(String phone, String password) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            // Same pattern as the email login, with the phone number in place of the email.
            SignInPhoneReq req = new SignInPhoneReq(config.getAppKey(), config.getAppSecret(), phone, password);
            observable = account.signInWithPhone(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> signupWithEmail(String email, String name, String password) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            // The name sits between the email and the password in the constructor's argument
            // order.
            SignUpWithEmailReq req = new SignUpWithEmailReq(config.getAppKey(), config.getAppSecret(), email,
                    name, password);
            observable = account.signUpWithEmail(req);
        }
        // Results are emitted on the IO thread and nothing here switches back, so callers that
        // need another thread must add observeOn themselves.
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> signupWithPhone(String phone, String name, String password, String vcode) {

        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            // The verification code travels in the same request as the sign-up details; nothing
            // here checks it beforehand.
            SignUpWithPhoneReq req = new SignUpWithPhoneReq(config.getAppKey(), config.getAppSecret(),
                    phone, name, password, vcode);
            observable = account.signUpWithPhone(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> autoSignup(String transferToken) {

        Observable<AccountAuthRes> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        if (null != account) {
            // The transfer token is the only user input; it is paired with the app key and secret.
            AutoSignUpReq signUpReq = new AutoSignUpReq(config.getAppKey(), config.getAppSecret(), transferToken);
            observable = account.signUpAuto(signUpReq);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> loginWithPhone2(String phone, String vcode) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            // Config is fetched only inside the branch here, so a missing API skips the config
            // lookup entirely.
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // Phone and code go to the login-with-code call rather than to a password sign-in.
            LoginWithVerificationCodeReq req = new LoginWithVerificationCodeReq(config.getAppKey(),
                    config.getAppSecret(),
                    phone, vcode);
            observable = account.loginWithVerificationCode(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> loginWithJwtAuth(String jwtAuth) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // The caller's JWT string is forwarded as given; it is not parsed or checked here.
            JwtLoginReq req = new JwtLoginReq(config.getAppKey(), config.getAppSecret(), jwtAuth);
            observable = account.loginWithJwtAuth(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> loginWithAd(String username, String password) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // Username and password are sent the same way as in the email login, through the
            // signInWithAd call.
            SignInAdReq req = new SignInAdReq(config.getAppKey(), config.getAppSecret(), username, password);
            observable = account.signInWithAd(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> loginWithAuthenticatorCode(String token, String authCode) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<AccountAuthRes> observable = Observable.empty();
        if (null != account) {
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // Expiry is ten minutes from now: TimeUnit.MINUTES.toMillis(10) is 600000 ms added to
            // the current time, so a clock reading of 1000 ms gives 601000 ms.
            Date expDate = new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10));
            // Builds a compact JWT whose only claim is client_id set to the app key, plus the
            // expiry above, signed with HS256 using the app secret's bytes as the HMAC key; a
            // fresh token is built on each call.
            String jwt = Jwts.builder()
                    .claim("client_id", config.getAppKey())
                    .setExpiration(expDate)
                    .signWith(SignatureAlgorithm.HS256, config.getAppSecret().getBytes())
                    .compact();
            // Argument order is the caller's token, the authenticator code, the constant string
            // "token", the app key, then the signed JWT; the app secret itself is not placed in
            // the request.
            TwoFactorReq req = new TwoFactorReq(
                    token, authCode, "token", config.getAppKey(), jwt);
            observable = account.signWithAuthenticatorCode(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<JwtAuthRes> getJwtAuth() {
        // Needs no input or config, and this class adds no app credentials to the call.
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<JwtAuthRes> observable = Observable.empty();
        if (null != account) {
            observable = account.getJwtAuth();
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ThirdBindRes> bindThirdAccount(String code, String type) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        Observable<ThirdBindRes> observable = Observable.empty();
        if (null != account) {
            // code and type are passed positionally as the request's third and fourth arguments,
            // after the app key and secret.
            ThirdBindReq req = new ThirdBindReq(config.getAppKey(), config.getAppSecret(), code, type);
            observable = account.bindThirdAccount(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BindWeChatRes> bindToWechat(String wechatAppId, String wechatCode) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        Observable<BindWeChatRes> observable = Observable.empty();
        if (null != account) {
            // The WeChat app id comes before the WeChat code, matching this method's parameter
            // order.
            BindWechatReq req = new BindWechatReq(config.getAppKey(), config.getAppSecret(),
                    wechatAppId, wechatCode);
            observable = account.bindWechatAccount(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountWechatRes> checkWechatAccount(String wechatCode, String wechatId) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        Observable<AccountWechatRes> observable = Observable.empty();
        if (null != account) {
            // The constructor gets the id before the code, the reverse of this method's parameter
            // order, so changing either order alone would mix up the two values.
            AccountWechatReq req = new AccountWechatReq(config.getAppKey(), config.getAppSecret(),
                    wechatId, wechatCode);
            observable = account.checkWechatAccount(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> sendVerificationCode(String phone) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<Void> observable = Observable.empty();
        if (null != account) {
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // Sign-up code request; the fourth argument is passed as null.
            GetVCodeReq req = new GetVCodeReq(config.getAppKey(), config.getAppSecret(), phone, null);
            observable = account.getSignUpVCode(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> sendVerificationCode2(String phone) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<Void> observable = Observable.empty();
        if (null != account) {
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // Same shape as the sign-up code request, but built as GetLoginVCodeReq and sent
            // through getLoginVCode, again with null as the fourth argument.
            GetLoginVCodeReq req = new GetLoginVCodeReq(config.getAppKey(), config.getAppSecret(),
                    phone, null);
            observable = account.getLoginVCode(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<VerifyVCodeRes> checkVerificationCode(String phone, String vcode) {

        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<VerifyVCodeRes> observable = Observable.empty();
        if (null != account) {
            // Phone and code are passed as separate arguments rather than wrapped in a request
            // object, and no app credentials are added.
            observable = account.verifySignUpVCode(phone, vcode);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<VerifyVCodeRes> checkVerificationCode2(String phone, String vcode) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<VerifyVCodeRes> observable = Observable.empty();
        if (null != account) {
            // Calls the login-code check with the fixed string "login" as an extra third argument.
            observable = account.verifyLoginVCode(phone, vcode, "login");
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> resetPasswordWithEmail(String email) {

        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<Void> observable = Observable.empty();
        if (null != account) {
            // Only the email is sent; unlike the sign-in requests, no app key or secret is
            // attached.
            ResetPasswordWithEmailReq req = new ResetPasswordWithEmailReq(email);
            observable = account.resetPasswordWithMail(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> resetPasswordWithPhone(String password, String auth) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<Void> observable = Observable.empty();
        if (null != account) {
            // The new password comes first, then the auth value, matching the constructor order of
            // ResetPasswordWithPhoneReq.
            ResetPasswordWithPhoneReq req = new ResetPasswordWithPhoneReq(password, auth);
            observable = account.resetPasswordWithPhone(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountStatusRes> getAccountStatus(String credential, String mail) {
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        Observable<AccountStatusRes> observable = Observable.empty();
        if (null != account) {
            // Both strings are passed straight through as separate arguments.
            observable = account.getAccountStatus(credential, mail);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> bindAccountWithPhone(String phone, String verify) {
        Observable<Void> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        if (null != account) {
            // No app credentials are added; the phone and the verify value form the entire
            // request.
            BindPhoneReq req = new BindPhoneReq(phone, verify);
            observable = account.bindPhone(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> sendVerificationEmail(String mailId) {
        Observable<Void> observable = Observable.empty();
        // The only method that uses the email API instead of the account API, so its null check
        // guards a different object.
        EmailApi email = AccountApiFactory.getDefault().getEmailApi();
        if (null != email) {
            // mailId is passed as a bare string, without a request object.
            observable = email.sendVerificationEmail(mailId);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Object> sendActiveEmail(String mail) {
        Observable<Object> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        if (null != account) {
            // EmailActiveReq wraps just the address; addEmail and setAsPrimaryEmail reuse the same
            // request type.
            EmailActiveReq req = new EmailActiveReq(mail);
            observable = account.sendActiveEmail(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> addEmail(String mail) {
        Observable<Void> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        if (null != account) {
            EmailActiveReq req = new EmailActiveReq(mail);
            observable = account.addEmail(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deleteEmail(String mail) {
        Observable<Void> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        if (null != account) {
            // Delete passes the address directly instead of wrapping it in EmailActiveReq as the
            // add and primary calls do.
            observable = account.deleteEmail(mail);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> setAsPrimaryEmail(String mail) {
        Observable<Void> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        if (null != account) {
            EmailActiveReq req = new EmailActiveReq(mail);
            observable = account.setAsPrimaryEmail(req);
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountAuthRes> loginWithTransferToken(String transferToken) {
        Observable<AccountAuthRes> observable = Observable.empty();
        AccountApi account = AccountApiFactory.getDefault().getAccountApi();
        if (null != account) {
            AccountConfig config = AccountApiFactory.getDefault().getConfig();
            // Takes the app key but not the secret, alongside the transfer token.
            TransferTokenReq req = new TransferTokenReq(config.getAppKey(), transferToken);
            observable = account.transferToken(req);
        }
        // As in every other method, the work is scheduled on the IO scheduler, and a missing API
        // yields an empty completion.
        return observable.subscribeOn(Schedulers.io());
    }
}
