/*
 * Turns MessageTempHeader items into blank spacer rows whose height comes from the item.
 * onCreateViewHolder builds a bare View with no layout resource. onBindViewHolder sets its width
 * to match the parent and its height to getHeaderHeight.
 */
package com.lanvaza.plant.view.adapter.adapterdelegate.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.pojo.MessageTempHeader;

import java.util.List;

public class MessageTempHeadDelegate extends AdapterDelegate<List<Message>> {

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {
        return items.get(position) instanceof MessageTempHeader;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // A plain View is enough here, because the row draws nothing and only takes up space.
        View v = new View(parent.getContext());
        return new HeaderEmptyViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // This cast relies on isForViewType having routed only MessageTempHeader items to this
        // delegate.
        MessageTempHeader message = (MessageTempHeader) items.get(position);
        HeaderEmptyViewHolder emptyViewHolder = (HeaderEmptyViewHolder) holder;
        // New layout params are built on every bind, so a recycled spacer takes the height of the
        // item it is bound to now.
        emptyViewHolder.itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, message.getHeaderHeight()));
    }

    private static class HeaderEmptyViewHolder extends RecyclerView.ViewHolder {
        HeaderEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
