/*
 * Adapter delegate for a system time row that inflates item_system_time_message and binds by
 * clearing its single content TextView when the message is non-null. isForViewType answers false
 * for every position without reading any field of the message it fetches. Its holder does not
 * implement IMessageViewHolder, so it has no translation hooks like the other message delegates.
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
import com.lanvaza.plant.model.Message;

import java.util.List;

@Deprecated
public class SystemMessageTimeDelegate extends AdapterDelegate<List<Message>> {

    @Override
    protected boolean isForViewType(@NonNull List<Message> items, int position) {

        Message message = items.get(position);
        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_time_message, parent, false);
        return new SystemTimeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Message> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Message message = items.get(position);
        SystemTimeViewHolder systemTimeViewHolder = (SystemTimeViewHolder) holder;
        if (message != null) {
            // Only the text is reset; no field of the message is shown.
            systemTimeViewHolder.content.setText("");
        }
    }


    private static class SystemTimeViewHolder extends RecyclerView.ViewHolder {

        private TextView content;

        SystemTimeViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
        }

    }

}
