/*
 * Wraps a user repository and key-value storage to load and update the signed-in user's profile,
 * keep auth tokens, push registration and reminder flags, and wipe local state on logout.
 * Repository calls are handed back as RxJava observables, and the repository is created on first
 * use by getUserRepo. loadUser saves tokens and a simple user record as a side effect, and
 * computes a newcomer flag once per app storage. Most settings sit in the user-scoped preferences,
 * which logout clears together with the database; the account string and the newcomer flag sit in
 * app-scoped preferences, which logout leaves alone.
 */
package com.lanvaza.logic;

import android.content.SharedPreferences;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.db.DbFactory;
import com.lanvaza.model.CrossNotify;
import com.lanvaza.model.User;
import com.lanvaza.model.request.UserData;
import com.lanvaza.model.response.AnniversaryReviewRes;
import com.lanvaza.model.response.DevicePushStateResponse;
import com.lanvaza.model.response.WebOnlineResponse;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.UserRepo;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * User 个人相关的所有操作
 */

public class UserLogic {

    /**
     * Key in the app-scoped preferences; loadUser writes it only while it is absent, so the first
     * computed value sticks.
     */
    public static final String IS_NEWCOMER = "is_newcomer";
    private static final String TAG = UserLogic.class.getSimpleName();
    /**
     * Holds the last registered push id; pushRegister compares against it and logout reads it to
     * unregister.
     */
    private static final String PUSH_CLIENT_ID = "PUSH_CLIENT_ID";
    private static final String TB_SID = "tb_sid";
    private static final String TB_STRIKER_AUTH = "striker_auth";
    private static final String TB_REMINDER_ISCHECKED = "tb_reminder_isChecked";
    private static final String TB_SNAPPER_TOKEN = "tb_snapper_token";

    /**
     * Created lazily; read it through getUserRepo rather than directly.
     */
    private UserRepo mUserRepo;
    /**
     * Used to persist the simple user record and to read the access token during logout.
     */
    private AccountLogic mAccount = new AccountLogic();

    /**
     * Copies only id, avatar URL and name; a null user gives null, which loadUser cannot pass on
     * because it returns early for null users.
     */
    public static SimpleUser createSimpleUser(User user) {
        SimpleUser simpleUser = null;
        if (user != null) {
            simpleUser = new SimpleUser();
            simpleUser.set_id(user.get_id());
            simpleUser.setAvatarUrl(user.getAvatarUrl());
            simpleUser.setName(user.getName());
        }
        return simpleUser;
    }

    /**
     * True only for a non-blank string that StringUtil classifies as an email or a phone number.
     */
    public static boolean isValidAccountId(String accountIdToCheck) {
        return StringUtil.isNotBlank(accountIdToCheck)
                && (StringUtil.isEmail(accountIdToCheck) || StringUtil.isPhoneNumber(accountIdToCheck));
    }

    /**
     * Prefixes a plain digit string with the country code, so "5551234" with 1 becomes
     * "+1-5551234"; emails and non-numeric strings come back unchanged.
     */
    public static String getTbAccount(String account, int countryCode) {
        String tbAccount = account;
        if (!StringUtil.isEmail(tbAccount) && StringUtil.isNumber(tbAccount)) {
            tbAccount = "+" + countryCode + "-" + tbAccount;
        }
        return tbAccount;
    }

    /**
     * Falls back to 86 when the string is not a phone number or parsing fails; for "+1-5551234"
     * the text before the first dash is "+1", which Integer.valueOf parses to 1.
     */
    public static int getCountryCode(String tbAccount) {
        int countryCode = 86;
        try {
            if (StringUtil.isPhoneNumber(tbAccount)) {
                String[] parts = tbAccount.split("-");
                countryCode = Integer.valueOf(parts[0]);
            }
        } catch (Exception e) {
            Logger.e(TAG, "get country code failed", e);
        }
        return countryCode;
    }

    /**
     * A null last-entered value is taken as the first-entry marker; loadUser applies it to the
     * Android value.
     */
    private static boolean enteredOnce(String entered) {
        return entered == null;
    }

    /**
     * Comparing from the literal keeps a null argument from throwing.
     */
    private static boolean neverEntered(String entered) {
        return "NEVER".equals(entered);
    }

    /**
     * Protected so a subclass can supply a different repository.
     */
    protected UserRepo getUserRepo() {
        if (mUserRepo == null) {
            mUserRepo = RepoFactory.createUserRepo();
        }
        return mUserRepo;
    }

