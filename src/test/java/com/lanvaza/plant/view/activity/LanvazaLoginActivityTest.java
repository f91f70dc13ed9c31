/*
 * Exercises the account login screen reached from the welcome screen, with accounts registered on
 * the backend rule. Both tests use open, which marks the app as not first-run, launches it and
 * taps through welcome. They also use signIn, which fills both fields, idles and taps next once it
 * is enabled. One test expects a login and then the email prefilled on a later launch. The other
 * expects the server's error text and no login.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LanvazaLoginActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void anEmailAndItsPasswordSignInAndTheEmailIsRemembered() {
        backend.server.addAccount("ann@example.com", "secret1", false);
        LanvazaLoginActivity screen = open();

        signIn(screen, "ann@example.com", "secret1");
        next(MainActivity.class);

        assertTrue(PlantAccountAgent.getInstance().isLogin());
        // A fresh launch of the login screen is used to show that the account field is filled from
        // the remembered sign-in.
        LanvazaLoginActivity again = (LanvazaLoginActivity) launch(new Intent(RuntimeEnvironment.getApplication(), LanvazaLoginActivity.class));
        assertEquals("ann@example.com", ((TextView) again.findViewById(R.id.account_input)).getText().toString());
    }

    @Test
    public void aWrongPhonePasswordShowsTheServersMessage() {
        backend.server.addAccount("+8613800000000", "secret1", false);
        LanvazaLoginActivity screen = open();
        // The account is registered with its country prefix, while the field in phone mode
        // receives only the national number.
        tap(withText(screen.getWindow().getDecorView(), "Use phone number"));

        signIn(screen, "13800000000", "wrong-secret");

        TextView error = screen.findViewById(R.id.error_msg);
        // The error text arrives only after the backend replies, so the test waits for it to be
        // non-empty before comparing.
        waitUntil(() -> error.getText().length() > 0);
        assertEquals("The account or the password is wrong", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(PlantAccountAgent.getInstance().isLogin());
    }

    /**
     * Clearing the first-run flag before launch makes the welcome screen come up instead of the
     * intro.
     */
    static LanvazaLoginActivity open() {
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        launch();
        WelcomeActivity welcome = next(WelcomeActivity.class);
        tap(withText(welcome.getWindow().getDecorView(), "Sign in with Lanvaza account"));
        return next(LanvazaLoginActivity.class);
    }

    static void signIn(LanvazaLoginActivity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.account_input)).setText(account);
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        // idle runs pending main-thread work, so the next button's enabled state reflects both
        // fields before it is asserted and tapped.
        idle();
        assertTrue(screen.findViewById(R.id.next).isEnabled());
        tap(screen.findViewById(R.id.next));
    }
}
