/*
 * Checks event tracking on the welcome screen. While the menu option to show events is on, each
 * tracked event is toasted with its name and JSON properties; after it is turned off, no toast
 * appears. The events reach the Mixpanel log tag only once the screen is destroyed, together with
 * a flush.
 */
package com.lanvaza.plant.track;

import android.content.Intent;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanvaza.plant.Screens.menu;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantTrackEventTest {

    @Test
    public void trackedEventsAreToastedWhileShownAndFlushedWhenTheScreenIsDestroyed() {
        // Set before launch, and the test then builds WelcomeActivity from the intent the launcher
        // starts next.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        launch();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built through a controller rather than Screens.next so the test can destroy it later.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
        WelcomeActivity welcome = controller.get();

        menu(welcome, R.string.lay_show_events);
        tap(welcome.findViewById(R.id.phone_number_btn));
        // The toast text is the event name followed by its properties as JSON.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("choose login method {"));
        menu(welcome, R.string.lay_hide_events);
        // Counted after hiding events, so the WeChat button tap must add no toast.
        int toasts = ShadowToast.shownToastCount();
        tap(welcome.findViewById(R.id.we_chat_btn));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // An empty log before destroy shows the events are held, not sent, while the screen lives.
        assertTrue(ShadowLog.getLogsForTag("Mixpanel").isEmpty());
        // Destroying the activity is what logs the held events and the flush.
        controller.destroy();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Mixpanel")) {
            logged.add(item.msg);
        }
        // Each test's Application adds its client to the one AnalyticsUtil, so earlier tests add
        // copies; what counts is that these events reach the log once the screen is destroyed.
        assertTrue(logged.containsAll(Arrays.asList(
                "choose login method {\"page\":\"login\",\"control\":\"option items\",\"category\":\"phone\"}",
                "choose login method {\"page\":\"login\",\"control\":\"option items\",\"category\":\"third party\"}",
                "flush")));
    }
}
