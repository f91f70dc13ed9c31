/*
 * Robolectric test of AlarmService. It creates a plan and lets the launched app start the service
 * once. It then sets the plan's reminder half a second ahead and moves the main looper's clock
 * five minutes, so that exactly one more service start is queued. Running that start must post one
 * notification titled with the plan's title.
 */
package com.lanvaza.plant.view.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.UpdatePlanRemindReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.notNull;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void everyFiveMinutesTheAlarmRemindsOfMyPlansThatCameDue() throws Exception {
        // With auto scheduling on, Robolectric fires alarms set through the alarm manager as the
        // main looper's clock passes them.
        ShadowAlarmManager.setAutoSchedule(true);
        backend.signIn("ann@example.com");
        PlanGroupLogic groups = new PlanGroupLogic();
        // A group with no template is made before the plan's own group.
        groups.createOnBoardingPlanGroup(null).toBlocking().single();
        CreatePlanGroupReq group = new CreatePlanGroupReq();
        group.setTitle("Trip");
        CreatePlanReq plan = new CreatePlanReq();
        plan.setTitle("Tickets");
        plan.set_planGroupId(groups.createPlanGroup(group).toBlocking().single().get_id());
        String planId = new PlanLogic().createPlan(plan).toBlocking().single().get_id();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        launch();
        // Launching the app must start the service; Robolectric only records the start, so it is
        // run by hand below.
        waitUntil(() -> app.peekNextStartedService() != null);
        run(app.getNextStartedService());

        UpdatePlanRemindReq remind = new UpdatePlanRemindReq();
        // 500 ms ahead, and the 1000 ms sleep below puts the reminder half a second in the past by
        // wall-clock time before the looper is moved on.
        remind.setRemind(new Date(System.currentTimeMillis() + 500));
        new PlanLogic().updatePlanRemind(planId, remind).toBlocking().single();
        Thread.sleep(1000);
        // Five minutes of looper time lets the alarm fire and queue a service start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Intent again = notNull(app.getNextStartedService());
        // Exactly one start may be queued by that time.
        assertNull(app.getNextStartedService());
        run(again);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> manager.getActiveNotifications().length == 1);
        assertEquals("Tickets", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
    }

    private static void run(Intent intent) {
        // Builds the service for the intent, creates it, then starts the command with flags 0 and
        // start id 1.
        Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
    }
}
