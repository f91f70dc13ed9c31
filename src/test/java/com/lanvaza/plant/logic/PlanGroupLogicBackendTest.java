package com.lanvaza.plant.logic;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.server.BackendStandIn;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * PlanGroupLogic against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanGroupLogicBackendTest {
    private final BackendStandIn server = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        server.pointAppAt(SharedPrefProvider.getAppSharedPref());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String signIn(String email) {
        server.addAccount(email, "secret", false);
        new AccountLogic().loginWithEmail(email, "secret").toBlocking().single();
        return new AccountLogic().getUserId();
    }

    @Test
    public void anInvitedUserJoinsAndListsTheGroupInTheirOwnOrder() {
        String bob = signIn("bob@example.com");
        signIn("ann@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        CreatePlanGroupReq request = new CreatePlanGroupReq();
        request.setTitle("Trip");
        request.setLogo(groups.getRecommendLogoUrls().toBlocking().single().get(1));
        PlanGroup trip = groups.createPlanGroup(request).toBlocking().single();
        groups.sendPlanGroupInvitation(trip.get_id(), Collections.singletonList(bob)).toBlocking().single();

        signIn("bob@example.com");
        groups = new PlanGroupLogic();
        PlanGroup shopping = groups.createOnBoardingPlanGroup("1").toBlocking().single();
        Message invitation = groups.getUnReadInvitations().toBlocking().single().get(0);
        assertEquals("Trip", invitation.getDisplay().getEntities().getPlanGroup().getTitle());
        groups.acceptPlanGroupInvitation(invitation.get_id()).toBlocking().subscribe();
        groups.updatePlanGroupSequence(Arrays.asList(trip.get_id(), shopping.get_id())).toBlocking().subscribe();

        List<PlanGroup> list = groups.getPlanGroups().toBlocking().single();
        assertEquals(trip.get_id(), list.get(0).get_id());
        assertEquals(2, list.get(0).getParticipants().size());
        assertTrue(list.get(0).getLogo().getThumbnailUrl().contains("/w/800/h/800/"));
        assertEquals("Shopping", list.get(1).getTitle());
        assertEquals(3, list.get(1).getPlanCount().getTotal());
        assertTrue(groups.getUnReadInvitations().toBlocking().single().isEmpty());
    }
}
