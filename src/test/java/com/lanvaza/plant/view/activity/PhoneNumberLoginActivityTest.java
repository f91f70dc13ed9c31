/*
 * Tests the phone-number login flow with the backend rule: picking a country, requesting and
 * resending an SMS code, signing in with it, and rejecting a wrong code and an invalid number. The
 * static helpers hold the shared sequence. open reaches the screen from welcome, sendCode types
 * the number, taps next and waits until the backend records a code, type sets a field and idles,
 * and text reads a label. Codes are read back from the backend by the full international number.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.server.BackendStandIn;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.up;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberLoginActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aNumberFromThePickedCountryAndItsResentSmsCodeSignIn() {
        PhoneNumberLoginActivity screen = open();
        tap(screen.findViewById(R.id.country_code_view));
        SelectCountryActivity select = next(SelectCountryActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        // The country screen's result is not handed back automatically here, so its result code
        // and intent are passed to the login screen explicitly.
        shadowOf(screen).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        // The first country row is expected to carry 93, and that prefix is part of the number the
        // backend sees below (+93 followed by the typed digits).
        assertEquals("93", text(screen, R.id.country_code_view));

        String first = sendCode(screen, "701234567", backend.server, "+93701234567");
        assertEquals("Resend in 59 s", text(screen, R.id.resend));
        // Idling the main looper for 60 simulated seconds lets the countdown, which shows 59 s
        // just after sending, run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Resend", text(screen, R.id.resend));
        tap(screen.findViewById(R.id.resend));
        // The resend is confirmed only by the backend holding a code different from the first one.
        waitUntil(() -> !first.equals(backend.server.lastVerificationCode("+93701234567")));

        type(screen, R.id.verify_code_input, backend.server.lastVerificationCode("+93701234567"));
        next(MainActivity.class);
        assertTrue(PlantAccountAgent.getInstance().isLogin());
    }

    @Test
    public void aWrongCodeKeepsTheCodePageSignedOut() {
        PhoneNumberLoginActivity screen = open();
        String code = sendCode(screen, "13800000000", backend.server, "+8613800000000");

        // The typed code always differs from the real one: it is 000000, unless that is the real
        // code, in which case it is 111111.
        type(screen, R.id.verify_code_input, code.equals("000000") ? "111111" : "000000");
        waitUntil(() -> screen.findViewById(R.id.next).getVisibility() == View.VISIBLE);
        // No started activity means the main screen was not opened after the wrong code.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(PlantAccountAgent.getInstance().isLogin());

        // the back arrow goes back as the back key does: to the number, then out
        up(screen);
        waitUntil(() -> !screen.findViewById(R.id.verify_code_input).isShown());
        assertFalse(screen.isFinishing());
        up(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anInvalidNumberCannotBeSent() {
        PhoneNumberLoginActivity screen = open();
        // Seven digits are too few for next to become enabled, and the backend holds no code for
        // the +86 number the test looks up.
        type(screen, R.id.phone_number_input, "1380000");

        assertFalse(screen.findViewById(R.id.next).isEnabled());
        assertNull(backend.server.lastVerificationCode("+861380000"));
    }

    static PhoneNumberLoginActivity open() {
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        launch();
        tap(next(WelcomeActivity.class).findViewById(R.id.phone_number_btn));
        return next(PhoneNumberLoginActivity.class);
    }

    /**
     * Types the number, presses next and waits for the code page; returns the code sent to phone.
     */
    static String sendCode(PhoneNumberLoginActivity screen, String number, BackendStandIn server, String phone) {
        type(screen, R.id.phone_number_input, number);
        assertTrue(screen.findViewById(R.id.next).isEnabled());
        tap(screen.findViewById(R.id.next));
        // The test waits for both a recorded code and a non-empty resend label, the label showing
        // that the code page is up.
        waitUntil(() -> server.lastVerificationCode(phone) != null && !text(screen, R.id.resend).isEmpty());
        return server.lastVerificationCode(phone);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        // idle runs pending main-thread work, so the field's listeners have reacted before the
        // caller checks any state.
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
