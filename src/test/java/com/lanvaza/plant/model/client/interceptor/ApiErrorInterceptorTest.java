package com.lanvaza.plant.model.client.interceptor;

import android.app.Application;
import android.content.Intent;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.client.PlantApiException;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorInterceptorTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
    }

    @Test
    public void anApiErrorReachesTheCallerWithTheServersMessage() {
        try {
            new PlanLogic().getPlanById("no-such-plan").toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            PlantApiException error = (PlantApiException) e.getCause();
            assertEquals(404, error.getStatusCode());
            assertEquals("No such plan", error.getMessage());
        }
        assertTrue(new AccountLogic().isLogin());
    }

    @Test
    public void aStaleAccessTokenSignsOutAndRestartsTheAppWithKickoff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefProvider.getUserSharedPref().edit().putString("tb_access_token", "stale").commit();

        try {
            new PlantUserLogic().getUserMe().toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertEquals(401, ((PlantApiException) e.getCause()).getStatusCode());
        }

        assertFalse(new AccountLogic().isLogin());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("kickoff", false));
    }
}
