/*
 * Covers the first-run intro shown on launch with the backend rule. Leaving it by skip, or by
 * paging to the end and tapping start, must lead to the main screen and then to the welcome
 * screen. The skip path also checks that the first-run flag has been cleared.
 */
package com.lanvaza.plant.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.server.BackendStandInRule;
import com.ifttt.sparklemotion.SparkleViewPagerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theFirstLaunchShowsTheIntroWhoseSkipLeadsToWelcome() {
        launch();
        GuideActivity guide = next(GuideActivity.class);

        tap(guide.findViewById(R.id.skip));

        // The flag is checked before the following screens are taken, so it must already be
        // cleared by the skip tap itself.
        assertFalse(PlantAccountAgent.getInstance().isFirstIntoApp());
        next(MainActivity.class);
        next(WelcomeActivity.class);
    }

    @Test
    public void theIntroPagedToItsEndStartsTheApp() {
        launch();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = ((SparkleViewPagerLayout) guide.findViewById(R.id.view_pager_layout)).getViewPager();
        // Each page after the first is selected without animation and idled, up to VIEW_COUNT - 1,
        // so the last page is current when the skip button is checked to be gone.
        for (int page = 1; page < GuideActivity.VIEW_COUNT; page++) {
            pager.setCurrentItem(page, false);
            idle();
        }

        assertEquals(View.GONE, guide.findViewById(R.id.skip).getVisibility());
        tap(guide.findViewById(R.id.start));
        next(MainActivity.class);
        next(WelcomeActivity.class);
    }
}
