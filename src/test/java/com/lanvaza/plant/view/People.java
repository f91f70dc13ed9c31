package com.lanvaza.plant.view;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.fragment.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static com.lanvaza.plant.Screens.grant;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.slide;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the people and contact screen tests: contacts made through the backend stand-in, the app
 * started at its people tab, and the views a user reads on a screen.
 */
public final class People {

    private People() {
    }

    /**
     * Signs {@code email} in, onboarded, the way the home tabs show.
     */
    public static String signIn(BackendStandInRule backend, String email) {
        String id = backend.signIn(email);
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        return id;
    }

    /**
     * Makes {@code me} and {@code other} contacts through an invite code and leaves {@code me}
     * signed in; returns the other's user id.
     */
    public static String contact(BackendStandInRule backend, String me, String other) {
        backend.signIn(me);
        ContactInviteCode code = new ContactLogic().generateContactInviteCode().toBlocking().single();
        String id = backend.signIn(other);
        new ContactLogic().acceptInvitationByCode(code.getInviteCode(), code.getSign()).toBlocking().single();
        backend.signIn(me);
        return id;
    }

    /**
     * Starts the app at its launcher and opens the people tab; returns the home screen.
     */
    public static Activity openPeopleTab() {
        Activity main = launch();
        waitUntil(() -> {
            Fragment home = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
            return home instanceof HomeFragment && home.getView() != null;
        });
        tap(main.findViewById(R.id.people));
        slide(main.findViewById(R.id.view_pager));
        return main;
    }

    /**
     * Checks that the screen asked for this permission and answers it the way the system's
     * permission dialog (which it started) does when the user allows it.
     */
    public static void allow(Activity screen, String permission) {
        idle();
        assertEquals(permission, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        grant(screen);
    }

    /**
     * Waits until the app has the server's answer to its request for this path, as its HTTP log
     * shows; for requests whose answer the screen does not show.
     */
    public static void answered(BackendStandInRule backend, String path) {
        String answer = backend.server.url(path) + " (";
        waitUntil(() -> ShadowLog.getLogsForTag("OkHttp").stream()
                .anyMatch(log -> log.msg.startsWith("<-- ") && log.msg.contains(answer)));
    }

    /**
     * The shown view of this activity's window with exactly this text, or null.
     */
    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    public static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * How far down the window the view is.
     */
    public static int y(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Waits until the dialog or sheet on top shows this text; returns its view.
     */
    public static TextView inDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Waits until the activity shows this text; returns its view.
     */
    public static TextView shown(Activity activity, String text) {
        waitUntil(() -> text(activity, text) != null);
        return text(activity, text);
    }
}
