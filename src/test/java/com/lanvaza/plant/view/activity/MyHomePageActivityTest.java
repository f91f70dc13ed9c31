/*
 * Opens the current user's own home page from a group's member list and checks its name and two
 * recent-activity lines. The group comes from Screens.group. The first avatar opens a dialog, and
 * the dialog's row for the creator leads to MyHomePageActivity.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.Screens;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.People.inDialog;
import static com.lanvaza.plant.view.People.shown;

@RunWith(RobolectricTestRunner.class)
public class MyHomePageActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void myOwnHomePageShowsMyRecentActivity() {
        Activity group = Screens.group(backend);
        ViewGroup members = group.findViewById(R.id.avatar_layout);
        // Avatars load asynchronously, so the test waits for more than one child before tapping
        // the first.
        waitUntil(() -> members.getChildCount() > 1);
        tap(members.getChildAt(0));
        // The dialog row reads the name, two spaces, and the localized creator label in
        // parentheses, so the expected text is built from the same string resource.
        String me = "ann  ( " + group.getString(R.string.creator) + " )";
        tap((View) inDialog(me).getParent());
        Activity page = next(MyHomePageActivity.class);

        shown(page, "ann");
        shown(page, "added the plan Weekly report");
        shown(page, "joined Plant");
    }
}
