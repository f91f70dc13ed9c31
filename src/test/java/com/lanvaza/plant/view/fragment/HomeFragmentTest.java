package com.lanvaza.plant.view.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.request.UpdatePlanParticipantReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;

/**
 * The home screen from the app's start: badges and share links.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * A null intent uses the default launch; either way the test waits for HomeFragment before
     * returning.
     */
    private MainActivity home(Intent intent) {
        MainActivity main = (MainActivity) (intent == null ? launch() : launch(intent));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        return main;
    }

    /**
     * Returns the user id from signIn so tests can address that user.
     */
    private String onBoardedSignIn(String email) {
        String id = backend.signIn(email);
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        return id;
    }

    @Test
    public void theBadgesShowTheUsersUnreadCounts() {
        String ann = onBoardedSignIn("ann@example.com");
        backend.signIn("bob@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        // Bob makes one unread item for each badge: a group invitation, a contact request, a join
        // by invite code, and then adding Ann to the trip's first unfinished plan.
        PlanGroup trip = groups.createOnBoardingPlanGroup("0").toBlocking().single();
        groups.sendPlanGroupInvitation(trip.get_id(), Collections.singletonList(ann)).toBlocking().single();
        new ContactLogic().addContact(ann).toBlocking().single();
        PlanGroupInviteCode code = groups.generatePlanGroupInviteCode(trip.get_id()).toBlocking().single();
        backend.signIn("ann@example.com");
        groups.joinPlanGroupByInviteCode(code).toBlocking().single();
        backend.signIn("bob@example.com");
        UpdatePlanParticipantReq add = new UpdatePlanParticipantReq();
        add.setAdd(Collections.singletonList(ann));
        // del is set to an empty list, not left unset, along with the single add.
        add.setDel(Collections.<String>emptyList());
        new PlanLogic().updatePlanParticipant(groups.getUnFinishedPlans(trip.get_id()).toBlocking().single().get(0).get_id(), add)
                .toBlocking().single();
        backend.signIn("ann@example.com");

        MainActivity main = home(null);

        // All three badges must be visible once home loads.
        for (int badge : new int[]{R.id.plan_group_badge, R.id.me_badge, R.id.people_badge}) {
            assertEquals(View.VISIBLE, main.findViewById(badge).getVisibility());
        }
    }

    @Test
    public void aPlanGroupLinkJoinsItAndAContactLinkAddsTheContact() {
        onBoardedSignIn("ann@example.com");
        backend.signIn("bob@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        PlanGroup trip = groups.createOnBoardingPlanGroup("0").toBlocking().single();
        PlanGroupInviteCode groupCode = groups.generatePlanGroupInviteCode(trip.get_id()).toBlocking().single();
        ContactInviteCode contactCode = new ContactLogic().generateContactInviteCode().toBlocking().single();
        backend.signIn("ann@example.com");

        // Opening the group link makes Ann join Bob's trip, which then shows as Travel in her
        // list.
        MainActivity joined = home(link("plangroup-invite", groupCode.getInviteCode(), groupCode.getSign()));
        waitUntil(() -> withText(joined.findViewById(R.id.recyclerView), "Travel") != null);
        // Two participants, Bob and Ann, after the join.
        assertEquals(2, groups.getPlanGroupById(trip.get_id()).toBlocking().single().getParticipants().size());
        // A second launch carries the contact link; the confirmation names Bob.
        MainActivity main = home(link("contact-invite", contactCode.getInviteCode(), contactCode.getSign()));
        waitUntil(() -> withText(main.findViewById(android.R.id.content), "You and bob are now contacts") != null);
    }

    @Test
    public void aWrongContactLinkShowsTheServersError() {
        onBoardedSignIn("ann@example.com");

        // The server rejects the code and sign nope, and its error text is shown in a snackbar.
        MainActivity main = home(link("contact-invite", "nope", "nope"));

        waitUntil(() -> main.findViewById(R.id.snackbar_text) != null);
        assertEquals("The invite code is wrong", ((android.widget.TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aLinkThatIsNotBase64OrJsonStillOpensHome() {
        onBoardedSignIn("ann@example.com");

        // The first link is not Base64 JSON and the second is Base64 but not JSON; home must open
        // in both cases, which home() checks by waiting for HomeFragment.
        home(link("plant://contact-invite:abcde"));
        home(link("plant://plangroup-invite:" + Base64.encodeToString("not json".getBytes(), Base64.NO_WRAP)));
    }

    private static Intent link(String kind, String code, String sign) {
        String json = "{\"inviteCode\":\"" + code + "\",\"sign\":\"" + sign + "\"}";
        return link("plant://" + kind + ":" + Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
    }

    /**
     * A share link as the system opens it: the activity whose intent filter takes it.
     */
    private static Intent link(String url) {
        // The browsable category is added, and the class name of the activity the package manager
        // picks is set on the intent, so launch starts exactly that activity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        return link.setClassName(opener.packageName, opener.name);
    }
}
