/*
 * Renders MessageLoading items in the message list as a row holding a progress wheel.
 * isForViewType claims a position only when its item is a MessageLoading. onCreateViewHolder
 * inflates the row and caches the wheel in MessageLoadingViewHolder. onBindViewHolder then shows
 * or removes the wheel according to the item's isShowLoading flag.
 */
package com.lanvaza.plant.view.adapter.adapterdelegate.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.pojo.MessageLoading;
import com.lanvaza.utils.Logger;

import java.util.List;

public class MessageLoadingDelegate extends AdapterDelegate<List<Message>> {

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {
        Message message = items.get(position);
        // A null item is not claimed here, since instanceof alone is already false for null.
        return message != null && message instanceof MessageLoading;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_loading, parent, false);
        return new MessageLoadingViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Message message = items.get(position);
        // The type check keeps the cast below from running on any other item type.
        if (message instanceof MessageLoading) {
            MessageLoading messageLoading = (MessageLoading) message;
            MessageLoadingViewHolder loadingViewHolder = (MessageLoadingViewHolder) holder;
            Logger.i("try","messageLoading.isShowLoading"+messageLoading.isShowLoading());
            // GONE also takes the wheel out of layout, not just out of sight.
            loadingViewHolder.progressWheel.setVisibility(messageLoading.isShowLoading() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the looked-up wheel so that each bind avoids calling findViewById again.
     */
    private static class MessageLoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressWheel progressWheel;

        MessageLoadingViewHolder(View itemView) {
            super(itemView);
            progressWheel = (ProgressWheel) itemView.findViewById(R.id.header_loading);
        }
    }
}
