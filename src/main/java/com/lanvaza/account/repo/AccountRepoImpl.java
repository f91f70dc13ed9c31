/*
 * Implements the account repository by forwarding every operation, unchanged, to a network
 * implementation created in the constructor. Each method returns the Observable that the network
 * layer produces, so threading, empty-result behaviour and errors all come from that layer rather
 * than from this class. The class is package-private, so outside code reaches it only through the
 * factory's return type.
 */
package com.lanvaza.account.repo;

import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.account.response.AccountStatusRes;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.account.response.BindWeChatRes;
import com.lanvaza.account.response.JwtAuthRes;
import com.lanvaza.account.response.ThirdBindRes;
import com.lanvaza.account.response.VerifyVCodeRes;

import rx.Observable;

class AccountRepoImpl implements AccountRepo {
    /**
     * Delegate that performs all the work; it is assigned once in the constructor and never
     * replaced, so each instance has its own network implementation.
     */
    private AccountRepo mNetworkImpl;

    /**
     * Package-private, so instances are built through the factory; each construction creates a new
     * network delegate.
     */
    AccountRepoImpl() {
        mNetworkImpl = new AccountRepoNetworkImpl();
    }

    /**
     * Arguments pass through in the same order with no validation here, so null or empty
     * credentials reach the network layer as given.
     */
    @Override
    public Observable<AccountAuthRes> loginWithEmail(String email, String password) {
        return mNetworkImpl.loginWithEmail(email, password);
    }

    @Override
    public Observable<AccountAuthRes> loginWithPhone(String phone, String password) {
        return mNetworkImpl.loginWithPhone(phone, password);
    }

    @Override
    public Observable<AccountAuthRes> signupWithEmail(String email, String name, String password) {
        return mNetworkImpl.signupWithEmail(email, name, password);
    }

    @Override
    public Observable<AccountAuthRes> signupWithPhone(String phone, String name, String password, String vcode) {
        return mNetworkImpl.signupWithPhone(phone, name, password, vcode);
    }

    @Override
    public Observable<AccountAuthRes> autoSignup(String transferToken) {
        return mNetworkImpl.autoSignup(transferToken);
    }

    @Override
    public Observable<AccountAuthRes> loginWithPhone2(String phone, String vcode) {
        return mNetworkImpl.loginWithPhone2(phone, vcode);
    }

    /**
     * Returns the delegate's Observable directly without subscribing, so no request starts until
     * the caller subscribes.
     */
    @Override
    public Observable<AccountAuthRes> loginWithJwtAuth(String jwtAuth) {
        return mNetworkImpl.loginWithJwtAuth(jwtAuth);
    }

    @Override
    public Observable<AccountAuthRes> loginWithAd(String username, String password) {
        return mNetworkImpl.loginWithAd(username, password);
    }

    @Override
    public Observable<AccountAuthRes> loginWithAuthenticatorCode(String token, String authCode) {
        return mNetworkImpl.loginWithAuthenticatorCode(token, authCode);
    }

    @Override
    public Observable<JwtAuthRes> getJwtAuth() {
        return mNetworkImpl.getJwtAuth();
    }

    /**
     * Parameters are passed positionally, so the first argument here is what the interface
     * documents as the token and the second is what it documents as the credential id.
     */
    @Override
    public Observable<ThirdBindRes> bindThirdAccount(String code, String type) {
        return mNetworkImpl.bindThirdAccount(code, type);
    }

    @Override
    public Observable<BindWeChatRes> bindToWechat(String wechatAppId, String wechatCode) {
        return mNetworkImpl.bindToWechat(wechatAppId, wechatCode);
    }

    @Override
    public Observable<AccountWechatRes> checkWechatAccount(String wechatCode, String wechatId) {
        return mNetworkImpl.checkWechatAccount(wechatCode, wechatId);
    }

    @Override
    public Observable<Void> sendVerificationCode(String phone) {
        return mNetworkImpl.sendVerificationCode(phone);
    }

    @Override
    public Observable<Void> sendVerificationCode2(String phone) {
        return mNetworkImpl.sendVerificationCode2(phone);
    }

    /**
     * This is the sign-up code check; the variant named with a 2 below is a separate delegate
     * call, not an alias of this one.
     */
    @Override
    public Observable<VerifyVCodeRes> checkVerificationCode(String phone, String vcode) {
        return mNetworkImpl.checkVerificationCode(phone, vcode);

    }

    @Override
    public Observable<VerifyVCodeRes> checkVerificationCode2(String phone, String vcode) {
        return mNetworkImpl.checkVerificationCode2(phone, vcode);
    }

    @Override
    public Observable<Void> resetPasswordWithEmail(String email) {
        return mNetworkImpl.resetPasswordWithEmail(email);
    }

    @Override
    public Observable<Void> resetPasswordWithPhone(String password, String auth) {
        return mNetworkImpl.resetPasswordWithPhone(password, auth);
    }

    /**
     * Both arguments go through untouched, and whatever status object the delegate emits reaches
     * the caller as is.
     */
    @Override
    public Observable<AccountStatusRes> getAccountStatus(String credential, String mail) {
        return mNetworkImpl.getAccountStatus(credential, mail);
    }

    @Override
    public Observable<Void> bindAccountWithPhone(String phone, String verify) {
        return mNetworkImpl.bindAccountWithPhone(phone, verify);
    }

    @Override
    public Observable<Void> sendVerificationEmail(String mail) {
        return mNetworkImpl.sendVerificationEmail(mail);
    }

    /**
     * Unlike the other email operations, this one is typed Observable<Object>, matching the
     * interface and the delegate.
     */
    @Override
    public Observable<Object> sendActiveEmail(String mail) {
        return mNetworkImpl.sendActiveEmail(mail);
    }

    @Override
    public Observable<Void> addEmail(String mail) {
        return mNetworkImpl.addEmail(mail);
    }

    @Override
    public Observable<Void> deleteEmail(String mail) {
        return mNetworkImpl.deleteEmail(mail);
    }

    @Override
    public Observable<Void> setAsPrimaryEmail(String mail) {
        return mNetworkImpl.setAsPrimaryEmail(mail);
    }

    /**
     * Last delegation: forwards the transfer token alone, with no app credentials added at this
     * layer.
     */
    @Override
    public Observable<AccountAuthRes> loginWithTransferToken(String transferToken) {
        return mNetworkImpl.loginWithTransferToken(transferToken);
    }
}
