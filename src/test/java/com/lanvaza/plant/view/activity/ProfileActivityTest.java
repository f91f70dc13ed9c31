/*
 * Checks the profile screen reached from settings. It covers picking, cropping and uploading an
 * avatar, editing name, email and phone through ModifyUserActivity, and refusing an empty name or
 * a malformed email. Every edit goes through modify, which taps a row, fills the one value field
 * and taps the save view. The me helper reads the signed-in user back from the backend, so each
 * test compares what the screen shows with what the server stored.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityProfileBinding;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvaza.plant.Screens.grant;
import static com.lanvaza.plant.Screens.home;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.photos;
import static com.lanvaza.plant.Screens.returnResult;
import static com.lanvaza.plant.Screens.setting;
import static com.lanvaza.plant.Screens.shows;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theAvatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // Makes a.jpg available to the picker; the grid is later expected to hold two children,
        // and the photo is tapped at index 1.
        photos("a.jpg");
        ProfileActivity profile = setting(home(backend), R.id.profile_layout, ProfileActivity.class);
        tap(profile.findViewById(R.id.avatar_layout));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        // The picker's permissions are granted before its grid is read, since the wait below
        // counts the grid's children.
        grant(picker);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 2);
        tap(grid.getChildAt(1));
        // The picker does not return the photo directly: it starts the system crop action for a
        // result, and the test checks that action before answering it with RESULT_OK and no data.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        // Hands the picker's result back to the profile screen, which goes on to upload the
        // avatar.
        returnResult(picker, profile);

        ActivityProfileBinding binding = DataBindingUtil.findBinding(profile.findViewById(R.id.root_layout));
        // The URL is set only after the upload answers, so the test waits for it to be non-null
        // before comparing it with the server's copy.
        waitUntil(() -> binding.getViewModel().avatarUrlObservable.get() != null);
        assertEquals(me().getAvatarUrl(), binding.getViewModel().avatarUrlObservable.get());
    }

    @Test
    public void theNameEmailAndPhoneAreSavedAndShown() {
        ProfileActivity profile = setting(home(backend), R.id.profile_layout, ProfileActivity.class);

        // A successful save finishes ModifyUserActivity; waiting on isFinishing keeps the three
        // edits in order, so each one ends before the next row is tapped.
        waitUntil(modify(profile, R.id.user_name_layout, "Ann Lee")::isFinishing);
        waitUntil(modify(profile, R.id.email_layout, "ann.lee@example.com")::isFinishing);
        waitUntil(modify(profile, R.id.phone_number_layout, "+8613800000001")::isFinishing);

        TextView phone = profile.findViewById(R.id.phone_number_value);
        // The phone was saved last, so waiting for its text covers the two earlier values too.
        waitUntil(() -> "+8613800000001".equals(phone.getText().toString()));
        assertEquals("Ann Lee", ((TextView) profile.findViewById(R.id.user_name_value)).getText().toString());
        assertEquals("ann.lee@example.com", ((TextView) profile.findViewById(R.id.email_value)).getText().toString());
        PlantUser me = me();
        // The three fields are joined with spaces so one assertion shows all of them on failure.
        assertEquals("Ann Lee ann.lee@example.com +8613800000001", me.getName() + " " + me.getEmail() + " " + me.getPhone());
    }

    @Test
    public void anEmptyNameAndAnInvalidEmailAreRefused() {
        ProfileActivity profile = setting(home(backend), R.id.profile_layout, ProfileActivity.class);
        PlantUser before = me();

        // An empty name leaves the screen open, isFinishing stays false, and the refusal message
        // is shown.
        ModifyUserActivity name = modify(profile, R.id.user_name_layout, "");
        assertFalse(name.isFinishing());
        assertTrue(shows(name, R.string.user_name_can_not_empty));
        // Going back returns to the profile screen so the email row can be tapped.
        name.onBackPressed();
        ModifyUserActivity email = modify(profile, R.id.email_layout, "ann.lee");
        assertFalse(email.isFinishing());
        assertTrue(shows(email, R.string.not_email));
        // Joining name and email checks that neither refused edit changed the stored user.
        assertEquals(before.getName() + before.getEmail(), me().getName() + me().getEmail());
    }

    /**
     * The value is set before the save view is tapped; the returned activity lets callers check
     * whether it is finishing or showing an error.
     */
    private static ModifyUserActivity modify(ProfileActivity profile, int row, String value) {
        tap(profile.findViewById(row));
        ModifyUserActivity modify = next(ModifyUserActivity.class);
        ((TextView) modify.findViewById(R.id.value)).setText(value);
        tap(modify.findViewById(R.id.activity_modify_user_v3));
        return modify;
    }

    private static PlantUser me() {
        return new PlantUserLogic().getUserMe().toBlocking().single();
    }
}
