package com.lanvaza.plant.view.activity;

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

import static com.lanvaza.plant.Screens.menu;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigureServerActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void anOwnAddressIsSavedAndUsedAfterTheRestart() {
        // Clears any saved base URL so the screen starts from its default choice.
        SharedPrefProvider.getAppSharedPref().edit().remove("plant_base_url").commit();
        // Marks the app as already opened, so launch goes to the welcome screen rather than the
        // first-run path.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        launch();
        menu(next(WelcomeActivity.class), R.string.configure_server);
        ConfigureServerActivity screen = next(ConfigureServerActivity.class);

        tap(screen.findViewById(R.id.self_radio));
        EditText address = screen.findViewById(R.id.base_url_input);
        // The address field must be editable once the self option is chosen.
        assertTrue(address.isEnabled());
        address.setText(backend.server.url("/api/"));
        tap(withText(screen.getWindow().getDecorView(), "Save and restart"));

        backend.signIn("ann@example.com");
        MainActivity main = next(MainActivity.class);
        // The onboarding fragment in the container shows that the main screen got its data through
        // the new address.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OnBoardingFragment);
    }
}
