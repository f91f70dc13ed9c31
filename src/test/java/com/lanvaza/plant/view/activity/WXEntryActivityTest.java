/*
 * Tests WeChat sign-in through WXEntryActivity. A new WeChat user is signed up and signed in, an
 * account with two-factor stops at AuthenticatorActivity, and a denied auth answer returns to
 * Welcome with an error message. signInWithWeChat launches the app, taps the WeChat button on
 * Welcome and expects WXEntryActivity to start next.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Before
    public void setUp() {
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
    }

    @Test
    public void aNewWeChatUserIsSignedUpAndSignedIn() {
        signInWithWeChat();

        next(MainActivity.class);
        assertTrue(PlantAccountAgent.getInstance().isLogin());
    }

    @Test
    public void aWeChatAccountWithTwoFactorGoesOnToTheAuthenticatorCode() {
        // The openid written here matches the wechat:ann account added on the next line, whose
        // last argument is true for the two-factor case this test names.
        RuntimeEnvironment.getApplication().getSharedPreferences("wechat_stand_in", 0).edit().putString("openid", "ann").commit();
        backend.server.addAccount("wechat:ann", null, true);
        signInWithWeChat();

        next(AuthenticatorActivity.class);
        // The sign-in waits for the authenticator code, so no session exists yet.
        assertFalse(PlantAccountAgent.getInstance().isLogin());
    }

    @Test
    public void aFailedAnswerReturnsToWelcomeWithItsMessage() {
        // Builds a denied SendAuth response and serializes it into a Bundle the way the SDK
        // delivers it, then launches WXEntryActivity directly with it.
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = WXEntryActivity.ERR_AUTH_DENIED;
        Bundle answer = new Bundle();
        denied.toBundle(answer);
        launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer));

        // A failed answer goes back through MainActivity before Welcome, in that order.
        next(MainActivity.class);
        WelcomeActivity welcome = next(WelcomeActivity.class);
        waitUntil(() -> welcome.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(welcome.getString(R.string.wechat_login_error),
                ((TextView) welcome.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    private void signInWithWeChat() {
        launch();
        tap(next(WelcomeActivity.class).findViewById(R.id.we_chat_btn));
        next(WXEntryActivity.class);
    }
}
