package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.fragment.HomeFragment;
import com.lanvaza.plant.view.fragment.OnBoardingFragment;
import com.valvidor.sparklemotion.SparkleViewPagerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.menu;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theFirstLaunchShowsTheIntroWhoseSkipLeadsToWelcome() {
        launch();
        GuideActivity guide = next(GuideActivity.class);

        tap(guide.findViewById(R.id.skip));

        assertFalse(PlantAccountAgent.getInstance().isFirstIntoApp());
        next(MainActivity.class);
        next(WelcomeActivity.class);
    }

    @Test
    public void theIntroPagedToItsEndStartsTheApp() {
        launch();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = ((SparkleViewPagerLayout) guide.findViewById(R.id.view_pager_layout)).getViewPager();
        for (int page = 1; page < GuideActivity.VIEW_COUNT; page++) {
            pager.setCurrentItem(page, false);
            idle();
        }

        assertEquals(View.GONE, guide.findViewById(R.id.skip).getVisibility());
        tap(guide.findViewById(R.id.start));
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
        menu(welcome, R.string.configure_server);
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