    /**
     * Each user's tokens and simple record are saved before downstream subscribers receive it; a
     * null user skips every side effect but is still passed downstream.
     */
    public Observable<User> loadUser() {
        return getUserRepo().loadUser()
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        if (user == null) return;
                        setStrikerAuth(user.getStrikerAuth());
                        setSnapperToken(user.getSnapperToken());
                        mAccount.persistUser(createSimpleUser(user));

                        SharedPreferences sp = SharedPrefProvider.getAppSharedPref();
                        // Computed only when the key is missing, so later logins never recompute
                        // it; a user is a newcomer only if the Android value is null and both iOS
                        // and web are "NEVER".
                        if (!sp.contains(IS_NEWCOMER)) {
                            User.LastEntered entered = user.getLastEntered();
                            String android = entered.getAndroid();
                            String web = entered.getWeb();
                            String ios = entered.getIos();
                            boolean isNewcomer = enteredOnce(android)
                                    && neverEntered(ios)
                                    && neverEntered(web);
                            sp.edit().putBoolean(IS_NEWCOMER, isNewcomer).apply();
                        }
                    }
                });
    }

    /**
     * The unregister request runs only when both a stored push id and an access token are
     * non-empty, and nothing waits for it: local state is cleared straight away and failures are
     * only logged.
     */
    public void logout() {
        String pushId = getPushClientId();
        if (!StringUtil.isEmpty(pushId) && !StringUtil.isEmpty(mAccount.getAccessToken())) {
            pushUnregister(pushId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    Logger.d("Notification", "push unregister succeed");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable t) {
                    Logger.e("Notification", "push unregister failed", t);
                }
            });
        }
        // Clearing these preferences drops the stored push id, so a later pushRegister with the
        // same id registers again.
        SharedPrefProvider.getUserSharedPref().edit().clear().apply();
        DbFactory.createBaseDb().clearDb();
    }

    public Observable<User> updateUserInfo(UserData data) {
        return getUserRepo().updateUserInfo(data);
    }

    /**
     * Returns an empty string when nothing has been stored.
     */
    public String getStrikerAuth() {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        return sp.getString(TB_STRIKER_AUTH, "");
    }

    public void setStrikerAuth(String strikerAuth) {
        SharedPrefProvider.getUserSharedPref().edit()
                .putString(TB_STRIKER_AUTH, strikerAuth).apply();
    }

    public Observable<WebOnlineResponse> webOnline() {
        return getUserRepo().webOnline();
    }

    public Observable<List<DevicePushStateResponse>> getDevicePushState() {
        return getUserRepo().getDevicePushState();
    }

    public Observable<Void> setShouldReceivePush(boolean shouldReceivePush) {
        return getUserRepo().setMobileReceivePush(shouldReceivePush);
    }

    public Observable<User.Badge> getBadge() {
        return getUserRepo().getBadge();
    }

    public Observable<CrossNotify> getCrossNotify() {
        return getUserRepo().getCrossNotify();
    }

    public Observable<CrossNotify> deleteCrossNotify() {
        return getUserRepo().deleteCrossNotify();
    }

    /**
     * An id equal to the stored one yields an empty observable that completes without emitting; a
     * new id is saved before the request is even subscribed, so a second call with it returns
     * empty whatever this request's outcome.
     */
    public Observable<Void> pushRegister(String pushId, String bundleId) {
        Observable<Void> observable;
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        String originPushId = sp.getString(PUSH_CLIENT_ID, "");
        if (originPushId.equals(pushId)) {
            observable = Observable.empty();
        } else {
            sp.edit().putString(PUSH_CLIENT_ID, pushId).apply();
            observable = getUserRepo().pushRegister(pushId, bundleId);
        }
        return observable;
    }

    private Observable<Void> pushUnregister(String pushId) {
        return getUserRepo().pushUnregister(pushId);
    }

    public Observable<AnniversaryReviewRes> getAnniversaryReviewInfo() {
        return getUserRepo().getAnniversaryReviewInfo();
    }

    public String getSid() {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        return sp.getString(TB_SID, "");
    }

    public void putSid(String sid) {
        SharedPrefProvider.getUserSharedPref().edit().putString(TB_SID, sid).apply();
    }

    public String getPushClientId() {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        return sp.getString(PUSH_CLIENT_ID, "");
    }

    /**
     * Kept in the app-scoped preferences, so it survives logout, which clears only the user-scoped
     * ones.
     */
    public String getAccount() {
        SharedPreferences sp = SharedPrefProvider.getAppSharedPref();
        return sp.getString("account", "");
    }

    public void putAccount(String account) {
        SharedPrefProvider.getAppSharedPref().edit().putString("account", account).apply();
    }

    public boolean getReminderEnabled() {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        return sp.getBoolean(TB_REMINDER_ISCHECKED, false);
    }

    /**
     * Null removes the key, so hasReminderSet then returns false and getReminderEnabled falls back
     * to false.
     */
    public void setReminderEnabled(Boolean enabled) {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        if (enabled == null) {
            sp.edit().remove(TB_REMINDER_ISCHECKED).apply();
        } else {
            sp.edit().putBoolean(TB_REMINDER_ISCHECKED, enabled).apply();
        }
    }

    /**
     * Tells an explicit false apart from a value that was never set.
     */
    public boolean hasReminderSet() {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        return sp.contains(TB_REMINDER_ISCHECKED);
    }

    public String getSnapperToken() {
        SharedPreferences sp = SharedPrefProvider.getUserSharedPref();
        return sp.getString(TB_SNAPPER_TOKEN, "");
    }

    public void setSnapperToken(String snapperToken) {
        SharedPrefProvider.getUserSharedPref().edit()
                .putString(TB_SNAPPER_TOKEN, snapperToken).apply();
    }
}
