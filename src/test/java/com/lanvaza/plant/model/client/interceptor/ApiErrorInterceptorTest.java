/*
 * Checks how failed API calls reach callers of PlanLogic. A JSON error from the server becomes a
 * PlantApiException with its status and message; it arrives as the cause of the RuntimeException
 * that toBlocking throws, and the user stays signed in. An HTML error page from another server
 * instead arrives as Retrofit's HttpException, thrown directly.
 */
package com.lanvaza.plant.model.client.interceptor;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.client.PlantApiException;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
            // toBlocking wraps the checked error, so the PlantApiException is read from getCause.
            PlantApiException error = (PlantApiException) e.getCause();
            assertEquals(404, error.getStatusCode());
            assertEquals("No such plan", error.getMessage());
        }
        // Checked after the 404 to show that an API error did not sign the user out.
        assertTrue(new AccountLogic().isLogin());
    }

    @Test
    public void anErrorPageThatIsNotJsonReachesTheCallerAsItsHttpError() throws IOException {
        // A separate MockWebServer plays a gateway that answers one request with an HTML 502.
        // Rewriting plant_base_url sends the app's next API call there instead of to the backend.
        MockWebServer gateway = new MockWebServer();
        gateway.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
        gateway.start();
        // commit writes synchronously, so the new address is in place before the call below.
        SharedPrefProvider.getAppSharedPref().edit().putString("plant_base_url", gateway.url("/api/").toString()).commit();
        try {
            new PlanLogic().getPlanById("plan").toBlocking().single();
            fail();
        } catch (HttpException e) {
            assertEquals(502, e.code());
        } finally {
            gateway.shutdown();
        }
    }
}
