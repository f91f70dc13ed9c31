/*
 * Lists contact invitation messages, each showing the creator's round avatar and name with an
 * accept action. Taps and long presses go to the ContactInvitationListener, which accepts or
 * deletes; the caller then drops a handled message through remove, which animates out just that
 * row, while update replaces the whole list.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ContactInvitationListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ContactInvitationListener mListener;
    private List<Message> mContactInvitations;

    public ContactInvitationListAdapter(Context context, ContactInvitationListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mContactInvitations = new ArrayList<>();
    }

    /**
     * A null list is ignored and keeps the current rows.
     */
    public void update(List<Message> infoList) {
        if (infoList != null) {
            mContactInvitations.clear();
            mContactInvitations.addAll(infoList);
            notifyDataSetChanged();
        }
    }

    public void remove(Message invitation) {
        // Finds the first element equal to the given message by equals; a message not in the list
        // leaves everything unchanged.
        int index = mContactInvitations.indexOf(invitation);
        if (index < 0) {
            return;
        }
        mContactInvitations.remove(index);
        // Notifies only the removed row so the list animates it out instead of redrawing all rows.
        notifyItemRemoved(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_invitation, parent, false);
        return new ContactInvitationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message invitation = mContactInvitations.get(position);
        if (holder instanceof ContactInvitationViewHolder) {
            ContactInvitationViewHolder contactInvitationViewHolder = (ContactInvitationViewHolder) holder;
            // Assumes every message has a creator; the avatar is cropped to a circle.
            Picasso.with(mContext)
                    .load(invitation.getCreator().getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(contactInvitationViewHolder.avatar);
            contactInvitationViewHolder.name.setText(invitation.getCreator().getName());
            // Listeners capture the message bound at this position and are replaced each time the
            // row is rebound.
            contactInvitationViewHolder.accept
                    .setOnClickListener(view -> mListener.acceptInvitation(invitation));

            ((ContactInvitationViewHolder) holder).itemView.setOnLongClickListener(view -> {
                mListener.deleteInvitation(invitation);
                // Returning true consumes the long press so it does not also count as a click.
                return true;
            });
        }

    }

    @Override
    public int getItemCount() {
        return mContactInvitations.size();
    }

    private static class ContactInvitationViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView name;
        private TextView accept;

        ContactInvitationViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            accept = (TextView) itemView.findViewById(R.id.accept);
        }
    }

    /**
     * Accept is a tap on the accept label; delete is a long press anywhere on the row.
     */
    public interface ContactInvitationListener {
        void acceptInvitation(Message invitation);

        void deleteInvitation(Message invitation);
    }
}
