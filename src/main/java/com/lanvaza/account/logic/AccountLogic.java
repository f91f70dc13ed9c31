/*
 * Wraps the account repository's login, signup, verification and email calls as RxJava Observables
 * and keeps the resulting session in shared preferences. Every login and signup stream passes
 * through processAuthResponse, which caches the entered account, turns a two-factor response into
 * a NeedTwoFactorException, and otherwise stores the access token and user fields. getAccessToken,
 * getUserId and getUser read those values back, and isLogin tests them. A static SimpleUser caches
 * the user across instances. The remaining methods build web login, two-factor and third-party
 * login URLs from the configured account server address.
 */
package com.lanvaza.account.logic;

import android.net.Uri;

import com.lanvaza.account.AccountConfig;
import com.lanvaza.account.client.AccountApiFactory;
import com.lanvaza.account.exception.NeedTwoFactorException;
import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.account.repo.AccountRepo;
import com.lanvaza.account.repo.AccountRepoFactory;
import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.account.response.AccountStatusRes;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.account.response.BindWeChatRes;
import com.lanvaza.account.response.JwtAuthRes;
import com.lanvaza.account.response.ThirdBindRes;
import com.lanvaza.account.response.VerifyVCodeRes;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;
import com.lanvaza.utils.UriHelper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class AccountLogic {

    private static final String TAG = "AccountLogic";

    /**
     * Written to the app-wide preferences by processAuthResponse, while the token and user keys
     * below go to the user preferences.
     */
    public static final String SP_ACCOUNT = "account";
    public static final String SP_ACCESS_TOKEN = "tb_access_token";
    public static final String SP_USER_ID = "tb_user_id";
    private static final String SP_USER_NAME = "tb_user_name";
    private static final String SP_AVATAR_URL = "tb_avatar_url";

    private static final String REGION_US = "us";
    private static final String SP_REGION = "server_location";
    private static final int SPV_SERVER_CHINA = 0;
    private static final int SPV_SERVER_OVERSEA = 1;

    /**
     * Static, so every AccountLogic instance shares one cached user; persistUser sets it, or
     * getUser builds it lazily.
     */
    private static SimpleUser mPersistedUser = null;

    /**
     * Every repository call in this class goes through here, so a subclass can override it to
     * supply a different AccountRepo.
     */
    protected AccountRepo getAccountRepo() {
        return AccountRepoFactory.createAccountRepo();
    }

    public Observable<AccountStatusRes> getAccountStatus(String account) {
        String phoneNum = null, email = null;
        // Anything that is neither a phone number nor an email address leaves both arguments null
        // for the repository.
        if (StringUtil.isChinaPhoneNumber(account) || StringUtil.isInternationalPhoneNumber(account)) {
            phoneNum = account;
        } else if (StringUtil.isEmail(account)) {
            email = account;
        }

        return getAccountRepo().getAccountStatus(phoneNum, email);
    }

    public Observable<AccountAuthRes> loginWithJwtAuth(String jwtAuth) {
        // No account is passed, so processAuthResponse writes null under SP_ACCOUNT, which Android
        // SharedPreferences treats as removing the key.
        return getAccountRepo().loginWithJwtAuth(jwtAuth).compose(processAuthResponse(null));
    }

    public Observable<AccountAuthRes> loginWithEmail(String account, String password) {
        return getAccountRepo().loginWithEmail(account, password).compose(processAuthResponse(account));
    }

    public Observable<AccountAuthRes> loginWithPhone(String account, String password) {
        return getAccountRepo().loginWithPhone(account, password).compose(processAuthResponse(account));
    }

    public Observable<AccountAuthRes> loginWithVerificationCode(String account, String code) {
        // Code login uses the repository's loginWithPhone2 endpoint but caches the account the
        // same way password login does.
        return getAccountRepo().loginWithPhone2(account, code).compose(processAuthResponse(account));
    }

    public Observable<AccountAuthRes> loginWithAd(String account, String code) {
        return getAccountRepo().loginWithAd(account, code).compose(processAuthResponse(account));
    }

    public Observable<AccountWechatRes> loginWithWechat(String wechat_code, String wechat_appId) {
        // The stream stays typed as AccountWechatRes; the generic transformer accepts it only
        // because that type extends AccountAuthRes.
        return getAccountRepo().checkWechatAccount(wechat_code, wechat_appId).compose(this.processAuthResponse(null));
    }

    public Observable<AccountAuthRes> loginWithAuthenticatorCode(String token,
                                                                 String authenticateCode) {
        // Runs through processAuthResponse with no account to cache, so a response that again
        // carries a token fails with NeedTwoFactorException.
        return getAccountRepo().loginWithAuthenticatorCode(token, authenticateCode).compose(this.processAuthResponse(null));
    }

    public Observable<AccountAuthRes> signupWithEmail(String account,
                                                      String name,
                                                      String password) {
        return getAccountRepo().signupWithEmail(account, name, password).compose(processAuthResponse(account));
    }

    public Observable<AccountAuthRes> signupWithPhone(String account,
                                                      String name,
                                                      String password,
                                                      String vcode) {
        return getAccountRepo().signupWithPhone(account, name, password, vcode).compose(processAuthResponse(account));
    }

    public Observable<AccountAuthRes> autoSignUp(String jwt) {
        return getAccountRepo().autoSignup(jwt).compose(processAuthResponse(null));
    }

    /**
     * 处理登录、注册网络请求结果，包括token与用户信息的持久化。该方法兼容登录、注册等所有涉及Token回传的端点。
     *
     * @param accountToCache 需要持久化的账号，可能是邮箱地址也可能是手机号
     */
    private <T extends R, R extends AccountAuthRes> Observable.Transformer<T, R> processAuthResponse(final String accountToCache) {
        // Null responses are dropped, so a null upstream item completes the stream without
        // emitting; the final identity map only widens the stream type from T to R.
        return (observable) -> observable.filter((r) -> r != null)
                .doOnNext((response) -> {
                    // 缓存账号
                    SharedPrefProvider.getAppSharedPref().edit().putString(SP_ACCOUNT, accountToCache).apply();

                    String token = response.getToken();
                    // A non-empty token means a second factor is required; throwing inside
                    // doOnNext turns it into onError carrying that token, and neither the access
                    // token nor the user is saved.
                    if (!StringUtil.isEmpty(token)) {
                        // 该用户开启了双因素验证，需要在收到验证码后再进行登录
                        throw new NeedTwoFactorException(token);
                    }

                    // 保存access-token
                    setAccessToken(response.getAccess_token());
                    // 保存用户信息
                    if (response.getUser() != null) {
                        persistUser(response.getUser());
                    }
                }).map((r) -> r);
    }

    //存储用户信息
    public void persistUser(SimpleUser user) {
        // A null user changes nothing, including the cached mPersistedUser.
        if (user != null) {
            setUserId(user.get_id());
            setUserName(user.getName());
            setAvatarUrl(user.getAvatarUrl());

            // Updating the static cache together with the preferences keeps getUser consistent
            // with what was just written.
            mPersistedUser = user;
        }
    }

    public SimpleUser getUser() {
        // When the static cache is empty, for example in a new process, the user is rebuilt from
        // preferences; fields that were never stored come back as empty strings, not null.
        if (mPersistedUser == null) {
            SimpleUser user = new SimpleUser();
            user.set_id(getUserId());
            user.setName(getUserName());
            user.setAvatarUrl(getAvatarUrl());

            mPersistedUser = user;
        }
        return mPersistedUser;
    }

    private void setUserId(String userId) {
        SharedPrefProvider.getUserSharedPref().edit().putString(SP_USER_ID, userId).apply();
    }

    public String getUserId() {
        return SharedPrefProvider.getUserSharedPref().getString(SP_USER_ID, "");
    }

    private void setUserName(String name) {
        SharedPrefProvider.getUserSharedPref().edit().putString(SP_USER_NAME, name).apply();
    }

    private String getUserName() {
        return SharedPrefProvider.getUserSharedPref().getString(SP_USER_NAME, "");
    }

    private void setAvatarUrl(String url) {
        SharedPrefProvider.getUserSharedPref().edit().putString(SP_AVATAR_URL, url).apply();
    }

    private String getAvatarUrl() {
        return SharedPrefProvider.getUserSharedPref().getString(SP_AVATAR_URL, "");
    }

    private void setAccessToken(String accessToken) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getAccessToken sees the new value immediately.
        SharedPrefProvider.getUserSharedPref().edit().putString(SP_ACCESS_TOKEN, accessToken).apply();
    }

    public String getAccessToken() {
        return SharedPrefProvider.getUserSharedPref().getString(SP_ACCESS_TOKEN, "");
    }

    public boolean isLogin() {
        // Both values must be non-empty; a stored token with no user id counts as logged out, as
        // during loginWithAccessToken before its JWT login completes.
        return !StringUtil.isEmpty(getAccessToken()) && !StringUtil.isEmpty(getUserId());
    }

    /**
     * These repository pass-throughs return the raw stream and do not touch the stored token or
     * user data.
     */
    public Observable<Void> sendVerificationEmail(String email) {
        return getAccountRepo().sendVerificationEmail(email);
    }

    public Observable<Void> bindAccountWithPhone(String phoneNum, String verify) {
        return getAccountRepo().bindAccountWithPhone(phoneNum, verify);
    }

    public Observable<Void> sendVerifyCode(String phoneNumber) {
        return getAccountRepo().sendVerificationCode(phoneNumber);
    }
    public Observable<Void> sendVerifyCode2(String phoneNumber) {
        // The numbered variants call the repository's separate ...2 endpoints, the same way
        // loginWithVerificationCode uses loginWithPhone2.
        return getAccountRepo().sendVerificationCode2(phoneNumber);
    }

    public Observable<VerifyVCodeRes> checkVerifyCode(String phoneNumber, String code) {
        return getAccountRepo().checkVerificationCode(phoneNumber, code);
    }
    public Observable<VerifyVCodeRes> checkVerifyCode2(String phoneNumber, String code) {
        return getAccountRepo().checkVerificationCode2(phoneNumber, code);
    }

    public Observable<Void> resetPasswordWithEmail(String email) {
        return getAccountRepo().resetPasswordWithEmail(email);
    }

    public Observable<Void> resetPasswordWithPhone(String password, String vcode) {
        return getAccountRepo().resetPasswordWithPhone(password, vcode);
    }

    public Observable<ThirdBindRes> bindThirdAccount(String verify, String _userId) {
        return getAccountRepo().bindThirdAccount(verify, _userId);
    }

    public Observable<Object> sendActiveEmail(String mail) {
        return getAccountRepo().sendActiveEmail(mail);
    }

    public Observable<BindWeChatRes> bindToWechat(String appId, String wechat_code) {
        return getAccountRepo().bindToWechat(appId, wechat_code);
    }

    public Observable<JwtAuthRes> getJwtAuth() {
        return getAccountRepo().getJwtAuth();
    }

    public Observable<Void> addEmail(String email) {
        return getAccountRepo().addEmail(email);
    }

    public Observable<Void> deleteEmail(String email) {
        return getAccountRepo().deleteEmail(email);
    }

    public Observable<Void> setAsPrimaryEmail(String email) {
        return getAccountRepo().setAsPrimaryEmail(email);
    }

    /**
     * 获取网页H5所需的登录验证页面url，以供登录再回调
     *
     * @param nextUrl 需要落地到的页面
     */
    public String getWebAuthUrl(String jwtAuth, String nextUrl) {
        // The result has the form <server>/login/jwt?jwtoken=<jwtAuth>&next_url=<nextUrl>, and
        // Uri.Builder encodes both query values.
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        String baseUrl = UriHelper.getServerAddress(config.getAccountUrl());
        return Uri.parse(baseUrl).buildUpon()
                .appendPath("login").appendPath("jwt")
                .appendQueryParameter("jwtoken", jwtAuth)
                .appendQueryParameter("next_url", nextUrl)
                .build()
                .toString();
    }

    public String getTwoFactorUrl(String authToken, String nextUrl) {
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        // The signature expires 10 minutes after this call, that is, now plus 600000 ms.
        Date expireAt = new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10L /*分钟*/));
        // HS256 is keyed with the app secret's bytes in the platform default charset, and the app
        // key travels both as the client_id claim and as the clientid query parameter below.
        String jwtSign = Jwts.builder().claim("client_id", config.getAppKey())
                .setExpiration(expireAt)
                .signWith(SignatureAlgorithm.HS256, config.getAppSecret().getBytes())
                .compact();
        String baseUrl = UriHelper.getServerAddress(config.getAccountUrl());
        return Uri.parse(baseUrl).buildUpon()
                .appendPath("two-factor")
                .appendQueryParameter("redirect_uri", nextUrl)
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("token", authToken)
                .appendQueryParameter("clientid", config.getAppKey())
                .appendQueryParameter("jwtsign", jwtSign)
                .build()
                .toString();
    }

    //获取第三方登陆的url
    public String getThirdAccountLoginUrl(String redirectUri) {
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        // The scheme-less oauth2 login path is built first and then embedded, fully encoded, as
        // the next_url parameter of <server>/login/third.
        String next_url = Uri.parse("account.lanvaza/oauth2/login").buildUpon()
                .appendQueryParameter("client_id", config.getAppKey())
                .appendQueryParameter("redirect_uri", redirectUri)
                .build()
                .toString();
        String url = UriHelper.getServerAddress(config.getAccountUrl());
        return Uri.parse(url).buildUpon()
                .appendPath("login").appendPath("third")
                .appendQueryParameter("next_url", next_url)
                .build()
                .toString();
    }

    public String getCustomLoginUrl() {
        AccountConfig config = AccountApiFactory.getDefault().getConfig();
        String schema = UriHelper.getServerAddress(config.getAccountUrl());
        // Plain string formatting rather than Uri.Builder, so the server address is joined to
        // /custom/login?refer=android exactly as returned.
        return String.format("%s/custom/login?refer=android", schema);
    }

    /**
     * 客户端通过access-token登录
     *
     * @param accessToken access-token
     */
    public Observable<AccountAuthRes> loginWithAccessToken(String accessToken) {
        // The given token is stored first. The JWT fetched next feeds loginWithJwtAuth, whose
        // processAuthResponse then replaces the access token with the one from that response and
        // saves the user.
        setAccessToken(accessToken);
        return getAccountRepo().getJwtAuth().map((res) -> {
            return res.getVerify();
        }).flatMap((jwt) -> loginWithJwtAuth(jwt));
    }

    public Observable<AccountAuthRes> loginWithTransferToken(String transferToken) {
        // Transfer-token login caches no account and is persisted through processAuthResponse like
        // the other logins.
        return getAccountRepo().loginWithTransferToken(transferToken).compose(processAuthResponse(null));
    }
}
