/*
 * Renders a commentWithTextOnPlan message written by someone other than the signed-in account as a
 * chat row with a round avatar, emoji-rendered text and a time label. The account's user ID is
 * read once in the constructor and compared with each message's creator ID, so this delegate and
 * MessageTextMeDelegate split those messages between them. When that ID is null, every such
 * message lands here. The holder keeps the time label shifted right by its own width, moves the
 * views by a damped offset in updateViewTranslationX and animates them back in
 * resetViewTranslationX.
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

public class MessageTextDelegate extends AdapterDelegate<List<Message>> {

    /**
     * Divisor applied to the offset given to updateViewTranslationX, so the views move less than
     * that offset: a dx of -130 moves content and avatar by -100.
     */
    private static final float FRICTION = 1.3f;

    private MessageTextListener mListener;
    /**
     * Set once at construction, so a later change of signed-in account is not reflected by this
     * instance.
     */
    private String mUserId;

    public MessageTextDelegate() {
        AccountLogic accountLogic = new AccountLogic();
        mUserId = accountLogic.getUserId();
    }

    public void setListener(MessageTextListener listener) {
        mListener = listener;
    }

    /**
     * A null account ID matches no creator, so this returns false rather than throwing.
     */
    private boolean isMe(String id) {
        return mUserId != null && mUserId.equals(id);
    }

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {
        Message message = items.get(position);
        return !isMe(message.get_creatorId())
                && message.getAction().equals(MessageActionType.commentWithTextOnPlan.name());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_message, parent, false);
        return new TextMessageViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        final Message message = items.get(position);
        TextMessageViewHolder meTextMessageViewHolder = (TextMessageViewHolder) holder;
        if (message != null) {

            Picasso.with(meTextMessageViewHolder.avatar.getContext())
                    .load(message.getCreator().getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(meTextMessageViewHolder.avatar);

            // The listener is read at click time, so one set after binding still receives taps;
            // with none set, the tap is ignored.
            meTextMessageViewHolder.avatar.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.seeContactDetail(message.get_creatorId());
                }
            });

            String messageContent = MessageActionHelper.getFullAction(holder.itemView.getContext(), message);

            // If emoji handling throws IOException, the trace is printed and binding goes on to
            // the time label.
            try {
                EmojiUtil.handlerEmojiText(meTextMessageViewHolder.content, messageContent,
                        meTextMessageViewHolder.content.getContext());
            } catch (IOException e) {
                e.printStackTrace();
            }
            meTextMessageViewHolder.time.setText(DateFormatUtil.timeFormat24(message.getCreated()));
            // The row may not be laid out yet, so getWidth could be zero; measuring with
            // unspecified specs (0, 0) gives the text's own width, and an 80 px label starts at
            // translationX 80, shifted right by its full width.
            meTextMessageViewHolder.time.measure(0, 0);
            meTextMessageViewHolder.time.setTranslationX(meTextMessageViewHolder.time.getMeasuredWidth());
        }
    }


    public static class TextMessageViewHolder extends RecyclerView.ViewHolder implements IMessageViewHolder {

        private TextView content;
        private ImageView avatar;
        private TextView time;

        TextMessageViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            time = (TextView) itemView.findViewById(R.id.time);
        }

        @Override
        public void updateViewTranslationX(float dx) {
            // The label starts from its width and moves by the damped offset: a width of 80 and a
            // dx of -104 give 80 - 80 = 0, its laid-out place.
            time.setTranslationX(time.getWidth() + dx / FRICTION);
            content.setTranslationX(dx / FRICTION);
            avatar.setTranslationX(dx / FRICTION);
        }

        @Override
        public void resetViewTranslationX() {
            // Animates back to the bind-time state, with the label shifted by its width and
            // content and avatar at 0.
            time.animate().translationX(time.getWidth()).start();
            content.animate().translationX(0).start();
            avatar.animate().translationX(0).start();
        }
    }


    public interface MessageTextListener {
        void seeContactDetail(String contactId);
    }
}
