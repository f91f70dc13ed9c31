/*
 * Drives the photo picker in its two uses: attaching photos to a plan's comment thread, and
 * choosing an avatar from the profile. Images are placed in storage by Screens.photos. The comment
 * tests go from the plan to commentPicker, then the preview, then send. They verify the result
 * both in the backend's message list, through images, and in the thread on screen, through photo.
 * The avatar tests use avatarPicker and check folder switching, a camera capture with crop, and
 * the camera once storage is mounted. Permissions are granted right after each picker opens.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.utils.ImageMediaRegister;
import com.lanvaza.plant.viewmodel.PhotoPickerViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.lanvaza.plant.Screens.grant;
import static com.lanvaza.plant.Screens.group;
import static com.lanvaza.plant.Screens.home;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.photos;
import static com.lanvaza.plant.Screens.row;
import static com.lanvaza.plant.Screens.setting;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void severalPhotosArePickedPreviewedSentAndSwipedFullScreen() throws Exception {
        photos("a.jpg", "b.jpg", "c.jpg");
        PlanDetailActivity plan = plan();
        PhotoPickerActivity picker = commentPicker(plan);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Child 0 is the camera cell, as the camera tests show, so three photos give four children
        // and the photos sit at indexes 1 to 3.
        waitUntil(() -> grid.getChildCount() == 4);
        for (int i = 1; i <= 3; i++) {
            tap(grid.getChildAt(i).findViewById(R.id.select_img));
        }
        // Tapping the cell itself, rather than its select box, opens the preview.
        tap(grid.getChildAt(3));

        PhotoPickerPreviewActivity preview = next(PhotoPickerPreviewActivity.class);
        ((ViewPager) preview.findViewById(R.id.viewpager)).setCurrentItem(0);
        // The preview is turned to its first page and that photo's select box is tapped again,
        // leaving two of the three picked, so the send button reads the send label with (2/9).
        tap(preview.findViewById(R.id.select_img));
        idle();
        assertEquals(preview.getString(R.string.action_send) + "(2/9)", ((TextView) preview.findViewById(R.id.send)).getText().toString());
        tap(preview.findViewById(R.id.send));
        // Sending must finish both the preview and the picker.
        waitUntil(() -> picker.isFinishing() && preview.isFinishing());

        String planId = plan.getIntent().getStringExtra("plan_id_extra");
        // Page 1 of the plan's messages is polled until two messages carry attachments, one for
        // each photo still picked.
        waitUntil(() -> images(new PlanLogic().getPlanMessages(planId, 1).toBlocking().single()) == 2);
        RecyclerView comments = plan.findViewById(R.id.recycler_view);
        List<Integer> photos = new ArrayList<>();
        waitUntil(() -> {
            // The thread is scrolled through row by row, as a finger does where it shows few rows.
            photos.clear();
            // Every adapter position is visited, because only rows near the current scroll
            // position exist as views.
            for (int i = 0; i < comments.getAdapter().getItemCount(); i++) {
                if (photo(comments, i) != null) {
                    photos.add(i);
                }
            }
            return photos.size() == 2;
        });
        // The first photo row opens a full-screen pager, and moving it to item 1 must label the
        // index 2 / 2.
        tap(photo(comments, photos.get(0)));
        PhotoPreviewActivity full = next(PhotoPreviewActivity.class);
        ((ViewPager) full.findViewById(R.id.photo_gallery)).setCurrentItem(1);
        idle();
        assertEquals("2 / 2", ((TextView) full.findViewById(R.id.index)).getText().toString());
    }

    @Test
    public void aPhotoPreviewedInAFolderIsTheOneSentAndATapHidesTheBars() throws Exception {
        // two in Screenshots around one elsewhere: the second of the folder is not the second of all
        photos("Screenshots/b.jpg", "a.jpg", "Screenshots/d.jpg");
        PlanDetailActivity plan = plan();
        PhotoPickerActivity picker = commentPicker(plan);
        tap(picker.findViewById(R.id.album));
        RecyclerView folders = picker.findViewById(R.id.recyclerView);
        // Folders load asynchronously, so the test waits for the Screenshots row to appear before
        // tapping it.
        waitUntil(() -> row(folders, "Screenshots") != null);
        tap(row(folders, "Screenshots"));
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The Screenshots folder holds two photos plus the camera cell, giving three children.
        // Child 2 is therefore the folder's second photo, not the second photo overall.
        waitUntil(() -> grid.getChildCount() == 3);
        tap(grid.getChildAt(2));

        PhotoPickerPreviewActivity preview = next(PhotoPickerPreviewActivity.class);
        // The previewed file is taken from index 1 of the register's cached list, the folder's
        // second entry, and is compared with the upload at the end.
        String shown = ImageMediaRegister.getInstance().getCacheMediaModelList().get(1).url;
        View toolbar = preview.findViewById(R.id.toolbar);
        ViewPager pages = preview.findViewById(R.id.viewpager);
        // The bars are toggled only after the first page has a drawable. The first tap moves the
        // toolbar up (negative translation), and the second tap returns it to 0.
        waitUntil(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        tap(pages);
        waitUntil(() -> toolbar.getTranslationY() < 0);
        tap(pages);
        waitUntil(() -> toolbar.getTranslationY() == 0);
        tap(preview.findViewById(R.id.send));

        String planId = plan.getIntent().getStringExtra("plan_id_extra");
        waitUntil(() -> images(new PlanLogic().getPlanMessages(planId, 1).toBlocking().single()) == 1);
        // The sent photo is read at index 1 of page 1, and the widths of the local file and the
        // downloaded upload are compared to tell the previewed photo from the others.
        Message sent = new PlanLogic().getPlanMessages(planId, 1).toBlocking().single().get(1);
        assertEquals(ImageIO.read(new File(shown)).getWidth(),
                ImageIO.read(new URL(sent.getDisplay().getEntities().getAttachment().getDownloadUrl())).getWidth());
    }

    @Test
    public void aFolderPickedFromTheAlbumListFillsTheGrid() throws Exception {
        photos("a.jpg", "Screenshots/b.jpg");
        PhotoPickerActivity picker = avatarPicker();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Two photos plus the camera cell make three children.
        waitUntil(() -> grid.getChildCount() == 3);

        tap(picker.findViewById(R.id.album));
        RecyclerView folders = picker.findViewById(R.id.recyclerView);
        // The folder list shows three rows, and the third must be Screenshots.
        waitUntil(() -> folders.getChildCount() == 3);
        View screenshots = folders.getChildAt(2);
        assertEquals("Screenshots", ((TextView) screenshots.findViewById(R.id.tv_name)).getText().toString());
        tap(screenshots);
        // After choosing the folder, the grid holds that folder's single photo plus the camera
        // cell, and the album label shows the folder name.
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.album)).getText().toString());
    }

    @Test
    public void aCameraPhotoIsCroppedAndReturned() throws Exception {
        photos("a.jpg");
        PhotoPickerActivity picker = avatarPicker();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 2);
        tap(grid.getChildAt(0));

        // Tapping child 0, the camera cell, must start a capture for result, and the test takes
        // that intent.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test writes known bytes to the capture intent's output URI.
        try (OutputStream shot = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.write("shot".getBytes());
        }
        // Results are delivered explicitly: the OK camera result must start a crop request, and
        // the crop's OK result must finish the picker.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);

        assertTrue(picker.isFinishing());
        String picked = shadowOf(picker).getResultIntent().getStringExtra(PhotoPickerViewModel.SELECT_SINGLE_IMGAE);
        assertEquals("shot", new String(Files.readAllBytes(Paths.get(picked.replace("file://", "")))));
    }

    @Test
    public void theCameraOpensWhenStorageIsMountedOnlyAfterThePickerOpened() {
        // Storage is unmounted when the picker opens, so the grid has a single child. Mounting
        // storage afterwards must still let that cell start the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        PhotoPickerActivity picker = avatarPicker();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(grid.getChildAt(0));

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * A plan of a new user's work list, opened from the list.
     */
    private PlanDetailActivity plan() {
        PlanGroupDetailActivity group = group(backend);
        RecyclerView plans = group.findViewById(R.id.recycler_view);
        // The plan list loads asynchronously; once more than one row exists, row 1 is opened as
        // the plan.
        waitUntil(() -> plans.getChildCount() > 1);
        tap(plans.getChildAt(1));
        return next(PlanDetailActivity.class);
    }

    private static PhotoPickerActivity commentPicker(PlanDetailActivity plan) {
        tap(plan.findViewById(R.id.attachment));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        grant(picker);
        return picker;
    }

    private PhotoPickerActivity avatarPicker() {
        // The avatar picker is opened from the profile screen's avatar row, which is reached from
        // home through settings.
        tap(setting(home(backend), R.id.profile_layout, ProfileActivity.class).findViewById(R.id.avatar_layout));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        grant(picker);
        return picker;
    }

    /**
     * The photo of the thread's row at this position, scrolled into sight; null for a row without one.
     */
    private static View photo(RecyclerView comments, int position) {
        // Scrolling first makes the row's view exist. findViewByPosition is then polled because
        // layout happens only after the scroll has been processed.
        comments.scrollToPosition(position);
        waitUntil(() -> comments.getLayoutManager().findViewByPosition(position) != null);
        return comments.getLayoutManager().findViewByPosition(position).findViewById(R.id.photo);
    }

    private static int images(List<Message> messages) {
        int images = 0;
        for (Message message : messages) {
            // A message counts as an image when its display entities carry an attachment. For
            // example, a thread of one text message and two photos gives 2.
            images += message.getDisplay().getEntities().getAttachment() != null ? 1 : 0;
        }
        return images;
    }
}
