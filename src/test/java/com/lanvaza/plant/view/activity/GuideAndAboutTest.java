/*
 * Drives two settings screens under Robolectric with the backend rule. The user guide is paged to
 * its last page and then closed, and the about screen's version label is checked before it is
 * closed. Each test reaches its screen from the home screen through the setting helper, keyed by
 * the layout id of the settings row.
 */
package com.lanvaza.plant.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.home;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.setting;
import static com.lanvaza.plant.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideAndAboutTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theUserGuideSwipesThroughItsFivePages() {
        UserGuideActivity guide = setting(home(backend), R.id.user_guide_layout, UserGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Pages 1 to 4 are selected in turn, with idle after each so that posted page-change work
        // runs before the next page. Page 0 is already current, so this ends on the fifth page.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            idle();
        }
        // Once the last page is current, the indicator's fifth child (index 4) must show the
        // active drawable.
        ImageView lastDot = (ImageView) ((android.view.ViewGroup) guide.findViewById(R.id.indicatorView)).getChildAt(4);
        assertEquals(R.drawable.ic_guide_indicator_active, shadowOf(lastDot.getDrawable()).getCreatedFromResId());
        tap(guide.findViewById(R.id.back));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theAboutScreenShowsTheVersion() {
        AboutPlantActivity about = setting(home(backend), R.id.about_plant_layout, AboutPlantActivity.class);
        assertEquals("1.2.0 ( 20190422 )", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        tap(about.findViewById(R.id.back_icon));
        assertTrue(about.isFinishing());
    }
}
