/*
 * Shows a grid picker of local images preceded by a camera tile at position 0, so adapter position
 * p maps to list index p minus 1 in getItem, in binding and in the click callbacks. Tiles are
 * sized to a third of the screen width, and thumbnails are loaded from local files with Picasso.
 * Taps go to a PhotoGalleryListener. The camera tile calls takePhoto, and an image tile reports
 * its url and list index. In multi-choice mode the select marker reports the adapter position,
 * which changeStatus accepts in order to flip that image's selected flag.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_EMPTY = 3;

    private boolean mIsSingleChoice;
    private Context mContext;
    private List<ImageMediaModel> mImageList;
    private PhotoGalleryListener mListener;

    private LayoutInflater mLayoutInflater;

    private static final int VIEW_TYPE_CAMERA = 1;
    private static final int VIEW_TYPE_IMG = 2;
    /**
     * Read once at construction; each tile is screenWidth / 3 on both sides, so for example 1080
     * pixels give 360-pixel squares.
     */
    private final int screenWidth;

    public PhotoGalleryAdapter(boolean isSingleChoice, Context context, PhotoGalleryListener listener) {
        mIsSingleChoice = isSingleChoice;
        mContext = context;
        mListener = listener;
        mImageList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
        screenWidth = DensityUtil.screenWidthInPix(context);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * after the next notify; a null list is ignored.
     */
    public void update(List<ImageMediaModel> imageList) {
        if (imageList != null) {
            mImageList = imageList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Position 0 is the camera tile and every later position below getItemCount is an image;
        // with 5 images, positions 1 to 5 are images.
        if (position == 0) {
            viewType = VIEW_TYPE_CAMERA;
        } else if (position < getItemCount()) {
            viewType = VIEW_TYPE_IMG;
        } else {
            viewType = VIEW_TYPE_EMPTY;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_CAMERA) {
            View itemView = mLayoutInflater.inflate(R.layout.item_select_image_camera, parent, false);
            viewHolder = new CameraViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_IMG) {
            View itemView = mLayoutInflater.inflate(R.layout.item_select_image_media, parent, false);
            viewHolder = new ImageViewHolder(itemView);
        } else {
            viewHolder = new EmptyViewHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
            cameraViewHolder.itemView.setOnClickListener(v -> mListener.takePhoto());
            // The click listener and size are reapplied on every bind because holders are
            // recycled.
            setViewSize(cameraViewHolder.frame, screenWidth / 3, screenWidth / 3);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            setViewSize(imageViewHolder.image, screenWidth / 3, screenWidth / 3);
            // Shifts by one to skip the camera tile: position 3 reads mImageList index 2.
            final ImageMediaModel mediaModel = mImageList.get(position - 1);
            String path = mediaModel.thumbPath != null ? mediaModel.thumbPath : mediaModel.url;
            Picasso.with(mContext)
                    .load("file://" + path)
                    .resize(screenWidth / 3, screenWidth / 3)
                    .centerCrop()
                    .placeholder(R.color.plant_color_gray_85)
                    .into(imageViewHolder.image);
            imageViewHolder.itemView.setOnClickListener(view -> {
                // The position is read at click time rather than captured, so it stays correct
                // after rows move; NO_POSITION means the holder is no longer bound and the tap is
                // dropped.
                int currentPosition = imageViewHolder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mListener.onClickItem(mediaModel.url, currentPosition - 1);
                }
            });
            // Single-choice mode hides the select marker; otherwise its selected state mirrors the
            // model's status flag.
            if (mIsSingleChoice) {
                imageViewHolder.selectImg.setVisibility(View.GONE);
            } else {
                imageViewHolder.selectImg.setSelected(mediaModel.status);
                // Reports the adapter position, not the list index, which is the form changeStatus
                // expects.
                imageViewHolder.selectImg.setOnClickListener(v -> mListener.onSelect(v, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mImageList.size() + 1;
    }

    /**
     * Mutates the view's existing layout params, so the view must already have params from
     * inflation.
     */
    private void setViewSize(View view, int height, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns null for the camera tile at 0; any other index is shifted down by one into the image
     * list.
     */
    public ImageMediaModel getItem(int i) {
        return (i == 0) ? null : mImageList.get(i - 1);
    }

    /**
     * Flips only the selection flag and sends no notify, so the tile shows the new state on its
     * next bind.
     */
    public void changeStatus(int position) {
        ImageMediaModel imageMediaModel = getItem(position);
        if (imageMediaModel != null) {
            imageMediaModel.status = !imageMediaModel.status;
        }

    }

    private static class CameraViewHolder extends RecyclerView.ViewHolder {

        private View frame;

        CameraViewHolder(View itemView) {
            super(itemView);
            this.frame = itemView.findViewById(R.id.frame);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView selectImg;

        ImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.selectImg = (ImageView) itemView.findViewById(R.id.select_img);
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface PhotoGalleryListener {
        void onClickItem(String url, int position);

        void onSelect(View view, int position);

        void takePhoto();
    }
}
