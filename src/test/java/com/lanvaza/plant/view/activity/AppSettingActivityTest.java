package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlantPreferenceLogic;
import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.home;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.setting;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theSettingsOpenTheirScreensAndTheSystemPermissionPage() {
        AppSettingActivity settings = setting(home(backend), R.id.setting_layout, AppSettingActivity.class);
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so a new
        // row needs its screen at the same index.
        int[] rows = {R.id.default_plan_group_layout, R.id.transparency_layout, R.id.welcome_screen_layout};
        Class<?>[] screens = {DefaultPlanGroupSettingActivity.class, PlanGroupAlphaActivity.class, GuideActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings.findViewById(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each tap is checked only
            // against the start it caused.
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        tap(settings.findViewById(R.id.app_permission_layout));
        Intent system = shadowOf(settings).getNextStartedActivity();
        // Action and data are joined into one string so that a single assertion checks both.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.lanvaza.plant",
                system.getAction() + " " + system.getData());
    }

    @Test
    public void theFiveNotificationSwitchesAreReadFromAndSavedToTheServer() {
        AppSettingActivity settings = setting(home(backend), R.id.setting_layout, AppSettingActivity.class);
        PlantPreference.PlantNotification stored = new PlantPreference.PlantNotification();
        stored.setInviteToPlanGroup(true);
        stored.setAddUsersToPlan(true);
        // The stored values are saved to the server before the screen opens. They set only the
        // second and fifth flags, so the screen should load as "01001".
        new PlantPreferenceLogic().updatePlantPreference(new UpdatePlantPreferenceReq(stored)).toBlocking().single();
        tap(settings.findViewById(R.id.notification_layout));
        NotificationSettingActivity screen = next(NotificationSettingActivity.class);

        // The order must match the flags array in notifications(), or the two strings would not
        // line up.
        int[] switches = {R.id.contact_invitation_toggle, R.id.plan_group_invitation_toggle,
                R.id.accept_contact_invitation_toggle, R.id.accept_plan_group_invitation_toggle, R.id.join_me_to_plan_toggle};
        // The switches are filled from the server asynchronously, so the test waits until they
        // show the stored "01001".
        waitUntil(() -> checked(screen, switches).equals("01001"));
        for (int id : switches) {
            tap(screen.findViewById(id));
            // The screen state is captured right after each tap. Waiting for the server to match
            // it before the next tap keeps saves from overlapping.
            String shown = checked(screen, switches);
            waitUntil(() -> notifications().equals(shown));
        }
        // Each switch was flipped exactly once, so "01001" becomes "10110".
        assertEquals("10110", notifications());
    }

    private static String checked(NotificationSettingActivity screen, int[] switches) {
        StringBuilder flags = new StringBuilder();
        for (int id : switches) {
            // Each switch is read in the given order: 1 if checked, otherwise 0.
            flags.append(((CompoundButton) screen.findViewById(id)).isChecked() ? 1 : 0);
        }
        return flags.toString();
    }

    private static String notifications() {
        // Fetches the preference from the server with a blocking call, so the result is what is
        // stored now, not what the screen shows.
        PlantPreference.PlantNotification n = new PlantPreferenceLogic().getPlantPreference().toBlocking().single().getPlantNotification();
        boolean[] flags = {n.isInviteToContacts(), n.isInviteToPlanGroup(), n.isAcceptAnInvitationToContacts(),
                n.isAcceptAnInvitationToPlanGroup(), n.isAddUsersToPlan()};
        StringBuilder text = new StringBuilder();
        for (boolean flag : flags) {
            text.append(flag ? 1 : 0);
        }
        return text.toString();
    }
}
