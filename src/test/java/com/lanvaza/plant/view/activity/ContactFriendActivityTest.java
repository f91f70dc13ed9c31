/*
 * Tests the screen that lists the phone's contacts. A contact whose number belongs to a user gets
 * a contact request; any other contact gets an SMS invitation. AddressBook stands in for the
 * contacts provider. It answers the contacts query with every person, and the phone query with the
 * number of the contact id passed in args[0]. Both tests reach the screen through the people tab,
 * the add-friend screen and its contact row, then grant the contacts permission.
 */
package com.lanvaza.plant.view.activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.EditText;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.People;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.view.People.allow;
import static com.lanvaza.plant.view.People.answered;
import static com.lanvaza.plant.view.People.openPeopleTab;
import static com.lanvaza.plant.view.People.shown;
import static com.lanvaza.plant.Screens.started;
import static com.lanvaza.plant.Screens.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactFriendActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theAddressBookAddsRegisteredUsersAndInvitesOthersBySms() {
        backend.signIn("bob@example.com");
        // Bob saves a server phone number that corresponds to his address-book entry, so the test
        // expects him to count as a registered user. Zed has no account.
        new PlantUserLogic().updateUserPhone(new UpdateUserPhoneReq("+8613800000001")).toBlocking().single();
        String ann = People.signIn(backend, "ann@example.com");
        // The provider must be registered under the contacts authority before the screen opens, so
        // the app's contact queries reach it.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        tap(openPeopleTab().findViewById(R.id.create_fb));
        tap(next(AddFriendActivity.class).findViewById(R.id.contact_friend_layout));
        ContactFriendActivity screen = next(ContactFriendActivity.class);

        allow(screen, Manifest.permission.READ_CONTACTS);
        // For Bob the invite sends a contact request through the server. For Zed it starts an SMS.
        invite(shown(screen, "Bob"));
        invite(shown(screen, "Zed"));

        Intent sms = started();
        assertEquals("sms", sms.getScheme());
        // The SMS goes to Zed's number exactly as the address book stores it, spaces included.
        assertEquals("139 0000 0009", sms.getData().getSchemeSpecificPart());
        assertEquals(screen.getString(R.string.invite_friend_message), sms.getStringExtra("sms_body"));
        // Waits until the server has answered the invitation request before switching users, so
        // Bob's fetch sees it.
        answered(backend, "/api/contacts/invitations");
        backend.signIn("bob@example.com");
        // Bob's first unread invitation must come from Ann, whose id People.signIn returned.
        assertEquals(ann, new ContactLogic().getUnReadContactInvitations().toBlocking().single().get(0).get_creatorId());
    }

    @Test
    public void aSearchShowsAndInvitesTheContactThatMatches() {
        People.signIn(backend, "ann@example.com");
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        tap(openPeopleTab().findViewById(R.id.create_fb));
        tap(next(AddFriendActivity.class).findViewById(R.id.contact_friend_layout));
        ContactFriendActivity screen = next(ContactFriendActivity.class);
        allow(screen, Manifest.permission.READ_CONTACTS);
        // Waits for the full list first, so the search filters contacts that are already loaded.
        shown(screen, "Bob");

        ((EditText) screen.findViewById(R.id.search)).setText("Zed");
        invite(shown(screen, "Zed"));

        assertEquals("139 0000 0009", started().getData().getSchemeSpecificPart());
    }

    private static void invite(View name) {
        // The invite button sits in the row two levels above the name text.
        tap(((View) name.getParent().getParent()).findViewById(R.id.invite_contact));
    }

    /**
     * The phone's address book: Bob, whose number is registered, and Zed, whose is not.
     */
    public static class AddressBook extends ContentProvider {
        /**
         * Each row holds contact id, display name and phone number, in that order.
         */
        private static final String[][] PEOPLE = {{"1", "Bob", "138 0000 0001"}, {"2", "Zed", "139 0000 0009"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the phone URI is told apart. Any other URI gets the contact list.
            boolean phones = uri.equals(Phone.CONTENT_URI);
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{Phone.CONTACT_ID, Phone.NUMBER}
                    : new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
            for (String[] person : PEOPLE) {
                // For a phone query, args[0] must hold the contact id, and only that person's
                // number is returned. A contact query returns everyone.
                if (!phones || person[0].equals(args[0])) {
                    // Every contact reports HAS_PHONE_NUMBER as "1", so each one leads to a phone
                    // query.
                    cursor.addRow(phones ? new Object[]{person[0], person[2]} : new Object[]{person[0], person[1], "1"});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
