/*
 * Checks a plan group's invite screen with the backend rule, once for an in-app invitation and
 * once for a WeChat share. The open helper builds the state both tests need. Two accounts become
 * contacts through an invite code, and the second account then gets an onboarding group. That
 * account walks from the home list to the group detail and taps its invite button. Each test then
 * acts on that screen and verifies the result through the backend or the log.
 */
package com.lanvaza.plant.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inviting contacts to a plan group from its detail's invite button, in the app or by WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * Ann, with bob as a contact, opens her Travel group and taps its invite button.
     */
    private InviteFriendActivity open() {
        // The code is generated while the first account is signed in and accepted after switching
        // to the second, so this order of sign-ins is what makes the two accounts contacts.
        backend.signIn("bob@example.com");
        ContactInviteCode code = new ContactLogic().generateContactInviteCode().toBlocking().single();
        backend.signIn("ann@example.com");
        new ContactLogic().acceptInvitationByCode(code.getInviteCode(), code.getSign()).toBlocking().single();
        new PlanGroupLogic().createOnBoardingPlanGroup("0").toBlocking().single();
        // The first-run flag is cleared so that launch opens the main screen rather than the
        // intro, which MainActivityTest shows on a first launch.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        MainActivity main = (MainActivity) launch();
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null
                && withText(main.findViewById(R.id.recyclerView), "Invitations received") != null);
        tap((View) withText(main.findViewById(R.id.recyclerView), "Travel").getParent());
        PlanGroupDetailActivity detail = next(PlanGroupDetailActivity.class);
        ViewGroup avatars = detail.findViewById(R.id.avatar_layout);
        // Two avatar children are awaited, and the one at index 1 is tapped as the invite button,
        // which opens InviteFriendActivity.
        waitUntil(() -> avatars.getChildCount() == 2);
        tap(avatars.getChildAt(1));
        InviteFriendActivity invite = next(InviteFriendActivity.class);
        waitUntil(() -> withText(invite.findViewById(R.id.recycler_view), "bob") != null);
        return invite;
    }

    @Test
    public void aTickedContactIsInvited() {
        InviteFriendActivity invite = open();

        tap(((View) withText(invite.findViewById(R.id.recycler_view), "bob").getParent()).findViewById(R.id.checkbox));
        tap(invite.findViewById(R.id.send_invitation));

        // Success is checked twice: first by the confirmation text in the content view, then,
        // signed in as the invitee, by the group title on the first unread invitation.
        waitUntil(() -> withText(invite.findViewById(android.R.id.content), "Invitations sent") != null);
        backend.signIn("bob@example.com");
        assertEquals("Travel", new PlanGroupLogic().getUnReadInvitations().toBlocking().single().get(0)
                .getDisplay().getEntities().getPlanGroup().getTitle());
    }

    @Test
    public void theWeChatRowSharesTheGroup() {
        InviteFriendActivity invite = open();

        tap(withText(invite.findViewById(R.id.recycler_view), "Invite from WeChat"));

        next(WXEntryActivity.class);
        // The share is verified only through the first log line under the WeChat tag. That line
        // must start with the group title followed by the backend's short-link base URL.
        assertTrue(ShadowLog.getLogsForTag("WeChat").get(0).msg.startsWith("share Travel " + backend.server.url("/short/")));
    }
}
