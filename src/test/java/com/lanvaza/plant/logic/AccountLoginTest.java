package com.lanvaza.plant.logic;

import com.lanvaza.account.exception.NeedTwoFactorException;
import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SharedPrefProvider.getAppSharedPref().edit()
                .putString("account_url", server.url("/account/").toString()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void anAnswerWithAccessTokenSignsIn() {
        server.enqueue(new MockResponse().setBody(
                "{\"access_token\":\"t1\",\"user\":{\"_id\":\"u1\",\"name\":\"Ann\"}}"));

        new AccountLogic().loginWithEmail("ann@example.com", "secret").toBlocking().single();

        AccountLogic account = new AccountLogic();
        assertTrue(account.isLogin());
        assertEquals("t1", account.getAccessToken());
        assertEquals("u1", account.getUserId());
    }

    @Test
    public void anAnswerWithTwoFactorTokenAsksForTheCodeAndStaysSignedOut() {
        server.enqueue(new MockResponse().setBody("{\"token\":\"pending\"}"));

        try {
            new AccountLogic().loginWithEmail("ann@example.com", "secret").toBlocking().single();
            fail();
        } catch (NeedTwoFactorException e) {
            assertEquals("pending", e.getToken());
        }
        assertFalse(new AccountLogic().isLogin());
        assertEquals("ann@example.com", SharedPrefProvider.getAppSharedPref().getString("account", ""));
    }
}
