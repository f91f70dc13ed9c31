/*
 * Tests sign-in for accounts that have a second factor: after a password sign-in or a phone-code
 * sign-in, the authenticator screen appears. Only the correct authenticator code leads on to the
 * main screen. The first step reuses the helpers of the login tests.
 */
package com.lanvaza.plant.view.activity;

import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.activity.PhoneNumberLoginActivityTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aPasswordSignInWithTwoFactorEndsWithTheAuthenticatorCode() {
        // The account gets a password and the true flag that the test relies on to route sign-in
        // through the authenticator screen.
        backend.server.addAccount("ann@example.com", "secret1", true);
        LanvazaLoginActivityTest.signIn(LanvazaLoginActivityTest.open(), "ann@example.com", "secret1");
        AuthenticatorActivity screen = next(AuthenticatorActivity.class);

        type(screen, R.id.verify_code_input, backend.server.authenticatorCode("ann@example.com"));

        next(MainActivity.class);
        assertTrue(PlantAccountAgent.getInstance().isLogin());
    }

    @Test
    public void aPhoneCodeSignInWithTwoFactorRefusesAWrongAuthenticatorCode() {
        // A null password makes this a phone-only account, reached through the SMS code.
        backend.server.addAccount("+8613800000000", null, true);
        PhoneNumberLoginActivity phone = PhoneNumberLoginActivityTest.open();
        String sms = PhoneNumberLoginActivityTest.sendCode(phone, "13800000000", backend.server, "+8613800000000");
        type(phone, R.id.verify_code_input, sms);
        AuthenticatorActivity screen = next(AuthenticatorActivity.class);

        String code = backend.server.authenticatorCode("+8613800000000");
        // Picks a code that cannot equal the real one: 000000 is used unless that is the real
        // code, in which case 111111 is used.
        type(screen, R.id.verify_code_input, code.equals("000000") ? "111111" : "000000");

        // Waiting until the next button shows again lets the refused check finish before the test
        // asserts that nothing was started and no one is signed in.
        waitUntil(() -> screen.findViewById(R.id.next).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(PlantAccountAgent.getInstance().isLogin());
    }
}
