/*
 * Tests the contact invitation list. Three users each send Ann a contact request. She opens the
 * list from the people tab, accepts cat's request, and swipes dan's row away, confirming the
 * delete. The test checks that both rows leave the list, that dan's invitation is gone from the
 * server, that no unread invitations remain, and that cat now shows on the people tab.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.People;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanvaza.plant.Screens.drag;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.People.openPeopleTab;
import static com.lanvaza.plant.view.People.shown;
import static com.lanvaza.plant.view.People.text;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactInvitationListActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void invitationsAreAcceptedDeletedAndAllMarkedRead() {
        String ann = People.signIn(backend, "ann@example.com");
        // Each inviter signs in in turn and sends a request to Ann's id.
        for (String inviter : new String[]{"cat@example.com", "dan@example.com", "eve@example.com"}) {
            backend.signIn(inviter);
            new ContactLogic().addContact(ann).toBlocking().single();
        }
        // Switches back to Ann so the screens load her invitations.
        backend.signIn("ann@example.com");
        Activity main = openPeopleTab();
        // The invitation row only shows once requests have loaded, so it is waited for before the
        // tap.
        waitUntil(() -> main.findViewById(R.id.contact_invitation_layout).isShown());
        tap(main.findViewById(R.id.contact_invitation_layout));
        ContactInvitationListActivity screen = next(ContactInvitationListActivity.class);

        // The accept button is a sibling of cat's name in the same row.
        tap(((View) shown(screen, "cat").getParent()).findViewById(R.id.accept));
        shown(screen, "You and cat are now contacts");
        View dan = (View) shown(screen, "dan").getParent();
        // The drag on dan's row brings up a confirmation dialog, whose positive button is tapped
        // next.
        drag(dan, dan.getWidth() / 2f, dan.getHeight() / 2f, dan.getHeight() / 2f, 1000);
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        // cat's row leaves after the accept and dan's after the delete.
        waitUntil(() -> text(screen, "cat") == null && text(screen, "dan") == null);
        for (Message invitation : new ContactLogic().getAllContactInvitations().toBlocking().single()) {
            assertNotEquals("dan", invitation.getCreator().getName());
        }
        // eve's request was neither accepted nor deleted, so this only passes if the list marks
        // all invitations read.
        waitUntil(() -> new ContactLogic().getUnReadContactInvitations().toBlocking().single().isEmpty());
        shown(main, "cat");
    }
}
