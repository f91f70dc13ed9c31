/*
 * Checks the add-friend screen opened from the people tab. A registered email or phone number
 * finds its user, and an invitation reaches them. Unknown numbers, words that are neither, and a
 * server failure each show no result. The WeChat share carries a short link from the server, and
 * back ends the search before leaving. open and search drive the screen as a user would.
 * Invitations are checked by signing each invited user in and reading their unread invitations.
 */
package com.lanvaza.plant.view.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.People;
import com.lanvaza.plant.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.People.openPeopleTab;
import static com.lanvaza.plant.view.People.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aRegisteredEmailOrPhoneNumberFindsItsUserWhoGetsTheInvitation() {
        // bob and cat are registered first, and cat is still signed in when the phone number is
        // set, so the number is cat's. ann signs in last and does the searching.
        backend.signIn("bob@example.com");
        backend.signIn("cat@example.com");
        new PlantUserLogic().updateUserPhone(new UpdateUserPhoneReq("+8613800000001")).toBlocking().single();
        String ann = People.signIn(backend, "ann@example.com");
        AddFriendActivity screen = open();

        // Each pair is the search words and the name the result shows: the email finds bob, and
        // the phone number finds cat.
        for (String[] user : new String[][]{{"bob@example.com", "bob"}, {"+8613800000001", "cat"}}) {
            search(screen, user[0]);
            shown(screen, user[1]);
            tap(screen.findViewById(R.id.invite_contact));
            shown(screen, screen.getString(R.string.has_send_invitations));
        }

        // Each invited user in turn must find ann as the creator of their first unread invitation.
        for (String invited : new String[]{"bob@example.com", "cat@example.com"}) {
            backend.signIn(invited);
            assertEquals(ann, new ContactLogic().getUnReadContactInvitations().toBlocking().single().get(0).get_creatorId());
        }
    }

    @Test
    public void anUnregisteredPhoneNumberFindsNoOne() {
        People.signIn(backend, "ann@example.com");
        AddFriendActivity screen = open();

        // No account has this number, unlike +8613800000001 in the first test.
        search(screen, "+8613800000009");

        waitUntil(() -> screen.findViewById(R.id.no_search_result).isShown());
        assertFalse(screen.findViewById(R.id.contact_name).isShown());
    }

    @Test
    public void wordsThatAreNoPhoneNumberOrEmailAreRefused() {
        backend.signIn("bob@example.com");
        People.signIn(backend, "ann@example.com");
        AddFriendActivity screen = open();

        // bob is neither an email nor a phone number, so no lookup is sent for it; the OkHttp
        // count below therefore finds one register-state request, the email's.
        search(screen, "bob");
        waitUntil(() -> screen.findViewById(R.id.no_search_result).isShown());
        search(screen, "bob@example.com");
        shown(screen, "bob");

        // only the email was asked for
        assertEquals(1, ShadowLog.getLogsForTag("OkHttp").stream()
                .filter(log -> log.msg.startsWith("--> GET") && log.msg.contains("/contacts/users/register-state")).count());
    }

    @Test
    public void aServerErrorShowsNoResult() throws IOException {
        People.signIn(backend, "ann@example.com");
        AddFriendActivity screen = open();
        // Shut down after the screen opened, so only the search request fails.
        backend.server.shutdown();

        search(screen, "bob@example.com");

        waitUntil(() -> screen.findViewById(R.id.no_search_result).isShown());
    }

    @Test
    public void weChatSharesAnInvitationLinkEvenWithoutAnAvatar() {
        People.signIn(backend, "ann@example.com");
        // Cleared before opening so get(0) below is the share's first WeChat log.
        ShadowLog.clear();
        AddFriendActivity screen = open();

        tap(screen.findViewById(R.id.wechat_friend_layout));

        next(WXEntryActivity.class);
        // The shared link must point at the server's /short/ path.
        assertTrue(ShadowLog.getLogsForTag("WeChat").get(0).msg.contains(backend.server.url("/short/")));
    }

    @Test
    public void backEndsTheSearchAndThenLeaves() {
        People.signIn(backend, "ann@example.com");
        AddFriendActivity screen = open();
        // Tapping the search box shows the mask. The first back press only hides it, and the
        // second finishes the activity.
        tap(screen.findViewById(R.id.search));
        waitUntil(() -> screen.findViewById(R.id.mask).isShown());

        screen.onBackPressed();
        waitUntil(() -> !screen.findViewById(R.id.mask).isShown());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private AddFriendActivity open() {
        // create_fb on the people tab starts AddFriendActivity, and next returns that started
        // activity.
        tap(openPeopleTab().findViewById(R.id.create_fb));
        return next(AddFriendActivity.class);
    }

    /**
     * Types into the search box and presses the keyboard's action key, the one the box asks for.
     */
    private static void search(AddFriendActivity screen, String words) {
        EditText search = screen.findViewById(R.id.search);
        // Focus first, as a user's tap would give it.
        search.requestFocus();
        search.setText(words);
        // Masking with IME_MASK_ACTION strips flags from imeOptions, leaving only the action id,
        // such as 3 for IME_ACTION_SEARCH.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }
}
