package com.lanvaza.plant.view.activity;

import android.view.ViewGroup;
import android.widget.EditText;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.fragment.OnBoardingFragment;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigureServerActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void anOwnAddressIsSavedAndUsedAfterTheRestart() {
        SharedPrefProvider.getAppSharedPref().edit().remove("plant_base_url").commit();
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        launch();
        shadowOf(next(WelcomeActivity.class)).clickMenuItem(R.id.menu_configure_server);
        ConfigureServerActivity screen = next(ConfigureServerActivity.class);

        screen.findViewById(R.id.self_radio).performClick();
        idle();
        // the address field is the first view of the screen
        EditText address = (EditText) ((ViewGroup) screen.findViewById(R.id.self_radio).getParent()).getChildAt(0);
        assertTrue(address.isEnabled());
        address.setText(backend.server.url("/api/"));
        withText(screen.getWindow().getDecorView(), "Save server configure").performClick();

        backend.signIn("ann@example.com");
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OnBoardingFragment);
    }
}
