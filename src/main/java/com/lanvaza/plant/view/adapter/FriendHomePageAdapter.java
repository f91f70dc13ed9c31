/*
 * Lists a friend's activity messages in a RecyclerView with sticky date headers. A message that is
 * a text comment on a plan is shown in a chat layout with emoji-rendered text. Any other message
 * is shown in a system layout. Both layouts show an icon and a summary from MessageActionHelper,
 * and a tap opens the bound plan or plan group. Through the sticky-headers library, getHeaderId
 * gives each message a day value from its creation time, and onBindHeaderViewHolder formats that
 * time as the header text. update replaces the list and addMessages appends to it.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sqk.emojirelease.EmojiUtil;
import com.lanvaza.plant.R;
import com.lanvaza.plant.helper.MessageActionHelper;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.utils.CalendarUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FriendHomePageAdapter extends RecyclerView.Adapter
        implements StickyRecyclerHeadersAdapter<FriendHomePageAdapter.HeadViewHolder> {

    private final static int TYPE_SYSTEM = 1;
    private final static int TYPE_TEXT_MESSAGE = 2;

    public interface FriendHomePageListener {
        void enterPlanDetail(String planId);

        void enterPlanGroupDetail(String planGroupId);
    }

    private Context mContext;
    private FriendHomePageListener mListener;
    /**
     * Owned by the adapter: lists from callers are copied into it, never kept.
     */
    private List<Message> messages;
    private LayoutInflater mInflater;

    public FriendHomePageAdapter(Context context, FriendHomePageListener listener) {
        mContext = context;
        mListener = listener;
        messages = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list leaves the current messages and the display unchanged.
     */
    public void update(List<Message> messages) {
        if (messages != null) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    public void addMessages(List<Message> messages) {
        if (messages != null) {
            // Captured before appending, so with 20 existing and 10 new messages the insertion is
            // reported as positions 20 to 29.
            int positionStart = this.messages.size();
            this.messages.addAll(messages);
            notifyItemRangeInserted(positionStart, messages.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        String messageType = message.getType();
        int viewType;
        // Both comparisons start from the constant, so a null type or action falls through to the
        // system layout.
        if ("comment".equals(messageType)
                && MessageActionType.commentWithTextOnPlan.name().equals(message.getAction())) {
            viewType = TYPE_TEXT_MESSAGE;
        } else {
            viewType = TYPE_SYSTEM;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_SYSTEM) {
            View view = mInflater.inflate(R.layout.item_friend_system_activity, parent, false);
            viewHolder = new SystemViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_friend_chat_activity, parent, false);
            viewHolder = new TextViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        if (holder instanceof SystemViewHolder) {
            SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
            systemViewHolder.icActivity.setImageResource(MessageActionHelper.getFriendActivityIconRes(message));
            systemViewHolder.activityMsg.setText(MessageActionHelper.getFriendFullActivity(mContext, message));
            // A plan message opens the plan unless its action is removePlan, a plan-group message
            // opens the group, and any other bound type ignores the tap.
            systemViewHolder.itemView.setOnClickListener(v -> {
                if ("plan".equals(message.getBoundToObjectType())
                        && !message.getAction().equals(MessageActionType.removePlan.name())) {
                    mListener.enterPlanDetail(message.get_boundToObjectId());
                } else if ("plangroup".equals(message.getBoundToObjectType())) {
                    mListener.enterPlanGroupDetail(message.get_boundToObjectId());
                }
            });
        } else {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Relies on a text message carrying display entities with text; getItemViewType sends
            // only comment-with-text-on-plan messages here.
            String messageContent = message.getDisplay().getEntities().getText();
            try {
                EmojiUtil.handlerEmojiText(textViewHolder.message, messageContent, mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
            textViewHolder.icActivity.setImageResource(MessageActionHelper.getFriendActivityIconRes(message));
            textViewHolder.activityMsg.setText(MessageActionHelper.getFriendFullActivity(mContext, message));
            textViewHolder.itemView.setOnClickListener(v -> {
                if ("plan".equals(message.getBoundToObjectType())
                        && !message.getAction().equals(MessageActionType.removePlan.name())) {
                    mListener.enterPlanDetail(message.get_boundToObjectId());
                } else if ("plangroup".equals(message.getBoundToObjectType())) {
                    mListener.enterPlanGroupDetail(message.get_boundToObjectId());
                }
            });
        }
    }

    @Override
    public long getHeaderId(int position) {
        // A position past the end gets -1 instead of an index error.
        if (position < getItemCount()) {
            Message message = messages.get(position);
            Calendar calendar = Calendar.getInstance();
            // A message without a creation date also gets -1 in place of a day value.
            if (message.getCreated() != null) {
                calendar.setTime(message.getCreated());
                // Rows whose day values match share a single header.
                return CalendarUtil.getDay(calendar);
            }
        }
        return -1;
    }

    @Override
    public HeadViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_friend_home_page_sticky_header, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeadViewHolder holder, int position) {
        // The position is that of a row in the header's group, so the header text comes from that
        // message's creation time.
        Message message = messages.get(position);
        holder.time.setText(DateFormatUtil.suitableDataToString(message.getCreated(), mContext, false));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    private static class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView icActivity;
        TextView activityMsg;
        TextView message;

        public TextViewHolder(View itemView) {
            super(itemView);
            icActivity = (ImageView) itemView.findViewById(R.id.ic_activity);
            activityMsg = (TextView) itemView.findViewById(R.id.activity_msg);
            message = (TextView) itemView.findViewById(R.id.message);
        }
    }

    private static class SystemViewHolder extends RecyclerView.ViewHolder {
        ImageView icActivity;
        TextView activityMsg;

        SystemViewHolder(View view) {
            super(view);
            icActivity = (ImageView) view.findViewById(R.id.ic_activity);
            activityMsg = (TextView) view.findViewById(R.id.activity_msg);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {

        public TextView time;

        HeadViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
