/*
 * Opens and closes the Snapper connection, using a host from the default API config and a per-user
 * token. open() uses the token that PlantUserLogic already holds, or fetches the current user when
 * that token is empty. doOpen connects only when both host and token are non-empty. reopen()
 * closes the connection, clears the stored token and opens again, so a token from a fresh user
 * fetch is used. The mEnable flag is only read and written through its two accessors.
 */
package com.lanvaza.plant.agent;

import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.plant.Constants;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.snapper.SnapperMessenger;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.snapper.Snapper;
import com.lanvaza.utils.StringUtil;

import rx.schedulers.Schedulers;

public class SnapperAgent {

    private static boolean mEnable = false;

    public static void setEnable(boolean enable) {
        mEnable = enable;
    }

    public static boolean isEnable() {
        return mEnable;
    }

    /**
     * Does nothing when the config has no Snapper host.
     */
    public static void open() {
        ApiConfig config = CoreApiFactory.getDefault().getConfig();
        String host = config.getSnapperHost();
        if (!StringUtil.isEmpty(host)) {
            PlantUserLogic userLogic = new PlantUserLogic();
            String token = userLogic.getSnapperToken();
            if (StringUtil.isEmpty(token)) {
                fetchUser(host);
            } else {
                doOpen(host, token);
            }
        }
    }

    /**
     * Asynchronous: open() returns before the user arrives, and doOpen then runs on an IO thread
     * because of observeOn.
     */
    private static void fetchUser(final String host) {
        PlantUserLogic plantUserLogic = new PlantUserLogic();
        plantUserLogic.getUserMe()
                .observeOn(Schedulers.io())
                .subscribe(new EmptyObserver<PlantUser>() {
                    @Override
                    public void onNext(PlantUser mUser) {
                        // If the fetched user has no token, doOpen skips the connection without
                        // reporting anything.
                        doOpen(host, mUser.getSnapperToken());
                    }
                });
    }

    private static void doOpen(String host, String token) {
        if (StringUtil.isNotEmpty(host) && StringUtil.isNotEmpty(token)) {
            String url = host + "?token=" + token;
            // Retries automatically with an interval of 3000 and at most 5 retries; logging is on
            // only in non-release builds.
            Snapper.getInstance().init(url)
                    .setAutoRetry(true)
                    .log(!Constants.isReleaseBuild())
                    .setListener(new SnapperMessenger())
                    .setRetryInterval(3000)
                    .setMaxRetryTimes(5)
                    .setUserAgent(Constants.USER_AGENT_VALUE)
                    .open();
        }
    }

    public static void close() {
        Snapper.getInstance().close();
    }

    private static void expireToken() {
        PlantUserLogic plantUserLogic = new PlantUserLogic();
        plantUserLogic.setSnapperToken("");
    }

    /**
     * Order matters: the old connection closes first, and the token is cleared before open(), so
     * open() takes the fetchUser path instead of reusing the old token.
     */
    public static void reopen() {
        close();
        expireToken();
        open();
    }

}
