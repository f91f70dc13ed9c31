/*
 * Pages through the images held in ImageMediaRegister's cache list, one PhotoPickerPreviewFragment
 * per image, starting at the position passed in EXTRA_POSITION. The view model gets that position
 * through its constructor and every later page change through onPageSelected, and it reports the
 * current image's selection back through updateSelectedIcon. toggleStatusBar slides the top and
 * bottom bars off screen and back. Back always finishes with RESULT_CANCELED.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityPhotoPickerPreviewBinding;
import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.utils.ImageMediaRegister;
import com.lanvaza.plant.view.fragment.PhotoPickerPreviewFragment;
import com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel;

import java.util.List;

public class PhotoPickerPreviewActivity extends BaseActivity implements PhotoPickerPreviewViewModel.PhotoPreviewListener {
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_IS_FULL= "extra_is_full";
    private ActivityPhotoPickerPreviewBinding binding;

    private PhotoPickerPreviewViewModel viewModel;

    /**
     * Starts true because the bars are on screen when the layout first appears; toggleStatusBar
     * flips it before moving the bars.
     */
    private boolean showStatusBar = true;

    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<ImageMediaModel> mediaModelList;

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // The page count and contents are fixed to the cached list read here; getItem indexes
            // the same list, so positions must lie within its size.
            this.mediaModelList = ImageMediaRegister.getInstance().getCacheMediaModelList();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter may destroy and recreate pages as they scroll away, so a
            // new fragment is built for each requested position.
            return PhotoPickerPreviewFragment.newInstance(mediaModelList.get(position));
        }

        @Override
        public int getCount() {
            return mediaModelList.size();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_picker_preview);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_active);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
    }

    private void initData() {
        // Defaults to the first image when no position is passed.
        int mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewModel = new PhotoPickerPreviewViewModel(this, this, mPosition);
        binding.setViewModel(viewModel);
        binding.viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // The start page is set before the listener is added, so the view model learns the first
        // position only from its constructor, not from onPageSelected.
        binding.viewpager.setCurrentItem(mPosition);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewModel.updateViewState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewModel.onCreate();
    }


    public void toggleStatusBar() {
        showStatusBar = !showStatusBar;
        if (showStatusBar) {
            binding.toolbar.animate().translationY(0).start();
            binding.tabShadow.animate().translationY(0).start();
            binding.bottomLayout.animate().translationY(0).start();
            binding.bottomShadow.animate().translationY(0).start();
        } else {
            // The toolbar moves up by its own height and the bottom layout down by its own height,
            // which takes both fully off the edges; a zero translation brings them back.
            binding.toolbar.animate().translationY(-binding.toolbar.getHeight()).start();
            binding.tabShadow.animate().translationY(-binding.tabShadow.getBottom()).start();
            binding.bottomLayout.animate().translationY(binding.bottomLayout.getHeight()).start();
            binding.bottomShadow.animate().translationY(binding.bottomShadow.getBottom()).start();
        }
    }

    @Override
    public void updateSelectedIcon(boolean isSelected) {
        binding.selectImg.setSelected(isSelected);
    }

    @Override
    public void onBackPressed() {
        // The empty intent is returned with RESULT_CANCELED every time, whatever was selected on
        // this screen.
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
