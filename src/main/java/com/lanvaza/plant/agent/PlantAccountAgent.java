package com.lanvaza.plant.agent;

import android.content.Context;
import android.content.Intent;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.app.AppWrapper;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.utils.SchedulerUtil;
import com.lanvaza.plant.view.activity.WelcomeActivity;
import com.lanvaza.plant.view.service.AlarmService;

/**
 * The signed-in session: who is signed in, signing out, and being signed out by the server.
 */
public class PlantAccountAgent {
    private static final PlantAccountAgent INSTANCE = new PlantAccountAgent();
    public static PlantAccountAgent getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return new AccountLogic().isLogin();
    }

    public String getUserId() {
        return new AccountLogic().getUserId();
    }

    public boolean isFirstIntoApp() {
        return new PlantUserLogic().isFirstIntoApp();
    }

    public void setIsFirstIntoApp(boolean isFirstIntoApp) {
        new PlantUserLogic().setIsFirstIntoApp(isFirstIntoApp);
    }

    /**
     * Removes the device token, clears the user's data, stops push, the realtime socket and the
     * repeating alarm, and
     * restarts the app at its launcher, which shows the welcome screen.
     */
    public void logout() {
        signOut(false);
    }

    /**
     * Signs out after the server refused the access token; the welcome screen then shows the
     * unauthorized message.
     */
    public void kickOut() {
        signOut(true);
    }

    private void signOut(boolean kickOut) {
        new PlantUserLogic().logout();
        Context context = AppWrapper.getInstance().getAppContext();
        SchedulerUtil.stopPollingService(context, AlarmService.class);
        PlantPushAgent.disableMiPush(context);
        SnapperAgent.close();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Read by MainViewModel, which hands it on to the welcome screen.
        intent.putExtra(WelcomeActivity.KICK_OUT_SIGNAL, kickOut);
        context.startActivity(intent);
    }
}
