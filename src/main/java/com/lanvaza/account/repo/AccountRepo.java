package com.lanvaza.account.repo;

import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.account.response.AccountStatusRes;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.account.response.BindWeChatRes;
import com.lanvaza.account.response.JwtAuthRes;
import com.lanvaza.account.response.ThirdBindRes;
import com.lanvaza.account.response.VerifyVCodeRes;

import rx.Observable;

/**
 * Account operations exposed as rx Observables. The implementation in this package returns an
 * empty Observable when no API client is available. That Observable completes with no item and no
 * error, so callers must handle completion without a value.
 */
public interface AccountRepo {

    /**
     * jwt login
     *
     * @param jwtAuth jwtAuth
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithJwtAuth(String jwtAuth);

    /**
     * sign in with username and password
     *
     * @param username username
     * @param password password
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithAd(String username, String password);

    /**
     * sign in with email and password
     *
     * @param email    email
     * @param password password
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithEmail(String email, String password);

    /**
     * sign in with phone and password
     *
     * @param phone    phone
     * @param password password
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithPhone(String phone, String password);

    /**
     * sign up with email
     *
     * @param email    email
     * @param name     name
     * @param password password
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> signupWithEmail(String email, String name, String password);

    /**
     * signup with phone
     *
     * @param phone    phone
     * @param name     name
     * @param password password
     * @param vcode    vcode
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> signupWithPhone(String phone, String name, String password, String vcode);

    /**
     * autoSignup
     *
     * @param transferToken transferToken auth for sign up
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> autoSignup(String transferToken);

    /**
     * signup/signin with phone and login code
     *
     * @param phone phone
     * @param vcode vcode auth for sign up/in
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithPhone2(String phone, String vcode);

    /**
     * sign in with authenticator code
     *
     * @param token    token
     * @param authCode two factor auth code
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithAuthenticatorCode(String token, String authCode);

    /**
     * Takes no arguments, and the request sends neither app key nor app secret.
     */
    Observable<JwtAuthRes> getJwtAuth();

    /**
     * bind third account
     *
     * @param token        token
     * @param credentialId credential id
     * @return ThirdBindRes
     */
    Observable<ThirdBindRes> bindThirdAccount(String token, String credentialId);

    /**
     * bind wechat
     *
     * @param appId      appId
     * @param wechatCode wechatCode
     * @return BindWeChatRes
     */
    Observable<BindWeChatRes> bindToWechat(String appId, String wechatCode);

    /**
     * check wechat account
     *
     * @param wechatCode wechatCode
     * @param wechatId   wechatId
     * @return AccountWechatRes
     */
    Observable<AccountWechatRes> checkWechatAccount(String wechatCode, String wechatId);

    /**
     * get phone vcode
     *
     * @param phone phone
     * @return void
     */
    Observable<Void> sendVerificationCode(String phone);

    /**
     * Like sendVerificationCode, but it calls the login-code endpoint instead of the sign-up one.
     * Check the code with checkVerificationCode2.
     */
    Observable<Void> sendVerificationCode2(String phone);

    /**
     * verify vcode
     *
     * @param phone vcode verify phone
     * @param vcode vcode verify code
     * @return VerifyVCodeRes
     */
    Observable<VerifyVCodeRes> checkVerificationCode(String phone, String vcode);

    /**
     * Checks a code from sendVerificationCode2. The implementation also sends the literal purpose
     * "login" with the code.
     */
    Observable<VerifyVCodeRes> checkVerificationCode2(String phone, String vcode);

    /**
     * reset password with email
     *
     * @param email email
     * @return void
     */
    Observable<Void> resetPasswordWithEmail(String email);

    /**
     * reset password with phone
     *
     * @param password new password
     * @param auth     auth for phone
     * @return void
     */
    Observable<Void> resetPasswordWithPhone(String password, String auth);

    Observable<AccountStatusRes> getAccountStatus(String credential, String mail);

    Observable<Void> bindAccountWithPhone(String phone, String verify);

    Observable<Void> sendVerificationEmail(String mail);

    /**
     * Unlike the other email calls, this emits Object rather than Void, so subscribers may receive
     * a response item.
     */
    Observable<Object> sendActiveEmail(String mail);

    Observable<Void> addEmail(String mail);

    Observable<Void> deleteEmail(String mail);

    Observable<Void> setAsPrimaryEmail(String mail);

    /**
     * login apps with transfer token
     *
     * @param transferToken transfer token
     * @return AccountAuthRes
     */
    Observable<AccountAuthRes> loginWithTransferToken(String transferToken);
}
