package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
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
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void anInvitedUserJoinsAndListsTheGroupInTheirOwnOrder() {
        String bob = backend.signIn("bob@example.com");
        backend.signIn("ann@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        CreatePlanGroupReq request = new CreatePlanGroupReq();
        request.setTitle("Trip");
        request.setLogo(groups.getRecommendLogoUrls().toBlocking().single().get(1));
        PlanGroup trip = groups.createPlanGroup(request).toBlocking().single();
        groups.sendPlanGroupInvitation(trip.get_id(), Collections.singletonList(bob)).toBlocking().single();

        backend.signIn("bob@example.com");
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
