/*
 * Robolectric tests of the onboarding shown to a newly signed-in user with no groups. One taps
 * through to a template group, checks the name and plans on its detail screen, then hands that
 * screen's result back to the main activity and expects the home fragment. The other skips and
 * expects home with no group made on the server.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's onboarding: a template group, or none.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aPickedTemplateGroupIsMadeAndOpenedThenHomeFollows() {
        backend.signIn("ann@example.com");
        MainActivity main = (MainActivity) launch();
        // The onboarding views exist only once the onboarding fragment is laid out.
        waitUntil(() -> main.findViewById(R.id.fragment_on_boarding_v8) != null);

        tap(main.findViewById(R.id.fragment_on_boarding_v8));
        tap(main.findViewById(R.id.fragment_on_boarding_v17));

        // The two taps must have started the group detail screen.
        PlanGroupDetailActivity detail = next(PlanGroupDetailActivity.class);
        TextView name = detail.findViewById(R.id.plan_group_name_input);
        // contentEquals compares against the CharSequence that getText returns without turning it
        // into a String first.
        waitUntil(() -> "Shopping".contentEquals(name.getText()));
        RecyclerView plans = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> withText(plans, "Groceries") != null);
        detail.finish();
        // Robolectric does not deliver a finished activity's result by itself, so it is passed to
        // the main activity by hand with the detail screen's result code and no data.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        MainActivity home = next(MainActivity.class);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void skipMakesNoGroupAndOpensHome() {
        backend.signIn("ann@example.com");
        Activity main = launch();
        waitUntil(() -> main.findViewById(R.id.fragment_on_boarding_v18) != null);

        tap(main.findViewById(R.id.fragment_on_boarding_v18));

        MainActivity home = next(MainActivity.class);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // The server must hold no group at all for this user after the skip.
        assertTrue(new PlanGroupLogic().getPlanGroups().toBlocking().single().isEmpty());
    }
}
