/*
 * Checks that plan groups fetched back from the server carry logo thumbnail URLs at 800 by 800,
 * the size the lists show. It signs in, creates one group whose logo is taken from the server's
 * recommended logos, then reads the group list.
 */
package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * PlanGroupLogic's rule for list logos, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanGroupLogicBackendTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void groupsComeWithTheirLogosAtTheSizeTheListsShow() {
        backend.signIn("ann@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        CreatePlanGroupReq request = new CreatePlanGroupReq();
        request.setTitle("Trip");
        // Index 1 relies on the server recommending at least two logos.
        request.setLogo(groups.getRecommendLogoUrls().toBlocking().single().get(1));
        groups.createPlanGroup(request).toBlocking().single();

        // The new group is expected first in the list, with its thumbnail URL path holding the
        // size segment /w/800/h/800/.
        assertTrue(groups.getPlanGroups().toBlocking().single().get(0).getLogo().getThumbnailUrl().contains("/w/800/h/800/"));
    }
}
