/*
 * Renders a commentWithTextOnPlan message whose creator ID equals the signed-in account's ID (read
 * once in the constructor) as a chat row with avatar, emoji text, time label and send-state
 * indicators. Binding shows the progress wheel while the message's display flags say it is
 * sending, and the error icon when sending failed. Tapping the error icon flips those flags and
 * hands the message back through MessageTextMeListener.onResendMsg. The holder shifts its time
 * label right by its own width, moves all three views by a damped offset in updateViewTranslationX
 * and animates them back in resetViewTranslationX.
 */
package com.lanvaza.plant.view.adapter.adapterdelegate.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.sqk.emojirelease.EmojiUtil;
import com.squareup.picasso.Picasso;
import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.helper.MessageActionHelper;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.utils.DateFormatUtil;

import java.io.IOException;
import java.util.List;

public class MessageTextMeDelegate extends AdapterDelegate<List<Message>> {

    /**
     * Damping divisor for the offset: a dx of -65 moves content and avatar by -50.
     */
    private static final float FRICTION = 1.3f;
    private MessageTextMeListener mListener;
    /**
     * When the account has no user ID this is null, isMe is false, and so no message matches this
     * delegate.
     */
    private String mUserId;

    public void setListener(MessageTextMeListener listener) {
        mListener = listener;
    }

    private boolean isMe(String id) {
        return mUserId != null && mUserId.equals(id);
    }

    public MessageTextMeDelegate() {
        AccountLogic accountLogic = new AccountLogic();
        mUserId = accountLogic.getUserId();
    }

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {

        Message message = items.get(position);
        // A null item returns false here before the creator comparison is made.
        return message != null
                && isMe(message.get_creatorId())
                && message.getAction().equals(MessageActionType.commentWithTextOnPlan.name());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_message_me, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final Message message = items.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (message != null) {

            String messageContent = MessageActionHelper.getFullAction(holder.itemView.getContext(), message);

            try {
                EmojiUtil.handlerEmojiText(myViewHolder.content, messageContent,
                        myViewHolder.content.getContext());
            } catch (IOException e) {
                e.printStackTrace();
            }

            Picasso.with(myViewHolder.avatar.getContext())
                    .load(message.getCreator().getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(myViewHolder.avatar);

            // The listener is read when the avatar is tapped, so setListener must have been called
            // before any tap.
            myViewHolder.avatar.setOnClickListener(view -> mListener.seeMyHomePage(message.get_creatorId()));

            // Both flags are read from the message's display state on every bind, so rebinding is
            // what refreshes the spinner and error icon; the two visibilities are set
            // independently.
            boolean isSendError = message.getDisplay().isSendError();
            boolean isSending = message.getDisplay().isSending();
            myViewHolder.loading.setVisibility(isSending ? View.VISIBLE : View.GONE);
            myViewHolder.sendError.setVisibility(isSendError ? View.VISIBLE : View.GONE);
            // Changes only the model flags; the spinner and error icon update when the row is
            // bound again. The position passed is the row's adapter position at tap time.
            myViewHolder.sendError.setOnClickListener(view -> {
                int currentPosition = myViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter item, so the tap
                // does nothing and the flags stay unchanged.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The flags change before the listener runs, so a rebind it triggers already shows
                // the spinner rather than the error icon.
                message.getDisplay().setSending(true);
                message.getDisplay().setSendError(false);
                mListener.onResendMsg(message, currentPosition);
            });

            myViewHolder.time.setText(DateFormatUtil.timeFormat24(message.getCreated()));
            // Measured with unspecified specs because the row may not be laid out yet; a 70 px
            // label starts at translationX 70, shifted right by its full width.
            myViewHolder.time.measure(0, 0);
            myViewHolder.time.setTranslationX(myViewHolder.time.getMeasuredWidth());
        }
    }


    private static class MyViewHolder extends RecyclerView.ViewHolder implements IMessageViewHolder {

        private TextView content;
        private ImageView avatar;
        private TextView time;
        private ProgressWheel loading;
        public ImageView sendError;

        private MyViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            time = (TextView) itemView.findViewById(R.id.time);
            loading = (ProgressWheel) itemView.findViewById(R.id.loading);
            sendError = (ImageView) itemView.findViewById(R.id.error);
        }

        @Override
        public void updateViewTranslationX(float dx) {
            // A width of 70 and a dx of -91 give 70 - 70 = 0, bringing the label to its laid-out
            // position while content and avatar move by -70.
            time.setTranslationX(time.getWidth() + dx / FRICTION);
            content.setTranslationX(dx / FRICTION);
            avatar.setTranslationX(dx / FRICTION);
        }

        @Override
        public void resetViewTranslationX() {
            // Returns every view to its bind-time position with a view animation.
            time.animate().translationX(time.getWidth()).start();
            content.animate().translationX(0).start();
            avatar.animate().translationX(0).start();
        }
    }


    public interface MessageTextMeListener {
        void seeMyHomePage(String contactId);

        void onResendMsg(Message message, int position);
    }
}
