package com.lanvaza.plant.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.view.activity.PhotoPickerPreviewActivity;
import com.squareup.picasso.Picasso;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * One picked photo from the device, full screen and zoomable.
 */
public class PhotoPickerPreviewFragment extends Fragment {
    private static final String MEDIA_MODEL_EXTRA = "media_model_extra";

    public static PhotoPickerPreviewFragment newInstance(ImageMediaModel mediaModel) {
        Bundle args = new Bundle();
        args.putParcelable(MEDIA_MODEL_EXTRA, mediaModel);
        PhotoPickerPreviewFragment fragment = new PhotoPickerPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageMediaModel mediaModel = getArguments().getParcelable(MEDIA_MODEL_EXTRA);
        PhotoView photoView = new PhotoView(getContext());
        Picasso.with(getContext()).load(new File(mediaModel.url)).fit().centerInside().into(photoView);
        // A tap on the photo hides or shows the bars around it.
        photoView.setOnViewTapListener((view, x, y) -> ((PhotoPickerPreviewActivity) getActivity()).toggleStatusBar());
        return photoView;
    }
}
