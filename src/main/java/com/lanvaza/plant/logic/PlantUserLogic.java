/*
 * Wraps the plant user repository and keeps user and app values in SharedPreferences. getUserMe
 * stores the two tokens from each fetched user and passes a reduced SimpleUser to AccountLogic.
 * pushRegister remembers the push client id that logout later reads to unregister that device.
 * logout wipes the user preferences but keeps the access token until the unregister request ends.
 * The first-launch flag and the remembered phone and email accounts live in the app preferences,
 * which logout does not touch.
 */
package com.lanvaza.plant.logic;

import android.content.SharedPreferences;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserAvatarReq;
import com.lanvaza.plant.model.request.UpdateUserEmailReq;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;
import com.lanvaza.plant.repo.PlantRepoFactory;
import com.lanvaza.plant.repo.PlantUserRepo;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Interactor of the request user from plant.
 */

public class PlantUserLogic {

    /**
     * User-preference key for the last id given to pushRegister; logout reads it to decide whether
     * to unregister.
     */
    private static final String PUSH_CLIENT_ID = "PUSH_CLIENT_ID";

    /**
     * App-preference key; isFirstIntoApp reads true while it is unset.
     */
    private static final String FIRST_INTO_APP = "first_into_app";

    /**
     * User-preference keys filled from each user that getUserMe emits, so logout erases them.
     */
    private static final String PLANT_SNAPPER_TOKEN = "plant_snapper_token";
    private static final String PLANT_STRIKER_AUTH = "plant_striker_auth";
    /**
     * App-preference keys, so these survive logout's clear of the user preferences.
     */
    private static final String PLANT_LANVAZA_PHONE_ACCOUNT = "plant_lanvaza_phone_account";
    private static final String PLANT_LANVAZA_EMAIL_ACCOUNT = "plant_lanvaza_email_account";

    private static final String PLANT_SID = "plant_sid";

    private PlantUserRepo mPlantUserRepo;
    private AccountLogic mAccount;

    public PlantUserLogic() {
        mAccount = new AccountLogic();
        mPlantUserRepo = PlantRepoFactory.createUserRepo();
    }

    /**
     * The side effects run only for users the repository emits. Each one overwrites both stored
     * tokens and the persisted account user. A null token passed to putString acts as a remove, so
     * the getter then returns "".
     */
    public Observable<PlantUser> getUserMe() {
        return mPlantUserRepo.getUserMe()
                .doOnNext(user -> {
                    setStrikerAuth(user.getStrikerAuth());
                    setSnapperToken(user.getSnapperToken());

                    mAccount.persistUser(createSimpleUser(user));
                });
    }

    /**
     * Copies only the id, avatar URL and name. A null input gives null, not an empty user.
     */
    private SimpleUser createSimpleUser(PlantUser plantUser) {
        SimpleUser simpleUser = null;
        if (plantUser != null) {
            simpleUser = new SimpleUser();
            simpleUser.set_id(plantUser.get_id());
            simpleUser.setAvatarUrl(plantUser.getAvatarUrl());
            simpleUser.setName(plantUser.getName());
        }
        return simpleUser;
    }

    public Observable<List<PlantUser>> getUserInfo(List<String> usersId) {
        return mPlantUserRepo.getUserInfoById(usersId);
    }

    /**
     * The id is written before the request is made, so it is remembered even if registration
     * fails. The write is skipped when the id equals the stored one. A null pushId does not equal
     * the stored string, so it removes the key.
     */
    public Observable<Void> pushRegister(String pushId, String pushType) {
        SharedPreferences pref = SharedPrefProvider.getUserSharedPref();
        String pushClientId = pref.getString(PUSH_CLIENT_ID, "");
        if (!pushClientId.equals(pushId)) {
            pref.edit().putString(PUSH_CLIENT_ID, pushId).apply();
        }
        return mPlantUserRepo.pushRegister(pushId, pushType);
    }

    /**
     * Only logout calls this.
     */
    private Observable<Void> pushUnregister(String pushId) {
        return mPlantUserRepo.pushUnregister(pushId);
    }

    public Observable<PlantUser> updateUserName(UpdateUserNameReq req) {
        return mPlantUserRepo.updateUserName(req);
    }

    public Observable<PlantUser> updateUseEmail(UpdateUserEmailReq req) {
        return mPlantUserRepo.updateUserEmail(req);
    }

    public Observable<PlantUser> updateUserAvatar(UpdateUserAvatarReq req) {
        return mPlantUserRepo.updateUserAvatar(req);
    }

    public Observable<PlantUser> updateUserPhone(UpdateUserPhoneReq req) {
        return mPlantUserRepo.updateUserPhone(req);
    }

