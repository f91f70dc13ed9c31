/*
 * Shows the signed-in user's own photo comments, using the same photo sizing, URL rewrite, avatar
 * loading and time offset as MessagePhotoDelegate, plus send state. isForViewType claims
 * commentWithImageOnPlan messages whose creator id matches the id read from AccountLogic in the
 * constructor. onBindViewHolder shows a progress wheel while the message's display is sending and
 * an error icon when sending failed. Tapping the icon marks the message as sending again and hands
 * it to MessagePhotoMeListener.onResendMsg.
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
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Picasso;
import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.List;

public class MessagePhotoMeDelegate extends AdapterDelegate<List<Message>> {
    /**
     * Divisor for the offsets passed to the holder: 1.3 turns a 130px offset into 100px.
     */
    private static final float FRICTION = 1.3f;
    private MessagePhotoMeListener mListener;
    /**
     * Read once at construction. A null id makes isMe false, so no row is claimed here in that
     * case.
     */
    private String mUserId;

    public interface MessagePhotoMeListener {
        void onPreviewPhoto(View view, int position);

        void seeMyHomePage(String userId);

        void onResendMsg(Message message, int position);
    }

    public MessagePhotoMeDelegate(MessagePhotoMeListener listener) {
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
        // Own image comments land here and everyone else's land in MessagePhotoDelegate, so each
        // such row is picked by one of the two by creator id.
        return message != null && (isMe(message.get_creatorId()) && MessageActionType.commentWithImageOnPlan.name().equals(message.getAction()));
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_message_me, parent, false);
        return new MePhotoMessageViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final Message message = items.get(position);
        MePhotoMessageViewHolder photoMessageViewHolder = (MePhotoMessageViewHolder) holder;

        if (message != null) {
            final FileUploadResponse attachment = message.getDisplay().getEntities().getAttachment();
            // The returned kp is the width scale. setSize also sets the photo's layout size and
            // image matrix.
            float scale = setSize(photoMessageViewHolder.photo, attachment.getImageWidth(), attachment.getImageHeight());

            photoMessageViewHolder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url;
            // Example with maxW 400: a 1000x800 image gets scale 0.4, and its '/w/200/h/200'
            // segment becomes '/w/400.0/h/320.0' because the products are floats. If either side
            // is zero, the URL is kept unchanged.
            if (attachment.getImageHeight() != 0 && attachment.getImageWidth() != 0) {
                url = attachment.getThumbnailUrl().replace("/w/200/h/200", "/w/" + attachment.getImageWidth() * scale + "/h/" + attachment.getImageHeight() * scale);
            } else {
                url = attachment.getThumbnailUrl();
            }
            Picasso.with(photoMessageViewHolder.photo.getContext()).load(url).placeholder(R.drawable.bg_primary_aqua_solid).into(photoMessageViewHolder.photo);
            Picasso.with(photoMessageViewHolder.avatar.getContext()).load(message.getCreator().getAvatarUrl()).transform(new CircleTransformation()).into(photoMessageViewHolder.avatar);
            photoMessageViewHolder.avatar.setOnClickListener(view -> mListener.seeMyHomePage( message.get_creatorId()));

            // Visibility follows the display flags only at bind time. The click handler below
            // changes the flags, not the views.
            photoMessageViewHolder.loading.setVisibility(message.getDisplay().isSending() ? View.VISIBLE : View.GONE);
            photoMessageViewHolder.sendError.setVisibility(message.getDisplay().isSendError() ? View.VISIBLE : View.GONE);
            photoMessageViewHolder.sendError.setOnClickListener(v -> {
                int currentPosition = photoMessageViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, so the tap does
                // nothing and the flags stay unchanged.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Turning sending on and the error off means the next bind of this row shows the
                // wheel and hides the icon.
                message.getDisplay().setSending(true);
                message.getDisplay().setSendError(false);
                // The position passed is the row's adapter position at tap time.
                mListener.onResendMsg(message, currentPosition);
            });

            photoMessageViewHolder.time.setText(DateFormatUtil.timeFormat24(message.getCreated()));
            photoMessageViewHolder.time.measure(0, 0);
            // measure(0, 0) measures with UNSPECIFIED specs, so the width exists before layout.
            // Shifting by it parks the label one width to the right, which is the base offset the
            // drag methods keep.
            photoMessageViewHolder.time.setTranslationX(photoMessageViewHolder.time.getMeasuredWidth());

            // Unlike the resend handler, this reports the position captured at bind time.
            photoMessageViewHolder.photo.setOnClickListener(view -> mListener.onPreviewPhoto(view, position));
        }
    }

    /**
     * The width picks kp: above maxW or below minW it scales to that bound, otherwise kp is 1. The
     * height is the scaled height clamped between minH and maxH without changing kp, and a zero
     * side counts as 200. Example with maxW 400, minW 200 and maxH 600: a 300x900 image keeps kp 1
     * and width 300, and its height of 900 is clamped to 600.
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

    /**
     * Adds the send-state wheel and error icon to the photo, avatar and time views.
     */
    private static class MePhotoMessageViewHolder extends RecyclerView.ViewHolder implements IMessageViewHolder {
        private ImageView photo;
        private ImageView avatar;
        private TextView time;
        private ProgressWheel loading;
        private ImageView sendError;

        MePhotoMessageViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            time = (TextView) itemView.findViewById(R.id.time);
            loading = (ProgressWheel) itemView.findViewById(R.id.loading);
            sendError = (ImageView) itemView.findViewById(R.id.error);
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
