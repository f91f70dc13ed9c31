/*
 * Tests the quick-add plan sheet opened from the home add button. The user picks a group through
 * SelectPlanGroupFragment, types a title and submits from the keyboard. The plan is expected in
 * the chosen group, and the choice is still shown when the sheet opens again. MeTab opens the main
 * screen and finds each shown sheet. The group helper waits for the sheet's group label, which
 * fills in asynchronously.
 */
package com.lanvaza.plant.view.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GlobalCreatePlanFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * Polls until the label shows the given title and then returns the label.
     */
    private static TextView group(GlobalCreatePlanFragment sheet, String title) {
        TextView group = (TextView) sheet.getDialog().findViewById(R.id.plan_group);
        waitUntil(() -> title.equals(group.getText().toString()));
        return group;
    }

    @Test
    public void aPlanIsQuickAddedToTheChosenGroupWhichIsRememberedForTheNext() {
        backend.signIn("ann@example.com");
        new PlanGroupLogic().createOnBoardingPlanGroup("0").toBlocking().single();
        CreatePlanGroupReq request = new CreatePlanGroupReq();
        request.setTitle("Home");
        // A second group named Home is made so the selection list has two rows to choose between.
        PlanGroup home = new PlanGroupLogic().createPlanGroup(request).toBlocking().single();
        FragmentActivity main = new MeTab().main;
        tap(main.findViewById(R.id.create_fb));

        GlobalCreatePlanFragment sheet = MeTab.shown(main, GlobalCreatePlanFragment.class, null);
        // Before any choice, the sheet shows the onboarding group's title, Travel.
        group(sheet, "Travel");
        tap(sheet.getDialog().findViewById(R.id.fragment_global_create_plan_v5));
        RecyclerView groups = (RecyclerView) MeTab.shown(main, SelectPlanGroupFragment.class, null)
                .getDialog().findViewById(R.id.recycler_view);
        waitUntil(() -> groups.getChildCount() == 2);
        // The row order is not fixed, so the test taps whichever of the two rows reads Home.
        tap(groups.getChildAt(((TextView) groups.getChildAt(0)).getText().toString().equals("Home") ? 0 : 1));
        GlobalCreatePlanFragment again = MeTab.shown(main, GlobalCreatePlanFragment.class, sheet);
        group(again, "Home");
        EditText title = (EditText) again.getDialog().findViewById(R.id.plan_title_input);
        title.setText("Water the plants");
        // The keyboard's done action submits the plan; there is no button tap.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The plan is created asynchronously, so the test polls the server until Home has one
        // unfinished plan.
        waitUntil(() -> new PlanGroupLogic().getUnFinishedPlans(home.get_id()).toBlocking().single().size() == 1);
        List<Plan> plans = new PlanGroupLogic().getUnFinishedPlans(home.get_id()).toBlocking().single();
        assertEquals("Water the plants", plans.get(0).getTitle());
        // Closing and reopening the sheet checks that Home is still the chosen group.
        again.getDialog().onBackPressed();
        tap(main.findViewById(R.id.create_fb));
        group(MeTab.shown(main, GlobalCreatePlanFragment.class, again), "Home");
    }
}
