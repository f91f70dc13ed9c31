/*
 * Shows a swipeable full-screen gallery of the images passed in the launching Intent, opening at a
 * given position, with a header and bottom menu over it. onCreate reads the image list, start
 * position, source type, object id and source bounds from the Intent. It hands them to
 * PhotoPreviewViewModel and PhotoPreviewAdapter, and tells the view model of each page selection.
 * From onCreate to onDestroy the activity is registered on the shared Otto bus, reacting to tap,
 * drag, drop and begin-exit events by moving or hiding the bars and fading the root view. Back
 * presses and the view model's finish callback both post ExitPhotoPreviewEvent instead of
 * finishing directly.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.BeginExitPreviewEvent;
import com.lanvaza.plant.common.event.DragPhotoEvent;
import com.lanvaza.plant.common.event.DropPhotoEvent;
import com.lanvaza.plant.common.event.ExitPhotoPreviewEvent;
import com.lanvaza.plant.common.event.TapPhotoEvent;
import com.lanvaza.plant.common.event.UpdatePlanGroupLogoEvent;
import com.lanvaza.plant.databinding.ActivityPhotoPreviewBinding;
import com.lanvaza.plant.model.pojo.ImageInfo;
import com.lanvaza.plant.view.adapter.PhotoPreviewAdapter;
import com.lanvaza.plant.viewmodel.PhotoPreviewViewModel;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity implements PhotoPreviewViewModel.PhotoPreviewListener {

    /**
     * Intent extra keys for launchers; IMAGE_INFO_EXTRA must hold a Serializable List<ImageInfo>,
     * which onCreate casts unchecked.
     */
    public static final String IMAGE_INFO_EXTRA = "image_info_extra";
    public static final String POSITION_EXTRA = "position_extra";
    public static final String FROM_TYPE_EXTRA = "from_type_extra";
    public static final String OBJECT_ID_EXTRA = "object_id_extra";

    private ActivityPhotoPreviewBinding binding;
    private PhotoPreviewViewModel photoPreviewViewModel;

    /**
     * Index of the page on screen, seeded from POSITION_EXTRA and then updated by onPageSelected.
     */
    private int currentItem;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
        List<ImageInfo> imageInfoList = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO_EXTRA);
        // Missing position and source-type extras default to 0, so without them the gallery opens
        // on the first image.
        currentItem = getIntent().getIntExtra(POSITION_EXTRA, 0);
        int fromType = getIntent().getIntExtra(FROM_TYPE_EXTRA, 0);
        String objectId = getIntent().getStringExtra(OBJECT_ID_EXTRA);
        // Source bounds are the rectangle the launcher set on the Intent; Intent.getSourceBounds
        // returns null when none was set, and that null is passed to the adapter.
        Rect startBounds = getIntent().getSourceBounds();

        // The activity is also the PhotoPreviewListener, so the view model's onFinishActivity and
        // updateLogoSuc callbacks land here.
        photoPreviewViewModel = new PhotoPreviewViewModel(fromType, objectId, currentItem, imageInfoList, this, this);
        binding.setViewModel(photoPreviewViewModel);
        photoPreviewViewModel.onCreate();

        PhotoPreviewAdapter mAdapter = new PhotoPreviewAdapter(this, startBounds, imageInfoList);
        binding.photoGallery.setAdapter(mAdapter);
        // Called after setAdapter so the pager opens on the requested image.
        binding.photoGallery.setCurrentItem(currentItem);
        binding.photoGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the local index and the view model's selection in step.
                currentItem = position;
                photoPreviewViewModel.updatePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Black backdrop; the drag, drop and exit handlers fade this root view through its alpha.
        binding.root.setBackgroundColor(Color.BLACK);
        // Registered last, once binding and the view model exist, because every subscriber touches
        // them.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep the destroyed
        // activity and still deliver events to it.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPreviewViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity here; the exit is left to
        // whatever subscribes to ExitPhotoPreviewEvent.
        BusProvider.getInstance().post(new ExitPhotoPreviewEvent());
    }

    @Override
    public void onFinishActivity() {
        BusProvider.getInstance().post(new ExitPhotoPreviewEvent());
    }

    @Override
    public void updateLogoSuc(String url) {
        // Rebroadcasts the new logo URL on the bus.
        BusProvider.getInstance().post(new UpdatePlanGroupLogoEvent(url));
    }

    @Subscribe
    public void onTagPhotoEvent(TapPhotoEvent tapPhotoEvent) {
        // Toggle: a header resting at 0 slides up by its own height, otherwise it returns to 0; a
        // 56 px header goes 0 → -56 on one tap and back to 0 on the next. The bottom menu does the
        // same downward.
        float headerTranslationY = binding.headerLayout.getTranslationY() == 0 ? -binding.headerLayout.getHeight() : 0;
        binding.headerLayout.animate().translationY(headerTranslationY).start();

        float bottomTranslationY = binding.bottomMenuLayout.getTranslationY() == 0 ? binding.bottomMenuLayout.getHeight() : 0;
        binding.bottomMenuLayout.animate().translationY(bottomTranslationY).start();
    }

    @Subscribe
    public void onBeginExitPreviewEvent(BeginExitPreviewEvent exitPreviewEvent) {
        // Fades the whole screen to the event's min scale used as alpha, over 300 ms with an
        // accelerating curve.
        binding.root.animate()
                .alpha(exitPreviewEvent.getMinScale())
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(300)
                .start();
    }

    @Subscribe
    public void onDragPhotoEvent(DragPhotoEvent dragPhotoEvent) {
        // While a photo is dragged, the screen alpha follows the event and both bars are hidden.
        binding.root.setAlpha(dragPhotoEvent.getAlpha());
        binding.headerLayout.setVisibility(View.GONE);
        binding.bottomMenuLayout.setVisibility(View.GONE);
    }

    @Subscribe
    public void onDropPhotoEvent(DropPhotoEvent dropPhotoEvent) {
        // On drop the alpha is set to the event's current value and both bars come back.
        binding.root.setAlpha(dropPhotoEvent.getCurrentValue());
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.bottomMenuLayout.setVisibility(View.VISIBLE);
    }

}
