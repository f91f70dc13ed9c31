/*
 * Shows a three-column grid of device images with a sliding folder list on top and returns the
 * user's choice to whoever started it. The static starters set two extras, single choice and crop,
 * which fix how taps behave: in single-choice mode a tap may start cropping, in multi-choice mode
 * it opens a preview and a separate select control toggles each image. Image data comes from
 * PhotoPickerViewModel through onDataLoaded; selection state lives on the ImageMediaModel objects
 * held by the shared ImageMediaRegister. The register subscription and the event-bus registration
 * made in onCreate are released in onDestroy, and a SendImageEvent on the bus closes the screen.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.SendImageEvent;
import com.lanvaza.plant.databinding.ActivityPhotoPickerBinding;
import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.model.pojo.MediaFolderModel;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.ImageMediaRegister;
import com.lanvaza.plant.utils.SpacesItemDecoration;
import com.lanvaza.plant.view.adapter.PhotoGalleryAdapter;
import com.lanvaza.plant.view.fragment.ImageFolderFragment;
import com.lanvaza.plant.viewmodel.PhotoPickerViewModel;
import com.lanvaza.utils.ToastMaster;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoPickerActivity extends BaseActivity implements PhotoPickerViewModel.onDataLoadListener,
        ImageFolderFragment.ImageFolderSelectListener, View.OnClickListener, PhotoGalleryAdapter.PhotoGalleryListener {
    public static final String EXTRA_SINGLE_CHOICE = "tag_single_choice";
    public static final String EXTRA_CROP = "crop_extra";
    /**
     * Limit used by onSelect: a new selection is refused once more than this many images are
     * already selected.
     */
    private static final int MAX_COUNT = 8;
    private ActivityPhotoPickerBinding binding;
    private PhotoPickerViewModel viewModel;
    private PhotoGalleryAdapter adapter;
    private ImageFolderFragment fragment;
    private ImageMediaRegister imageMediaRegister;
    private boolean isSingleChoice;
    private boolean isNeedCrop;

    /**
     * Single choice with cropping, with the result going back to the given fragment.
     */
    public static void startActivityBySingleChoiceForResultWithCrop(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PhotoPickerActivity.class);
        intent.putExtra(EXTRA_SINGLE_CHOICE, true);
        intent.putExtra(EXTRA_CROP, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityBySingleChoiceForResultWithCrop(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_SINGLE_CHOICE, true);
        intent.putExtra(EXTRA_CROP, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Single choice without cropping: this class starts no crop, and a tap on an image does
     * nothing.
     */
    public static void startActivityBySingleChoiceForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PhotoPickerActivity.class);
        intent.putExtra(EXTRA_SINGLE_CHOICE, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityBySingleChoiceForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_SINGLE_CHOICE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Multi-choice mode: taps open the preview, and selection goes through onSelect.
     */
    public static void startActivityByMultiChoiceForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_SINGLE_CHOICE, false);
        intent.putExtra(EXTRA_CROP, false);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_picker);
        // The folder fragment is added only on first creation; after recreation the fragment
        // manager has restored it, so it is looked up by tag to avoid adding a second copy.
        if (savedInstanceState == null) {
            fragment = ImageFolderFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment, ImageFolderFragment.TAG)
                    .setCustomAnimations(R.anim.dialog_bottom_enter, R.anim.dialog_bottom_exit)
                    .commit();
        } else {
            fragment = (ImageFolderFragment) getSupportFragmentManager().findFragmentByTag(ImageFolderFragment.TAG);
        }
        imageMediaRegister = ImageMediaRegister.getInstance();
        // Paired with unsubscribe in onDestroy.
        imageMediaRegister.subscribe();
        // Both flags default to false, so an intent without extras gives multi-choice without
        // cropping.
        isSingleChoice = getIntent().getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        isNeedCrop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        // The view model gets this activity as its load listener and the adapter gets it as its
        // gallery listener, so both report back to the callbacks below.
        viewModel = new PhotoPickerViewModel(this, this, isSingleChoice);
        binding.setViewModel(viewModel);
        adapter = new PhotoGalleryAdapter(isSingleChoice, this, this);

        setupRecyclerView(binding.recyclerView);
        // Called after the adapter and RecyclerView are set up, so onDataLoaded has a non-null
        // adapter to fill.
        viewModel.onCreate();
        binding.album.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        BusProvider.getInstance().register(this);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 3)));
    }

    @Override
    public void onDataLoaded(List<ImageMediaModel> imageList, List<MediaFolderModel> folderList) {
        // A fragment commit runs later rather than at once, so data can arrive before the folder
        // fragment is attached; the folder list is then not passed on.
        if (fragment.isAdded()) {
            fragment.setList(folderList);
        }

        if (adapter != null) {
            adapter.update(imageList);
        }
    }

    @Override
    public void onFolderSelect(MediaFolderModel folder) {
        hideFolderFragment();
        viewModel.onFolderSelect(folder);
    }

    private void showFolderFragment() {
        // Does nothing while the fragment is already sliding, so repeated taps cannot start
        // overlapping animations; the background is shown first and then faded to 0.6 alpha to dim
        // the grid.
        if (fragment.isAdded() && !fragment.isAnimate()) {
            fragment.show();
            binding.background.setVisibility(View.VISIBLE);
            binding.background.animate().alpha(0.6f).start();
        }
    }

    private void hideFolderFragment() {
        if (fragment.isAdded() && !fragment.isAnimate()) {
            fragment.hide();
            // The background is set to GONE only after the fade ends, so it fades out instead of
            // vanishing.
            binding.background.animate().alpha(0f)
                    .withEndAction(() -> binding.background.setVisibility(View.GONE))
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.album:
                // The album button toggles the folder list in both directions.
                if (fragment.isShow()) {
                    hideFolderFragment();
                } else {
                    showFolderFragment();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder list first; the activity closes only when the list is already
        // hidden.
        if (fragment.isShow()) {
            hideFolderFragment();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Builds the selection from the register's full media list instead of the adapter, collecting
     * the url of each image whose status is true; a Set holds each url once even if two models
     * share it.
     */
    private Set<String> getSelectedModels() {
        Set<String> set = new HashSet<>();
        List<ImageMediaModel> images = ImageMediaRegister.getInstance().getAllMediaModelList();
        for (ImageMediaModel image : images) {
            if (image.status) {
                set.add(image.url);
            }
        }
        return set;
    }

    @Override
    public void takePhoto() {
        viewModel.takePhoto();
    }

    @Override
    public void onClickItem(String path, int position) {
        // Single choice reacts to a tap only when cropping was requested; multi-choice opens the
        // preview at the tapped position.
        if (isSingleChoice) {
            if (isNeedCrop) {
                viewModel.onCropPhoto(path);
            }
        } else {
            viewModel.onEnterPhotoPreview(position);
        }
    }

    /**
     * Delivered through the bus registered in onCreate; any SendImageEvent closes the picker.
     */
    @Subscribe
    public void onSendImageEvent(SendImageEvent e) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        imageMediaRegister.unsubscribe();
    }

    @Override
    public void onSelect(View view, int position) {
        ImageMediaModel mediaModel = adapter.getItem(position);
        // Deselecting is always allowed because the check needs status to be false; with 9 images
        // already selected the count is above 8, so selecting another is refused with a toast.
        if (getSelectedModels().size() > MAX_COUNT && !mediaModel.status) {
            ToastMaster.showToastMsg(R.string.max_select_count);
        } else {
            // The view's selected state is read from the model after changeStatus, so it shows the
            // new status.
            adapter.changeStatus(position);
            viewModel.changePreviewStatus();
            view.setSelected(mediaModel.status);
        }
    }
}
