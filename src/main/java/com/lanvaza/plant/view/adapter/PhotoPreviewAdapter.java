/*
 * Pages through a list of images with one freshly built PhotoPreviewFragment per page. All pages
 * share the same start bounds, and each page gets its own image's download url; a null list yields
 * zero pages.
 */
package com.lanvaza.plant.view.adapter;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanvaza.plant.model.pojo.ImageInfo;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.fragment.PhotoPreviewFragment;

import java.util.List;

public class PhotoPreviewAdapter extends FragmentStatePagerAdapter {
    private List<ImageInfo> imageInfoList;
    private Rect startBounds;

    public PhotoPreviewAdapter(BaseActivity mContext, Rect startBounds, List<ImageInfo> imageInfoList) {
        super(mContext.getSupportFragmentManager());
        this.imageInfoList = imageInfoList;
        this.startBounds = startBounds;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and the state-pager base class decides when to keep or
        // destroy it.
        return PhotoPreviewFragment.newInstance(startBounds, imageInfoList.get(position).getDownloadUrl());
    }

    @Override
    public int getCount() {
        return imageInfoList != null ? imageInfoList.size() : 0;
    }
}
