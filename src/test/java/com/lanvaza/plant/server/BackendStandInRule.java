package com.lanvaza.plant.server;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Runs the backend stand-in for one test, with the app pointed at it, and signs users in the way
 * the app does.
 */
public class BackendStandInRule extends ExternalResource {
    public final BackendStandIn server = new BackendStandIn();

    @Override
    protected void before() throws IOException {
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
