package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.SendMessagesReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlanLogicTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();
    private String mGroupId;

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
        CreatePlanGroupReq request = new CreatePlanGroupReq();
        request.setTitle("Trip");
        mGroupId = new PlanGroupLogic().createPlanGroup(request).toBlocking().single().get_id();
    }

    private Plan create(String title) {
        CreatePlanReq request = new CreatePlanReq();
        request.setTitle(title);
        request.set_planGroupId(mGroupId);
        return new PlanLogic().createPlan(request).toBlocking().single();
    }

    private static List<String> titles(List<Plan> plans) {
        List<String> titles = new ArrayList<>();
        for (Plan plan : plans) {
            titles.add(plan.getTitle());
        }
        return titles;
    }

    @Test
    public void movedPlansKeepTheirPlaceAndDoneOnesGoToTheFinishedPages() {
        Plan a = create("A");
        Plan b = create("B");
        Plan c = create("C");
        PlanLogic plans = new PlanLogic();

        plans.updatePlanPos(c.get_id(), a.get_id()).toBlocking().single();
        UpdatePlanIsDoneReq done = new UpdatePlanIsDoneReq();
        done.setDone(true);
        plans.updatePlanIsDone(b.get_id(), done).toBlocking().single();

        PlanGroupLogic groups = new PlanGroupLogic();
        assertEquals("[C, A]", titles(groups.getUnFinishedPlans(mGroupId).toBlocking().single()).toString());
        List<Plan> finished = groups.getFinishedPlans(mGroupId, 1).toBlocking().single();
        assertEquals("[B]", titles(finished).toString());
        assertNotNull(finished.get(0).getAccomplished());
    }

    @Test
    public void aCommentFromAnotherMemberIsUnreadUntilAllAreRead() {
        Plan plan = create("Pack");
        PlanGroupInviteCode code = new PlanGroupLogic().generatePlanGroupInviteCode(mGroupId).toBlocking().single();
        backend.signIn("bob@example.com");
        new PlanGroupLogic().joinPlanGroupByInviteCode(code).toBlocking().single();
        SendMessagesReq comment = new SendMessagesReq();
        comment.setText("Bring a map");
        comment.setLocalUniqueId("local-1");
        new PlanLogic().sendMessages(plan.get_id(), comment).toBlocking().single();

        backend.signIn("ann@example.com");
        PlanLogic plans = new PlanLogic();
        List<Message> thread = plans.getPlanMessages(plan.get_id(), 1).toBlocking().single();
        Message last = thread.get(thread.size() - 1);
        assertEquals("Bring a map", last.getDisplay().getEntities().getText());
        assertEquals("local-1", last.getDisplay().getLocalUniqId());
        assertEquals(MessageActionType.commentWithTextOnPlan.name(), last.getAction());
        assertEquals("comment", last.getType());
        assertFalse(last.isRead());

        plans.readAllMessages(plan.get_id()).toBlocking().subscribe();

        thread = plans.getPlanMessages(plan.get_id(), 1).toBlocking().single();
        assertTrue(thread.get(thread.size() - 1).isRead());
    }
}
