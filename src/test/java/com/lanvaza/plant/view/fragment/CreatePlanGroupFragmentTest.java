/*
 * Creates plan groups from the lists tab's add button through CreatePlanGroupFragment. It covers
 * three cases: a title with a recommended logo, a title with the user's own photo uploaded as the
 * logo, and refusal of an empty title followed by a server failure. openSheet must run first in
 * each test, because it sets the main field that sheet and lists read. It signs in, onboards,
 * launches, taps the button and waits for the sheet's logo grid.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.PhotoPickerActivity;
import com.lanvaza.plant.viewmodel.PhotoPickerViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a plan group from the lists tab's add button.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePlanGroupFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * Set by openSheet; sheet and lists read it, so both need openSheet to have run.
     */
    private MainActivity main;

    /**
     * Signs in an onboarded user, opens home and the create sheet; returns the sheet's dialog.
     */
    private Dialog openSheet() {
        backend.signIn("ann@example.com");
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        main = (MainActivity) launch();
        waitUntil(() -> main.findViewById(R.id.create_fb) != null);
        tap(main.findViewById(R.id.create_fb));
        waitUntil(() -> sheet() != null);
        Dialog dialog = sheet().getDialog();
        RecyclerView logos = dialog.findViewById(R.id.recycler_view);
        // The tests tap grid positions 0, 1 and 2, so at least three children must exist before
        // the dialog is returned.
        waitUntil(() -> logos.getChildCount() > 2);
        return dialog;
    }

    /**
     * Returns null until the fragment has been added; openSheet polls it through waitUntil.
     */
    private CreatePlanGroupFragment sheet() {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreatePlanGroupFragment) {
                return (CreatePlanGroupFragment) fragment;
            }
        }
        return null;
    }

    private List<PlanGroup> groups() {
        return new PlanGroupLogic().getPlanGroups().toBlocking().single();
    }

    private RecyclerView lists() {
        return main.findViewById(R.id.recyclerView);
    }

    @Test
    public void aTitleAndARecommendedLogoMakeAGroupThatTheListShows() {
        Dialog dialog = openSheet();
        RecyclerView logos = dialog.findViewById(R.id.recycler_view);

        ((EditText) dialog.findViewById(R.id.plan_group_name_input)).setText("Garden");
        // Grid position 0 opens the photo picker, so position 2 holds the recommended logo at list
        // index 1; the assertion below compares against get(1) for that reason.
        tap(logos.getChildAt(2));
        tap(dialog.findViewById(R.id.next));

        waitUntil(() -> withText(lists(), "Garden") != null);
        // The first group from the server is expected to be the new Garden group.
        assertEquals(new PlanGroupLogic().getRecommendLogoUrls().toBlocking().single().get(1).getDownloadUrl(),
                groups().get(0).getLogo().getDownloadUrl());
    }

    @Test
    public void anOwnPhotoIsUploadedAsTheLogo() throws IOException {
        Dialog dialog = openSheet();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "garden.png");
        // A real 40 by 30 PNG is written to the cache dir so that the picker's answer points at an
        // existing file for the upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ((EditText) dialog.findViewById(R.id.plan_group_name_input)).setText("Garden");
        tap(((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(0));
        // Tapping position 0 starts PhotoPickerActivity; the test then answers it on main with a
        // file URI under the SELECT_SINGLE_IMGAE extra.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPickerViewModel.SELECT_SINGLE_IMGAE, "file://" + photo.getPath()));
        tap(dialog.findViewById(R.id.next));

        waitUntil(() -> withText(lists(), "Garden") != null);
        // The uploaded logo keeps the file's name at the end of its URL.
        assertTrue(groups().get(0).getLogo().getDownloadUrl().endsWith("/garden.png"));
    }

    @Test
    public void anEmptyTitleIsRefusedAndAServerErrorShown() throws IOException {
        Dialog dialog = openSheet();
        // A logo is chosen but no title is entered, so only the missing title can cause the
        // refusal.
        tap(((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(1));

        tap(dialog.findViewById(R.id.next));
        // The refusal is shown inside the dialog at once, without a request, so there is no wait.
        assertEquals("Give the list a title", ((TextView) dialog.findViewById(R.id.snackbar_text)).getText().toString());
        ((EditText) dialog.findViewById(R.id.plan_group_name_input)).setText("Garden");
        // With the server shut down, the create request fails and its error is shown in the
        // activity's content rather than in the dialog.
        backend.server.shutdown();
        tap(dialog.findViewById(R.id.next));

        waitUntil(() -> withText(main.findViewById(android.R.id.content), "The list could not be created") != null);
    }
}
