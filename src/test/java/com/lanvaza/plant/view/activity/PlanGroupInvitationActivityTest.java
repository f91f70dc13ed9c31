/*
 * Runs the invitations screen end to end against the backend rule. Ann signs in and gets an
 * onboarding group. Bob signs in and invites Ann to two new groups. Ann signs in again, opens the
 * invitations from home, dismisses the Work invitation and opens Travel. The order of the signIn
 * calls decides who sends and who receives, because calls made after a sign-in are expected to act
 * as that account.
 */
package com.lanvaza.plant.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;

/**
 * The list of plan group invitations, opened from the lists tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanGroupInvitationActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void oneInvitationIsRemovedAndAnotherOpened() {
        String ann = backend.signIn("ann@example.com");
        // Ann's own onboarding group is made with a null template before Bob starts sending.
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        backend.signIn("bob@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        for (String template : new String[]{"0", "2"}) {
            // Each template gives Bob a fresh onboarding group, and its id is used at once to
            // invite only Ann; toBlocking().single() waits for the server's answer before the loop
            // goes on.
            groups.sendPlanGroupInvitation(groups.createOnBoardingPlanGroup(template).toBlocking().single().get_id(),
                    Collections.singletonList(ann)).toBlocking().single();
        }
        backend.signIn("ann@example.com");
        // Clears the first-run flag so that launch lands on MainActivity, which the cast on the
        // next line needs.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        MainActivity main = (MainActivity) launch();
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null
                && withText(main.findViewById(R.id.recyclerView), "Invitations received") != null);

        tap(withText(main.findViewById(R.id.recyclerView), "Invitations received"));
        PlanGroupInvitationActivity invitations = next(PlanGroupInvitationActivity.class);
        RecyclerView list = invitations.findViewById(R.id.recyclerView);
        waitUntil(() -> withText(list, "Work") != null && withText(list, "Travel") != null);
        // A title view sits two levels below its row, so two getParent calls reach the row that
        // holds this invitation's cross button.
        tap(((View) withText(list, "Work").getParent().getParent()).findViewById(R.id.cross));
        // The wait for Work to leave the list keeps the removal from overlapping with the tap on
        // Travel.
        waitUntil(() -> withText(list, "Work") == null);
        tap((View) withText(list, "Travel").getParent().getParent());

        PlanGroupDetailActivity detail = next(PlanGroupDetailActivity.class);
        // The join prompt wraps the title in curly quotes, so the text must match them exactly.
        waitUntil(() -> withText(detail.findViewById(R.id.join_layout), "Join “Travel”") != null);
        // One of Ann's two invitations was dismissed with its cross, so one is expected to remain
        // on the server.
        assertEquals(1, groups.getAllPlanGroupInvitations().toBlocking().single().size());
    }
}