    /**
     * Trace: with stored push id "p" and access token "t", the user preferences are cleared except
     * "t". The unregister request runs, and when it ends "t" is removed if it is still the current
     * token. With no push id or no token, everything is cleared at once and no request is sent.
     */
    public void logout() {

        // Read before the clear below, which removes this key with the rest of the user
        // preferences.
        String pushClientId = getPushClientId();
        // Android's Editor applies clear() before any puts in the same commit, whatever the call
        // order, so the token put below survives it.
        SharedPreferences.Editor userPrefs = SharedPrefProvider.getUserSharedPref().edit().clear();

        if (!StringUtil.isEmpty(pushClientId) && !StringUtil.isEmpty(mAccount.getAccessToken())) {
            // still logged in. The request reads the access token when it is sent, so the token
            // stays until the request ends; the cleared user id already signs the user out. Only
            // this token is removed then: a sign-in in between keeps its own.
            String accessToken = mAccount.getAccessToken();
            userPrefs.putString(AccountLogic.SP_ACCESS_TOKEN, accessToken);
            // Subscribed here with an empty observer, so logout returns without waiting. After
            // observeOn, doOnTerminate runs on the main thread on both success and error, so the
            // token is dropped either way.
            pushUnregister(pushClientId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e("Notification", "push unregister failed", throwable))
                    .doOnNext(aVoid -> Logger.d("Notification", "push unregister succeed"))
                    .doOnTerminate(() -> {
                        if (accessToken.equals(mAccount.getAccessToken())) {
                            SharedPrefProvider.getUserSharedPref().edit().remove(AccountLogic.SP_ACCESS_TOKEN).apply();
                        }
                    })
                    .subscribe(new EmptyObserver<>());
        }
        // Commits the clear, plus the kept token when still logged in, in one asynchronous write.
        userPrefs.apply();
    }

    /**
     * Returns "" when nothing is stored, which logout treats as nothing to unregister.
     */
    public String getPushClientId() {
        SharedPreferences pref = SharedPrefProvider.getUserSharedPref();
        return pref.getString(PUSH_CLIENT_ID, "");
    }

    /**
     * Sid, snapper token and striker auth live in the user preferences. Each getter returns ""
     * when unset, including after logout.
     */
    public String getSid() {
        SharedPreferences pref = SharedPrefProvider.getUserSharedPref();
        return pref.getString(PLANT_SID, "");
    }

    public void putSid(String sid) {
        SharedPrefProvider
                .getUserSharedPref()
                .edit()
                .putString(PLANT_SID, sid)
                .apply();
    }

    public String getSnapperToken() {
        SharedPreferences pref = SharedPrefProvider.getUserSharedPref();
        return pref.getString(PLANT_SNAPPER_TOKEN, "");
    }

    public void setSnapperToken(String snapperToken) {
        SharedPrefProvider
                .getUserSharedPref()
                .edit()
                .putString(PLANT_SNAPPER_TOKEN, snapperToken)
                .apply();
    }

    public String getStrikerAuth() {
        SharedPreferences pref = SharedPrefProvider.getUserSharedPref();
        return pref.getString(PLANT_STRIKER_AUTH, "");
    }

    public void setStrikerAuth(String strikerAuth) {
        SharedPrefProvider
                .getUserSharedPref()
                .edit()
                .putString(PLANT_STRIKER_AUTH, strikerAuth)
                .apply();
    }

    /**
     * Stored in the app preferences, so it outlives logout.
     */
    public void setIsFirstIntoApp(boolean isFirstIntoApp) {
        SharedPrefProvider
                .getAppSharedPref()
                .edit()
                .putBoolean(FIRST_INTO_APP, isFirstIntoApp)
                .apply();
    }

    public boolean isFirstIntoApp() {
        return SharedPrefProvider.getAppSharedPref().getBoolean(FIRST_INTO_APP, true);
    }

    /**
     * Both remembered accounts read "" when unset and, being app preferences, stay after logout.
     */
    public String getLanvazaPhoneAccount() {
        SharedPreferences pref = SharedPrefProvider.getAppSharedPref();
        return pref.getString(PLANT_LANVAZA_PHONE_ACCOUNT, "");
    }

    public void setPlantLanvazaPhoneAccount(String lanvazaAccount) {
        SharedPrefProvider.getAppSharedPref()
                .edit()
                .putString(PLANT_LANVAZA_PHONE_ACCOUNT, lanvazaAccount)
                .apply();
    }

    public String getPlantLanvazaEmailAccount() {
        SharedPreferences pref = SharedPrefProvider.getAppSharedPref();
        return pref.getString(PLANT_LANVAZA_EMAIL_ACCOUNT, "");
    }

    public void setPlantLanvazaEmailAccount(String lanvazaAccount) {
        SharedPrefProvider.getAppSharedPref()
                          .edit()
                          .putString(PLANT_LANVAZA_EMAIL_ACCOUNT, lanvazaAccount)
                          .apply();
    }

}
