/*
 * Checks that a push delivered through MiPushClient posts a notification with the message's text,
 * and that tapping it opens MainActivity on the tab for the push's object type. setUp signs a user
 * in, creates the onboarding group, launches, and waits for HomeFragment. tabOpenedBy delivers the
 * push, reads and checks the notification, sends its intent, and returns the ViewPager page of the
 * MainActivity that opens.
 */
package com.lanvaza.plant.push.mipush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.fragment.HomeFragment;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
        // The onboarding group is made before launch, so the launcher goes on to the home tabs.
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        home((MainActivity) launch());
    }

    @Test
    public void aPushIsNotifiedAndItsTapOpensTheTabOfItsType() throws Exception {
        // A push whose objectType is user is expected to open page 2 of the view pager.
        assertEquals(2, tabOpenedBy(push("user", "u2")));
    }

    /**
     * Builds the extras the push carries: objectType decides the tab, and _objectId names the
     * object.
     */
    private static Map<String, String> push(String type, String id) {
        Map<String, String> extra = new HashMap<>();
        extra.put("objectType", type);
        extra.put("_objectId", id);
        return extra;
    }

    private int tabOpenedBy(Map<String, String> extra) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MiPushClient.deliver(app, new MiPushMessage("Bob", "Bob wrote", extra));
        // Lets the receiver post its notification before the manager is read.
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification the shadow manager recorded and checks it shows the
        // message's description, not its title.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bob wrote", shadowOf(notification).getContentText());

        // Sending the PendingIntent starts the activity it wraps, and next picks up that new
        // MainActivity.
        notification.contentIntent.send();
        MainActivity opened = home(next(MainActivity.class));
        idle();
        return ((ViewPager) opened.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static MainActivity home(MainActivity main) {
        // Waits until the container holds HomeFragment, since the ViewPager that tabOpenedBy reads
        // lives there.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        return main;
    }
}
