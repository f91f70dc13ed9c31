package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.viewmodel.PhotoPickerViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.lanvaza.plant.Screens.grant;
import static com.lanvaza.plant.Screens.group;
import static com.lanvaza.plant.Screens.home;
import static com.lanvaza.plant.Screens.idle;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.photos;
import static com.lanvaza.plant.Screens.setting;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class PhotoPickerActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void severalPhotosArePickedPreviewedSentAndSwipedFullScreen() throws Exception {
        photos("a.jpg", "b.jpg", "c.jpg");
        PlanGroupDetailActivity group = group(backend);
        RecyclerView plans = group.findViewById(R.id.recycler_view);
        waitUntil(() -> plans.getChildCount() > 1);
        plans.getChildAt(1).performClick();
        PlanDetailActivity plan = next(PlanDetailActivity.class);
        tap(plan.findViewById(R.id.attachment));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        grant(picker);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 4);
        for (int i = 1; i <= 3; i++) {
            grid.getChildAt(i).findViewById(R.id.select_img).performClick();
        }
        grid.getChildAt(3).performClick();

        PhotoPickerPreviewActivity preview = next(PhotoPickerPreviewActivity.class);
        ((ViewPager) preview.findViewById(R.id.viewpager)).setCurrentItem(0);
        preview.findViewById(R.id.select_img).performClick();
        idle();
        assertEquals(preview.getString(R.string.action_send) + "(2/9)", ((TextView) preview.findViewById(R.id.send)).getText().toString());
        preview.findViewById(R.id.send).performClick();
        waitUntil(() -> picker.isFinishing() && preview.isFinishing());

        String planId = plan.getIntent().getStringExtra("plan_id_extra");
        waitUntil(() -> images(new PlanLogic().getPlanMessages(planId, 1).toBlocking().single()) == 2);
        RecyclerView comments = plan.findViewById(R.id.recycler_view);
        List<View> photos = new ArrayList<>();
        waitUntil(() -> {
            photos.clear();
            for (int i = 0; i < comments.getChildCount(); i++) {
                View photo = comments.getChildAt(i).findViewById(R.id.photo);
                if (photo != null) {
                    photos.add(photo);
                }
            }
            return photos.size() == 2;
        });
        tap(photos.get(0));
        PhotoPreviewActivity full = next(PhotoPreviewActivity.class);
        ((ViewPager) full.findViewById(R.id.photo_gallery)).setCurrentItem(1);
        idle();
        assertEquals("2 / 2", ((TextView) full.findViewById(R.id.index)).getText().toString());
    }

    @Test
    public void aFolderPickedFromTheAlbumListFillsTheGrid() throws Exception {
        photos("a.jpg", "Screenshots/b.jpg");
        PhotoPickerActivity picker = avatarPicker();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 3);

        picker.findViewById(R.id.album).performClick();
        RecyclerView folders = picker.findViewById(R.id.recyclerView);
        waitUntil(() -> folders.getChildCount() == 3);
        View screenshots = folders.getChildAt(2);
        assertEquals("Screenshots", ((TextView) screenshots.findViewById(R.id.tv_name)).getText().toString());
        screenshots.performClick();
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.album)).getText().toString());
    }

    @Test
    public void aCameraPhotoIsCroppedAndReturned() throws Exception {
        photos("a.jpg");
        PhotoPickerActivity picker = avatarPicker();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();

        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream shot = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.write("shot".getBytes());
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);

        assertTrue(picker.isFinishing());
        String picked = shadowOf(picker).getResultIntent().getStringExtra(PhotoPickerViewModel.SELECT_SINGLE_IMGAE);
        assertEquals("shot", new String(Files.readAllBytes(Paths.get(picked.replace("file://", "")))));
    }

    private PhotoPickerActivity avatarPicker() {
        setting(home(backend), R.id.profile_layout, ProfileActivity.class).findViewById(R.id.avatar_layout).performClick();
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        grant(picker);
        return picker;
    }

    private static int images(List<Message> messages) {
        int images = 0;
        for (Message message : messages) {
            images += message.getDisplay().getEntities().getAttachment() != null ? 1 : 0;
        }
        return images;
    }
}
