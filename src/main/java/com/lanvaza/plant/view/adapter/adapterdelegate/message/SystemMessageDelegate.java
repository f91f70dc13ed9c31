/*
 * Renders messages whose type is the string "system" as a row holding only the text produced by
 * MessageActionHelper and a time label, with no avatar or listener. The time label is kept shifted
 * right by its own width plus DensityUtil.dip2px(context, 32). The holder's updateViewTranslationX
 * and resetViewTranslationX move the label and text by a damped offset and animate them back,
 * keeping that same extra margin throughout.
 */
package com.lanvaza.plant.view.adapter.adapterdelegate.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.lanvaza.plant.R;
import com.lanvaza.plant.helper.MessageActionHelper;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.List;

public class SystemMessageDelegate extends AdapterDelegate<List<Message>> {

    private static final float FRICTION = 1.3f;

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {

        Message message = items.get(position);
        // Only the type field is compared; the action and the creator play no part in the choice.
        return message.getType().equals("system");
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_message, parent, false);
        return new SystemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Message message = items.get(position);
        SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
        if (message != null) {
            systemViewHolder.content.setText(MessageActionHelper.getFullAction(holder.itemView.getContext(), message));
            systemViewHolder.time.setText(DateFormatUtil.timeFormat24(message.getCreated()));

            systemViewHolder.time.measure(0, 0);
            // The extra 32 passed through dip2px widens the offset: a 60 px label with dip2px
            // returning 64 starts at translationX 124.
            systemViewHolder.time.setTranslationX(systemViewHolder.time.getMeasuredWidth() + DensityUtil.dip2px(systemViewHolder.time.getContext(), 32));
        }
    }


    private static class SystemViewHolder extends RecyclerView.ViewHolder implements IMessageViewHolder {

        private TextView content;
        private TextView time;

        SystemViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            time = (TextView) itemView.findViewById(R.id.time);
        }

        @Override
        public void updateViewTranslationX(float dx) {
            // Adds the same margin as at bind time, so a zero offset leaves the label where
            // binding put it; dx is divided by FRICTION (1.3), as in the text delegates.
            time.setTranslationX(time.getWidth() + DensityUtil.dip2px(time.getContext(), 32) + dx / FRICTION);
            content.setTranslationX(dx / FRICTION);
        }

        @Override
        public void resetViewTranslationX() {
            // Animates the label back to width plus margin and the text back to 0, matching the
            // bind-time layout.
            time.animate().translationX(time.getWidth() + DensityUtil.dip2px(time.getContext(), 32)).start();
            content.animate().translationX(0).start();
        }
    }

}
