package com.lanvaza.plant.server;

import android.support.v4.content.FileProvider;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.file.FileUploader;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Runs the backend stand-in for one test, with the app pointed at it, and signs users in the way
 * the app does.
 */
public class BackendStandInRule extends ExternalResource {
    public final BackendStandIn server = new BackendStandIn();

    /**
     * Each test is a new run of the app, so the app's singletons that keep the last run's context
     * or server (WeChat API, uploader, file provider paths) start again too.
     */
    @Override
    protected void before() throws IOException {
        ReflectionHelpers.setField(WXAgent.getInstance(), "mWXApi", null);
        ReflectionHelpers.setStaticField(FileUploader.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        server.start(0);
        server.pointAppAt(SharedPrefProvider.getAppSharedPref());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Signs in through AccountLogic with an email account, made on first use; returns its user id.
     */
    public String signIn(String email) {
        server.addAccount(email, "secret", false);
        new AccountLogic().loginWithEmail(email, "secret").toBlocking().single();
        return new AccountLogic().getUserId();
    }
}
