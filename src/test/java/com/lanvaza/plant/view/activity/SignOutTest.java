/*
 * Covers signing out in three ways: through the drawer's logout sheet, a sign-in that overtakes a
 * logout still waiting on its last request, and a forced sign-out when the server refuses the
 * stored access token. setUp clears the first-run flag, signs Ann in and gives her an onboarding
 * group. Ann's id is kept to check her device tokens on the server.
 */
package com.lanvaza.plant.view.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.fragment.LogoutFragment;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.drawer;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static com.lanvaza.plant.view.People.answered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * Ann's user id from setUp, used to look up her device tokens on the server.
     */
    private String ann;

    @Before
    public void setUp() {
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        ann = backend.signIn("ann@example.com");
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
    }

    @Test
    public void loggingOutFromTheSettingsReturnsToWelcome() {
        MainActivity main = (MainActivity) launch();
        // The device token is registered after launch, so logging out before it appears would
        // leave nothing to remove.
        waitUntil(() -> !backend.server.deviceTokens(ann).isEmpty());
        drawer(main);
        tap(main.findViewById(R.id.login_out_layout));
        // The logout sheet is found by type among the activity's fragments; get() throws if the
        // tap added none.
        LogoutFragment sheet = (LogoutFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LogoutFragment).findFirst().get();
        tap(withText(sheet.getDialog().getWindow().getDecorView(), "Logout"));

        // next takes started activities in order: logout restarts MainActivity first, which then
        // moves on to WelcomeActivity.
        next(MainActivity.class);
        next(WelcomeActivity.class);
        assertFalse(PlantAccountAgent.getInstance().isLogin());
        // The token is removed by a request that ends later, so the test waits for it instead of
        // asserting at once.
        waitUntil(() -> backend.server.deviceTokens(ann).isEmpty());
        // the repeating alarm that checks for reminders stops too
        assertNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void aSignInBeforeLogoutsLastRequestEndsKeepsItsSession() {
        launch();
        waitUntil(() -> !backend.server.deviceTokens(ann).isEmpty());

        // the device token's removal answers on the main thread, which runs only after this sign-in
        PlantAccountAgent.getInstance().logout();
        // Bob signs in while logout's token removal is still pending.
        backend.signIn("bob@example.com");
        answered(backend, "/api/devicetokens");
        // Once the answer is delivered and the main looper runs, the late logout reply must leave
        // Bob's session signed in.
        idle();

        assertTrue(PlantAccountAgent.getInstance().isLogin());
    }

    @Test
    public void aRefusedAccessTokenSignsOutToWelcomeWithTheUnauthorizedMessage() {
        // A token the server does not accept is stored before launch, so the first authorized
        // request fails.
        SharedPrefProvider.getUserSharedPref().edit().putString("tb_access_token", "revoked").commit();
        launch();

        next(MainActivity.class);
        WelcomeActivity welcome = next(WelcomeActivity.class);
        // The snackbar appears only after the failed request and the move to Welcome, hence the
        // wait.
        waitUntil(() -> welcome.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(welcome.getString(R.string.msg_unauthorized_error),
                ((TextView) welcome.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertFalse(PlantAccountAgent.getInstance().isLogin());
    }
}
