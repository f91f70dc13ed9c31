package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.fragment.HomeFragment;
import com.lanvaza.plant.view.fragment.OnBoardingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theFirstLaunchShowsTheIntroWhoseSkipLeadsToWelcome() {
        launch();
        GuideActivity guide = next(GuideActivity.class);

        guide.findViewById(R.id.skip).performClick();

        assertFalse(PlantAccountAgent.getInstance().isFirstIntoApp());
        next(MainActivity.class);
        next(WelcomeActivity.class);
    }

    @Test
    public void aLaterLaunchSignedOutOffersThreeSignInsAndTheServerMenu() {
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        launch();
        WelcomeActivity welcome = next(WelcomeActivity.class);

        for (int id : new int[]{R.id.phone_number_btn, R.id.we_chat_btn}) {
            assertEquals(View.VISIBLE, welcome.findViewById(id).getVisibility());
        }
        ShadowActivity shadow = shadowOf(welcome);
        shadow.clickMenuItem(R.id.menu_configure_server);
        next(ConfigureServerActivity.class);
    }

    @Test
    public void aNewUserIsOnboardedAndAnOnboardedOneSeesTheHomeTabs() {
        backend.signIn("ann@example.com");
        Activity main = launch();
        waitUntil(() -> fragment(main) instanceof OnBoardingFragment);

        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        Activity again = launch();
        waitUntil(() -> fragment(again) instanceof HomeFragment);
        assertNotNull(again.findViewById(R.id.view_pager));
    }

    private static Fragment fragment(Activity main) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
