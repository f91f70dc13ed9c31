/*
 * Both tests start from open(). It stores two onboarding groups through the server, launches the
 * main screen, and opens app settings from the drawer. It keeps the main activity in a field so
 * the tests can check the main list and quick-add after settings closes. The first test picks Work
 * as the default group and expects the quick-add dialog to offer it. The second drags the
 * transparency bar to 30% and checks the preview, the stored value and the main list.
 */
package com.lanvaza.plant.view.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.fragment.GlobalCreatePlanFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.drag;
import static com.lanvaza.plant.Screens.drawer;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.returnResult;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plan group settings of the app settings: the default plan group of quick-add and the
 * groups' transparency.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPlanGroupSettingActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * Set by open(), which each test must call before using it.
     */
    private MainActivity main;

    /**
     * Ann, with the Travel and Work groups, opens the app settings from the settings drawer.
     */
    private AppSettingActivity open() {
        backend.signIn("ann@example.com");
        // The groups are created on the server before launch, so the main list loads them.
        new PlanGroupLogic().createOnBoardingPlanGroup("0").toBlocking().single();
        new PlanGroupLogic().createOnBoardingPlanGroup("2").toBlocking().single();
        // Skips the first-run path so launch goes straight to the main screen.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        main = (MainActivity) launch();
        // The list view may not exist until the main content is inflated, so it is checked for
        // null before its text.
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null
                && withText(main.findViewById(R.id.recyclerView), "Work") != null);
        drawer(main);
        tap(main.findViewById(R.id.setting_layout));
        return next(AppSettingActivity.class);
    }

    @Test
    public void theChosenDefaultGroupIsTheOneQuickAddOffers() {
        AppSettingActivity settings = open();

        tap(settings.findViewById(R.id.default_plan_group_layout));
        DefaultPlanGroupSettingActivity choice = next(DefaultPlanGroupSettingActivity.class);
        waitUntil(() -> withText(choice.findViewById(R.id.recyclerView), "Work") != null);
        // The tap goes to the row holding the Work title, not to the text itself.
        tap((View) withText(choice.findViewById(R.id.recyclerView), "Work").getParent());
        // Hands the chooser's result back to settings, which then shows the chosen title.
        returnResult(choice, settings);
        assertEquals("Work", ((TextView) settings.findViewById(R.id.default_plan_group_title)).getText().toString());
        tap(settings.findViewById(R.id.back));
        // Tapping the overlay closes the drawer. Scales back at 1 mean the animation has ended and
        // the icons can take taps.
        tap(main.findViewById(R.id.overlay));
        waitUntil(() -> main.findViewById(R.id.main_layout).getScaleX() == 1f && main.findViewById(R.id.ic_me).getScaleX() == 1f);
        tap(main.findViewById(R.id.ic_me));
        tap(main.findViewById(R.id.create_fb));

        // The quick-add fragment and its dialog appear asynchronously, so both are waited for.
        waitUntil(() -> quickAdd() != null && withText(quickAdd().getDialog().getWindow().getDecorView(), "Work") != null);
    }

    @Test
    public void theTransparencyIsPreviewedKeptAndAppliedToTheList() {
        AppSettingActivity settings = open();

        tap(settings.findViewById(R.id.transparency_layout));
        PlanGroupAlphaActivity alpha = next(PlanGroupAlphaActivity.class);
        RecyclerView preview = alpha.findViewById(R.id.recyclerView);
        waitUntil(() -> withText(preview, "Work") != null);
        SeekBar bar = alpha.findViewById(R.id.seek_bar);
        // The bar starts at 86.
        assertEquals(86, bar.getProgress());
        // x lies 30% of the way along the track between the paddings. For example, width 1000 with
        // paddings of 50 gives 50 + 900 * 0.3 = 320.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.3f;
        drag(bar, x, bar.getHeight() / 2f, bar.getHeight() / 2f, 0);

        // The 0.02 tolerance allows for the touch point rounding to a whole progress step.
        assertEquals(0.3f, preview.getChildAt(0).findViewById(R.id.mask).getAlpha(), 0.02f);
        assertEquals(0.3f, new PlanGroupLogic().getPlanGroupAlpha(), 0.02f);
        RecyclerView lists = main.findViewById(R.id.recyclerView);
        // The main list picks up the new alpha asynchronously, so the test waits instead of
        // asserting once.
        waitUntil(() -> Math.abs(((View) withText(lists, "Work").getParent()).findViewById(R.id.mask).getAlpha() - 0.3f) < 0.02f);
    }

    /**
     * Returns the first quick-add fragment attached to main, or null if there is none yet.
     */
    private GlobalCreatePlanFragment quickAdd() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GlobalCreatePlanFragment) {
                return (GlobalCreatePlanFragment) fragment;
            }
        }
        return null;
    }
}
