/*
 * Shows photo comments from other users as a row with a resized photo, a circular avatar and a
 * time label parked to one side. isForViewType routes commentWithImageOnPlan messages whose
 * creator is not the signed-in user to this delegate. onBindViewHolder sizes the photo with
 * setSize, uses the returned scale to rewrite the thumbnail URL, and loads the photo and avatar
 * with Picasso. Taps go to MessagePhotoListener, and the holder's IMessageViewHolder methods slide
 * the row's views by an offset passed in from outside.
 */
package com.lanvaza.plant.view.adapter.adapterdelegate.message;

import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.squareup.picasso.Picasso;
import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.utils.StringUtil;

import java.util.List;

public class MessagePhotoDelegate extends AdapterDelegate<List<Message>> {
    /**
     * Divisor applied to every offset the holder receives, so the views move less than the offset
     * passed in: a 130px offset moves them 100px.
     */
    private static final float FRICTION = 1.3f;
    private MessagePhotoListener mListener;
    /**
     * The signed-in user's id, read once in the constructor. If it is null, isMe is false for
     * every id, so every image comment is claimed here.
     */
    private String mUserId;

    public interface MessagePhotoListener {
        void onPreviewPhoto(View view, int position);

        void seeContactDetail(String userId);
    }

    public MessagePhotoDelegate(MessagePhotoListener listener) {
        mListener = listener;
        AccountLogic accountLogic = new AccountLogic();
        mUserId = accountLogic.getUserId();
    }


    private boolean isMe(String id) {
        return mUserId != null && mUserId.equals(id);
    }

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {
        Message message = items.get(position);
        // Rows with the same action but the user's own creator id go to MessagePhotoMeDelegate
        // instead.
        return !isMe(message.get_creatorId()) && MessageActionType.commentWithImageOnPlan.name().equals(message.getAction());
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_message, parent, false);
        return new PhotoMessageViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final Message message = items.get(position);
        PhotoMessageViewHolder photoMessageViewHolder = (PhotoMessageViewHolder) holder;
        if (message != null) {
            final FileUploadResponse attachment = message.getDisplay().getEntities().getAttachment();
            // setSize also sets the view's layout size and image matrix, and returns the width
            // scale factor kp.
            float scale = setSize(photoMessageViewHolder.photo, attachment.getImageWidth(), attachment.getImageHeight());
            photoMessageViewHolder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url;
            // Example with maxW 400: a 1000x800 image gets scale 0.4, so '/w/200/h/200' becomes
            // '/w/400.0/h/320.0', because the products are floats. If either side is zero, the
            // thumbnail URL is kept unchanged.
            if (attachment.getImageHeight() != 0 && attachment.getImageWidth() != 0) {
                url = attachment.getThumbnailUrl().replace("/w/200/h/200", "/w/" + attachment.getImageWidth() * scale + "/h/" + attachment.getImageHeight() * scale);
            } else {
                url = attachment.getThumbnailUrl();
            }
            // When the URL is empty, Picasso is skipped and the recycled view keeps whatever image
            // it already shows.
            if (StringUtil.isNotEmpty(url)) {
                Picasso.with(photoMessageViewHolder.photo.getContext()).load(url).placeholder(R.drawable.bg_primary_aqua_solid).into(photoMessageViewHolder.photo);
            }
            Picasso.with(photoMessageViewHolder.avatar.getContext()).load(message.getCreator().getAvatarUrl()).transform(new CircleTransformation()).into(photoMessageViewHolder.avatar);
            photoMessageViewHolder.avatar.setOnClickListener(view -> mListener.seeContactDetail(message.get_creatorId()));

            photoMessageViewHolder.time.setText(DateFormatUtil.timeFormat24(message.getCreated()));
            // measure(0, 0) measures with UNSPECIFIED specs, so the width is known before layout.
            // Shifting the label by that width parks it one width to the right, which is the base
            // offset the drag methods also keep.
            photoMessageViewHolder.time.measure(0, 0);
            photoMessageViewHolder.time.setTranslationX(photoMessageViewHolder.time.getMeasuredWidth());
        }
        photoMessageViewHolder.photo.setOnClickListener(view -> mListener.onPreviewPhoto(view, position));
    }

    /**
     * Fits the image inside bounds taken from DensityUtil.dip2px: 100 to 200 wide and 65 to 300
     * tall, with a zero side treated as 200. The width alone picks kp, and the height is the
     * scaled height clamped to the bounds without changing kp. Example with minW 200 and minH 130:
     * a 50x50 image is under minW, so kp is 4, the width is 200 and the height is 200.
     */
    private float setSize(ImageView photo, int imageWidth, int imageHeight) {
        int maxH = DensityUtil.dip2px(photo.getContext(), 300);
        int minH = DensityUtil.dip2px(photo.getContext(), 65);
        int maxW = DensityUtil.dip2px(photo.getContext(), 200);
        int minW = DensityUtil.dip2px(photo.getContext(), 100);
        Matrix matrix = new Matrix();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photo.getLayoutParams();
        float kp = 1;
        if (imageWidth == 0) {
            imageWidth = 200;
        }
        if (imageHeight == 0) {
            imageHeight = 200;
        }
        if (imageWidth > maxW) {
            kp = (1f * maxW) / imageWidth;
            params.width = maxW;
        } else if (imageWidth < minW) {
            kp = (1f * minW) / imageWidth;
            params.width = minW;
        } else {
            params.width = imageWidth;
        }
        params.height = (int) (imageHeight * kp);
        if (params.height > maxH) {
            params.height = maxH;
        } else if (params.height < minH) {
            params.height = minH;
        }
        photo.setLayoutParams(params);
        matrix.postScale(kp, kp, params.width / 2, params.height / 2);
        photo.setImageMatrix(matrix);

        return kp;
    }

    private static class PhotoMessageViewHolder extends RecyclerView.ViewHolder implements IMessageViewHolder {
        private ImageView photo;
        private ImageView avatar;
        private TextView time;

        PhotoMessageViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            time = (TextView) itemView.findViewById(R.id.time);
        }

        @Override
        public void updateViewTranslationX(float dx) {
            time.setTranslationX(time.getWidth() + dx / FRICTION);
            photo.setTranslationX(dx / FRICTION);
            avatar.setTranslationX(dx / FRICTION);
        }

        @Override
        public void resetViewTranslationX() {
            time.animate().translationX(time.getWidth()).start();
            photo.animate().translationX(0f).start();
            avatar.animate().translationX(0f).start();
        }
    }
}
