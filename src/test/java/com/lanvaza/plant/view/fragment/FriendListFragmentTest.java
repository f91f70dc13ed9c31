/*
 * Checks the people tab. It lists contacts A to Z with sticky letter headers and sidebar letters
 * next to recommended users and invitation cards, and its invitations card names the newest
 * inviter. A contact accepted while the tab is open gets its letter in the sidebar. The whole and
 * header helpers inspect a contact's row through its name view's parent.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.server.Member;
import com.lanvaza.plant.view.People;
import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.People.contact;
import static com.lanvaza.plant.view.People.openPeopleTab;
import static com.lanvaza.plant.view.People.shown;
import static com.lanvaza.plant.view.People.text;
import static com.lanvaza.plant.view.People.y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendListFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void thePeopleTabListsContactsAToZWithRecommendedUsersAndInvitations() {
        // Dan signs in first only to get his id for the invitation below.
        String dan = backend.signIn("dan@example.com");
        String ann = backend.signIn("ann@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        // Ann invites Dan to a group she just created, and Dan accepts at once, so the two share a
        // plan group.
        groups.sendPlanGroupInvitation(groups.createOnBoardingPlanGroup("0").toBlocking().single().get_id(),
                Collections.singletonList(dan)).toBlocking().single();
        backend.signIn("dan@example.com");
        groups = new PlanGroupLogic();
        groups.acceptPlanGroupInvitation(groups.getUnReadInvitations().toBlocking().single().get(0).get_id())
                .toBlocking().subscribe();
        // Cat sends Ann a contact request; Cat and Dan are both expected to appear on Ann's tab.
        backend.signIn("cat@example.com");
        new ContactLogic().addContact(ann).toBlocking().single();
        // Bob and Amy become Ann's contacts and supply the A and B rows that are checked below.
        contact(backend, "ann@example.com", "bob@example.com");
        contact(backend, "ann@example.com", "amy@example.com");

        Activity main = openPeopleTab();

        shown(main, "dan");
        shown(main, "cat");
        RecyclerViewSide2 letters = main.findViewById(R.id.section_sidebar);
        RecyclerView list = ((View) letters.getParent()).findViewById(R.id.recyclerView);
        // the last contact can be brought whole into sight
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(list, "amy") != null && text(list, "bob") != null && whole(text(list, "bob"));
        });
        // Amy sorts above Bob, and each row sits under its own letter header.
        assertTrue(y(shown(main, "amy")) < y(shown(main, "bob")));
        assertEquals("A", header(shown(main, "amy")));
        assertEquals("B", header(shown(main, "bob")));
        assertNotNull(text(letters, "A"));
        assertNotNull(text(letters, "B"));
    }

    @Test
    public void theInvitationsCardNamesTheNewestInviterAndAContactAddedLiveGetsItsLetter() throws Exception {
        backend.signIn("zoe@example.com");
        // Member is built while Zoe is signed in, so its raw calls later act as Zoe after others
        // have signed in.
        Member zoe = new Member(backend);
        String ann = People.signIn(backend, "ann@example.com");
        // Ann asks Zoe to be a contact; Zoe accepts it later through raw calls while the tab is
        // open.
        new ContactLogic().addContact(zoe.id).toBlocking().single();
        // Cat, Dan and Eve each send Ann a request in that order, so Eve is the newest.
        for (String inviter : new String[]{"cat@example.com", "dan@example.com", "eve@example.com"}) {
            backend.signIn(inviter);
            new ContactLogic().addContact(ann).toBlocking().single();
        }
        backend.signIn("ann@example.com");

        Activity main = openPeopleTab();
        // With three inviters the card names the newest, eve, and counts the other 2: Cat and Dan.
        shown(main, String.format(main.getString(R.string.other_body), "eve", 2));
        // Zoe reads her invitations as raw JSON; the first entry is taken as Ann's request.
        String invitation = new Gson().fromJson(zoe.call("GET", "contacts/invitations", null), Message[].class)[0].get_id();
        zoe.call("POST", "contacts/invitations/" + invitation + "/accept", "{}");
        // Zoe is added while the tab is open, and the sidebar is expected to gain Z without
        // reopening it.
        waitUntil(() -> text(main.findViewById(R.id.section_sidebar), "Z") != null);
    }

    /**
     * Whether the row of this view lies whole inside the list.
     */
    private static boolean whole(View name) {
        View row = (View) name.getParent();
        Rect shown = new Rect();
        return row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight();
    }

    /**
     * The sticky header over a contact's row.
     */
    private static String header(View name) {
        View row = (View) name.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        return ((TextView) headers.getHeaderView(list, list.getChildAdapterPosition(row))).getText().toString();
    }
}
