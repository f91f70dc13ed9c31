/*
 * Tests the contact detail page reached from the people tab. It covers paged recent activity;
 * calling, emailing and opening WeChat; sending a request to a recommended user; accepting an
 * inviter; removing a contact; marking shared and personal plans done; and restoring from saved
 * state. travelWith and travelWithBob build Ann's shared list through the server and leave the
 * other user signed in, so plans created next belong to that user. openContact taps a name on the
 * people tab. cooperating waits for the cooperating fragment to have a view.
 */
package com.lanvaza.plant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.UpdatePlanParticipantReq;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.People;
import com.lanvaza.plant.view.fragment.FriendCooperatingFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.slide;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.People.allow;
import static com.lanvaza.plant.view.People.answered;
import static com.lanvaza.plant.view.People.contact;
import static com.lanvaza.plant.view.People.inDialog;
import static com.lanvaza.plant.view.People.openPeopleTab;
import static com.lanvaza.plant.view.People.shown;
import static com.lanvaza.plant.Screens.started;
import static com.lanvaza.plant.view.People.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendDetailActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aContactsPageShowsTheirRecentActivityPageByPage() {
        String travel = travelWithBob();
        // 31 plans spread the activity over more than one page: P31 shows first, and P1 only after
        // scrolling.
        for (int i = 1; i <= 31; i++) {
            CreatePlanReq plan = new CreatePlanReq();
            plan.setTitle("P" + i);
            plan.set_planGroupId(travel);
            new PlanLogic().createPlan(plan).toBlocking().single();
        }
        contact(backend, "ann@example.com", "bob@example.com");
        Activity page = openContact("bob");

        shown(page, "added the plan P31");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Scrolls 500 pixels per check until the oldest entry shows, which makes the list load
        // later pages.
        waitUntil(() -> {
            list.scrollBy(0, 500);
            return text(page, "joined Plant") != null;
        });
        // P1 is only reachable by paging, so seeing it proves older pages loaded.
        shown(page, "added the plan P1");
    }

    @Test
    public void aContactIsCalledEmailedOrOpenedInWeChat() {
        backend.signIn("bob@example.com");
        // Bob's server phone number is what the call dialog offers later.
        new PlantUserLogic().updateUserPhone(new UpdateUserPhoneReq("+8613800000001")).toBlocking().single();
        People.signIn(backend, "ann@example.com");
        contact(backend, "ann@example.com", "bob@example.com");
        Activity page = openContact("bob");

        // The call button only shows once Bob's details have loaded.
        waitUntil(() -> page.findViewById(R.id.tel_phone).isShown());
        tap(page.findViewById(R.id.tel_phone));
        tap(inDialog("+8613800000001"));
        // The call intent is started only after the permission is granted.
        allow(page, Manifest.permission.CALL_PHONE);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+8613800000001", call.getDataString());
        tap(page.findViewById(R.id.email));
        tap(inDialog("bob@example.com"));
        // The email intent is wrapped as EXTRA_INTENT inside the started intent, so the inner one
        // is checked.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"bob@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap(page.findViewById(R.id.wechat));
        // WeChat is opened by its package name.
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());
    }

    @Test
    public void aRecommendedUsersPageSendsThemAContactRequest() {
        // dan joins Ann's list without becoming her contact, and the test expects him on the
        // people tab.
        travelWith("dan@example.com");
        backend.signIn("ann@example.com");
        Activity main = openPeopleTab();
        waitUntil(() -> text(main, "dan") != null);
        tap(main.findViewById(R.id.center_contact_avatar));
        Activity page = next(FriendDetailActivity.class);

        tap(shown(page, page.getString(R.string.action_add)));

        shown(page, page.getString(R.string.has_send_invitations));
        // Waits until the server has answered the request before switching to dan.
        answered(backend, "/api/contacts/invitations");
        backend.signIn("dan@example.com");
        assertEquals(1, new ContactLogic().getUnReadContactInvitations().toBlocking().single().size());
    }

    @Test
    public void anInvitersPageAcceptsThem() {
        String ann = People.signIn(backend, "ann@example.com");
        backend.signIn("cat@example.com");
        // cat sends Ann a contact request.
        new ContactLogic().addContact(ann).toBlocking().single();
        backend.signIn("ann@example.com");
        Activity main = openPeopleTab();
        shown(main, "cat");
        // With one pending invitation, this tap opens the inviter's page directly.
        tap(main.findViewById(R.id.contact_invitation_layout));
        Activity page = next(FriendDetailActivity.class);

        tap(shown(page, page.getString(R.string.action_accept)));

        // The overflow menu shows once the two users are contacts.
        waitUntil(() -> page.findViewById(R.id.menu_overflow).isShown());
        assertEquals(1, new ContactLogic().getContactList().toBlocking().single().size());
        // The main list refreshes to show cat as a contact.
        waitUntil(() -> text(main, "cat") != null);
    }

    @Test
    public void theMenuRemovesTheContact() {
        People.signIn(backend, "ann@example.com");
        contact(backend, "ann@example.com", "bob@example.com");
        Activity main = openPeopleTab();
        Activity page = openContact(main, "bob");

        waitUntil(() -> page.findViewById(R.id.menu_overflow).isShown());
        tap(page.findViewById(R.id.menu_overflow));
        // The first dialog picks the action and the second confirms it.
        tap(inDialog("Remove contact"));
        tap(inDialog("Remove"));

        // Once the contact is removed, the page offers to add them again.
        shown(page, page.getString(R.string.action_add));
        assertTrue(new ContactLogic().getContactList().toBlocking().single().isEmpty());
        waitUntil(() -> text(main, "bob") == null);
    }

    @Test
    public void sharedListsAndPlansAndPersonalPlansAreShownAndMarkedDone() {
        String travel = travelWithBob();
        CreatePlanReq own = new CreatePlanReq();
        own.setTitle("Bob's own plan");
        own.set_planGroupId(travel);
        // Created while Bob is signed in, so this is Bob's personal plan in the Travel list.
        String ownId = new PlanLogic().createPlan(own).toBlocking().single().get_id();
        // contact returns Bob's id, which is used to add him to a plan.
        String bob = contact(backend, "ann@example.com", "bob@example.com");
        // The first unfinished plan of Travel becomes the shared plan once Bob is added to it.
        Plan tickets = new PlanGroupLogic().getUnFinishedPlans(travel).toBlocking().single().get(0);
        UpdatePlanParticipantReq withBob = new UpdatePlanParticipantReq();
        withBob.setAdd(Collections.singletonList(bob));
        // An explicit empty delete list removes nobody while Bob is added.
        withBob.setDel(Collections.emptyList());
        new PlanLogic().updatePlanParticipant(tickets.get_id(), withBob).toBlocking().single();
        FriendDetailActivity page = (FriendDetailActivity) openContact("bob");

        waitUntil(() -> page.findViewById(R.id.cooperating_plan_group_layout).isShown());
        tap(page.findViewById(R.id.cooperating_plan_group_layout));
        // The cooperating fragment attaches asynchronously, so its view is waited for before use.
        View lists = cooperating(page);
        shown(page, "Travel");
        tap(lists.findViewById(R.id.cooperating_plan_layout));
        // slide moves the pager to the page of the chosen tab before rows are looked up.
        slide(lists.findViewById(R.id.viewpager));
        // The check icon sits in the row two levels above the title text.
        View row = (View) shown(page, tickets.getTitle()).getParent().getParent();
        tap(row.findViewById(R.id.plan_check_iv));
        // The counter of done plans now reads 1.
        shown(page, String.format(page.getString(R.string.done_plan_counts), 1));
        waitUntil(() -> new PlanLogic().getPlanById(tickets.get_id()).toBlocking().single().isDone());
        tap(lists.findViewById(R.id.personal_plan_layout));
        slide(lists.findViewById(R.id.viewpager));
        tap(((View) shown(page, "Bob's own plan").getParent().getParent()).findViewById(R.id.plan_check_iv));

        // Bob's own plan must also be stored as done on the server.
        waitUntil(() -> new PlanLogic().getPlanById(ownId).toBlocking().single().isDone());

        // the system lets the page go and brings it back from its saved state
        Bundle saved = new Bundle();
        // Saves state through instrumentation, as the system does. The bundle then goes through a
        // Parcel and back, so only state that survives parcelling comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(page, saved);
        page.finish();
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // Without the page's class loader, app classes in the bundle could not be unparcelled.
        restored.setClassLoader(page.getClassLoader());
        // A new activity with the same intent and the restored bundle must show the personal plans
        // section again.
        shown(Robolectric.buildActivity(FriendDetailActivity.class, page.getIntent()).setup(restored).get(), "Their own plans");
    }

    /**
     * Ann's Travel list, which Bob has joined, signed in as Bob; returns its id.
     */
    private String travelWithBob() {
        travelWith("bob@example.com");
        // Returns the id of the first group the joiner sees, the Travel list they just accepted.
        return new PlanGroupLogic().getPlanGroups().toBlocking().single().get(0).get_id();
    }

    /**
     * Ann makes her Travel list and the user with this email joins it, and is left signed in;
     * returns their id.
     */
    private String travelWith(String email) {
        // Signs in as the joiner first to get the id Ann will invite.
        String id = backend.signIn(email);
        backend.signIn("ann@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        // Ann creates an onboarding list and invites the joiner to it in one blocking chain.
        groups.sendPlanGroupInvitation(groups.createOnBoardingPlanGroup("0").toBlocking().single().get_id(),
                Collections.singletonList(id)).toBlocking().single();
        backend.signIn(email);
        groups = new PlanGroupLogic();
        // The joiner accepts the first unread invitation, which is Ann's.
        groups.acceptPlanGroupInvitation(groups.getUnReadInvitations().toBlocking().single().get(0).get_id())
                .toBlocking().subscribe();
        return id;
    }

    private static Activity openContact(String name) {
        return openContact(openPeopleTab(), name);
    }

    private static Activity openContact(Activity main, String name) {
        // The tappable row is the parent of the name text.
        tap(((View) shown(main, name).getParent()));
        return next(FriendDetailActivity.class);
    }

    private static View cooperating(FriendDetailActivity page) {
        // fragment returns null until the fragment has a view, so the view can be read once this
        // wait ends.
        waitUntil(() -> fragment(page) != null);
        return fragment(page).getView();
    }

    private static Fragment fragment(FriendDetailActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so callers never get a fragment they cannot
            // search.
            if (fragment instanceof FriendCooperatingFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }
}
