/*
 * Tests the full-screen preview opened from a group's logo: replacing the logo with a picked
 * photo, saving and sharing the photo, and dragging it away to close. Both tests open the group,
 * retry the logo tap until an activity start is recorded, and then take the preview. The first
 * test chains the picker's and the follow-up activity's results back into the preview and polls
 * the backend for the new logo.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanvaza.plant.Screens.grant;
import static com.lanvaza.plant.Screens.group;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.photos;
import static com.lanvaza.plant.Screens.returnResult;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aGroupLogoIsReplacedFromItsPreview() throws Exception {
        photos("logo.jpg");
        PlanGroupDetailActivity group = group(backend);
        // The tap is retried until an activity start is recorded. peek, unlike get, leaves that
        // start for next to consume.
        waitUntil(() -> {
            tap(group.findViewById(R.id.plan_group_logo));
            return shadowOf(group).peekNextStartedActivity() != null;
        });
        PhotoPreviewActivity preview = next(PhotoPreviewActivity.class);
        tap(preview.findViewById(R.id.update_photo));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        grant(picker);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 2);
        // Child 1 is the only photo, placed after the camera cell.
        tap(grid.getChildAt(1));
        // The picker's pending start-for-result is answered with OK, and returnResult then passes
        // the picker's own result back to the preview.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        returnResult(picker, preview);

        String groupId = preview.getIntent().getStringExtra(PhotoPreviewActivity.OBJECT_ID_EXTRA);
        // Success is polled on the backend: the group's logo download URL must end in .jpg.
        waitUntil(() -> new PlanGroupLogic().getPlanGroupById(groupId).toBlocking().single().getLogo().getDownloadUrl().endsWith(".jpg"));
    }

    @Test
    public void aPhotoIsSavedSharedAndDraggedAway() throws Exception {
        photos();
        PlanGroupDetailActivity group = group(backend);
        waitUntil(() -> {
            tap(group.findViewById(R.id.plan_group_logo));
            return shadowOf(group).peekNextStartedActivity() != null;
        });
        PhotoPreviewActivity preview = next(PhotoPreviewActivity.class);

        tap(preview.findViewById(R.id.download));
        // Saving is confirmed when the latest toast equals the image_saved string.
        waitUntil(() -> preview.getString(R.string.image_saved).equals(ShadowToast.getTextOfLatestToast()));
        tap(preview.findViewById(R.id.share));
        waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // The share opens a chooser, and its EXTRA_INTENT must be an ACTION_SEND with type
        // image/jpeg and a non-null stream.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", send.getAction() + " " + send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        View photo = preview.findViewById(R.id.photo);
        // A down at y 100 and a move to y 300 drag the photo 200 px downward. That drag must hide
        // the bottom menu, and the following up must finish the preview.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertEquals(View.GONE, preview.findViewById(R.id.bottom_menu_layout).getVisibility());
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
        waitUntil(preview::isFinishing);
    }
}
