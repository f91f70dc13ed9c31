package com.lanvaza.plant.agent;

import android.os.Looper;

import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.plant.snapper.event.NewPlanEvent;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapperAgentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
        BusProvider.getInstance().register(this);
    }

    @After
    public void tearDown() {
        BusProvider.getInstance().unregister(this);
        SnapperAgent.close();
    }

    @Subscribe
    public void onNewPlan(NewPlanEvent event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onChangePlan(ChangePlanEvent event) {
        mEvents.add(event);
    }

    /**
     * Runs the main looper, where the app posts what the socket brings, until the condition holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void plansOfTheSubscribedGroupsArriveAsBusEvents() throws Exception {
        CreatePlanGroupReq group = new CreatePlanGroupReq();
        group.setTitle("Trip");
        String groupId = new PlanGroupLogic().createPlanGroup(group).toBlocking().single().get_id();

        SnapperAgent.open();
        await(() -> !new PlantUserLogic().getSid().isEmpty());
        // the socket's own subscription runs in the background; this one is sure to be done
        new PlanGroupLogic().subscribeAllPlanGroup().toBlocking().subscribe();
        CreatePlanReq request = new CreatePlanReq();
        request.setTitle("Pack");
        request.set_planGroupId(groupId);
        Plan plan = new PlanLogic().createPlan(request).toBlocking().single();
        UpdatePlanIsDoneReq done = new UpdatePlanIsDoneReq();
        done.setDone(true);
        new PlanLogic().updatePlanIsDone(plan.get_id(), done).toBlocking().single();

        await(() -> mEvents.size() == 2);
        assertEquals("Pack", ((NewPlanEvent) mEvents.get(0)).getPlan().getTitle());
        ChangePlanEvent change = (ChangePlanEvent) mEvents.get(1);
        assertEquals(plan.get_id(), change.getPlanId());
        assertEquals(ChangePlanEvent.TYPE_CHANGE_IS_DONE, change.getChangePlanType());
        assertTrue(change.getPlan().isDone());
    }
}
