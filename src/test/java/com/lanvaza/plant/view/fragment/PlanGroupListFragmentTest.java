/*
 * Robolectric tests of the plan group list on the main screen. Each test builds a user's groups on
 * the server through annWithGroups. Some then sign in a second user to invite, add or remove the
 * first. Each opens the list with lists() and finds rows by their text. The tests cover the stored
 * group order and undone counts, dismissing invitation and notification cards, reloading by
 * pulling down, and a drag reorder being saved on the server.
 */
package com.lanvaza.plant.view.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlantPreferenceLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.lanvaza.plant.Screens.drag;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.row;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The "lists" tab: plan groups in the stored order, invitation and notification cards, pull to
 * refresh and drag to reorder.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanGroupListFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    private PlanGroupLogic groups;

    /**
     * Creates a group with no template, then one per given template in order, and returns the id
     * that signIn gives for the user. The logic object stays in the field and is reused after
     * later sign-ins, where the tests expect its calls to act for whoever signed in last.
     */
    private String annWithGroups(String... templates) {
        String ann = backend.signIn("ann@example.com");
        groups = new PlanGroupLogic();
        groups.createOnBoardingPlanGroup(null).toBlocking().single();
        for (String template : templates) {
            groups.createOnBoardingPlanGroup(template).toBlocking().single();
        }
        // Marks the user as not new, so the tests open on the list rather than on onboarding.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        return ann;
    }

    private RecyclerView lists() {
        MainActivity main = (MainActivity) launch();
        // The list view appears only once the home screen is built, so it is waited for before
        // being returned.
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null);
        return main.findViewById(R.id.recyclerView);
    }

    @Test
    public void groupsShowInTheStoredOrderWithTheirUndonePlanCounts() {
        annWithGroups("0", "2");
        // The second group in the server's list; the sequence sent next holds only its id.
        PlanGroup work = groups.getPlanGroups().toBlocking().single().get(1);
        // toBlocking().subscribe() waits for the call to finish without requiring exactly one
        // emitted item, as single() would.
        groups.updatePlanGroupSequence(Arrays.asList(work.get_id())).toBlocking().subscribe();

        RecyclerView list = lists();
        waitUntil(() -> row(list, "Travel") != null);

        // Work must sit directly above Travel on screen.
        assertEquals(list.indexOfChild(row(list, "Work")) + 1, list.indexOfChild(row(list, "Travel")));
        // The count shown is the number of undone plans in that group.
        assertEquals("3", ((TextView) row(list, "Work").findViewById(R.id.progress_msg)).getText().toString());
    }

    @Test
    public void invitationAndNotificationCardsAreDismissed() {
        // Ann has no list of her own: the last card takes the header along
        String ann = annWithGroups();
        // The second user makes two groups. The first user is invited to one, and joins the other
        // by code and is then removed from it, which should give the notification card.
        backend.signIn("bob@example.com");
        PlanGroup trip = groups.createOnBoardingPlanGroup("0").toBlocking().single();
        PlanGroup work = groups.createOnBoardingPlanGroup("2").toBlocking().single();
        PlanGroupInviteCode code = groups.generatePlanGroupInviteCode(work.get_id()).toBlocking().single();
        groups.sendPlanGroupInvitation(trip.get_id(), Collections.singletonList(ann)).toBlocking().single();
        backend.signIn("ann@example.com");
        groups.joinPlanGroupByInviteCode(code).toBlocking().single();
        backend.signIn("bob@example.com");
        groups.deletePlanGroupMembers(work.get_id(), ann).toBlocking().single();
        backend.signIn("ann@example.com");

        RecyclerView list = lists();
        // R.id.content is taken as the notification card's text; its parent holds the cross that
        // dismisses that card.
        waitUntil(() -> row(list, "bob invited you to a list") != null && list.findViewById(R.id.content) != null);
        tap(row(list, "bob invited you to a list").findViewById(R.id.cross));
        tap(((View) list.findViewById(R.id.content).getParent()).findViewById(R.id.cross));

        // Dismissing must also empty both lists on the server, not only hide the cards.
        waitUntil(() -> groups.getUnReadInvitations().toBlocking().single().isEmpty()
                && groups.getNotificationMessages().toBlocking().single().isEmpty());
        assertNull(row(list, "bob invited you to a list"));
        assertNull(list.findViewById(R.id.content));
    }

    @Test
    public void pullingTheListDownReloadsIt() {
        // Five groups, counting the one with no template, so the list runs past the screen.
        annWithGroups("0", "1", "3", "1");
        RecyclerView list = lists();
        waitUntil(() -> row(list, "Travel") != null);
        // Made on the server after the list is shown, so it can appear only after a reload.
        groups.createOnBoardingPlanGroup("2").toBlocking().single();

        // Pulls down from near the top on the list's parent, which handles the refresh gesture.
        drag((View) list.getParent(), 100, 20, 900, 0);

        waitUntil(() -> row(list, "Work") != null);
        // the last row shows whole, over the padding that lets the header scroll away
        View last = list.getChildAt(list.getChildCount() - 1);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when nothing of the view shows, and the visible
        // height must equal the full row height.
        waitUntil(() -> last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
    }

    @Test
    public void aGroupDraggedAboveAnotherKeepsItsPlaceOnTheServer() {
        String ann = annWithGroups("0", "2");
        backend.signIn("bob@example.com");
        PlanGroup shopping = groups.createOnBoardingPlanGroup("1").toBlocking().single();
        // The invitation adds an "Invitations received" row to the list, so the drag is checked
        // with that row present.
        groups.sendPlanGroupInvitation(shopping.get_id(), Collections.singletonList(ann)).toBlocking().single();
        backend.signIn("ann@example.com");
        RecyclerView list = lists();
        waitUntil(() -> row(list, "Work") != null && row(list, "Invitations received") != null);
        View work = row(list, "Work");

        // Drags from just inside the top of Work's row to just above Travel's row.
        drag(list, 100, work.getTop() + 10, row(list, "Travel").getTop() - 10, 800);

        // The new order must reach the server, with Work as its first group.
        waitUntil(() -> "Work".equals(groups.getPlanGroups().toBlocking().single().get(0).getTitle()));
        assertEquals(list.indexOfChild(row(list, "Work")) + 1, list.indexOfChild(row(list, "Travel")));
    }
}

