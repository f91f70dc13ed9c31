/*
 * Adapts contacts into a list with a fixed invite row first, then an optional title and the
 * contacts not in the plan group, then an optional title and the contacts already in it.
 * setContacts splits the incoming contacts by matching their ids against the group's participant
 * ids. getItemCount sets each title count to 0 or 1 from whether its list is empty, and
 * getItemViewType and onBindViewHolder use those counts as position offsets, so they depend on
 * getItemCount having run since the lists changed. Checkbox taps on not-participated rows toggle
 * ids in inviteContacts, which callers read through getInviteContacts.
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
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.PlanGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InviteFriendToPlanGroupAdapter extends RecyclerView.Adapter {
    /**
     * View type ids; TYPE_EMPTY is only returned for positions at or past getItemCount().
     */
    private static final int TYPE_WECHAT_INVITE = 1;
    private static final int TYPE_NOT_PARTICIPATED_TITLE = 2;
    private static final int TYPE_NOT_PARTICIPATED_CONTACT = 3;
    private static final int TYPE_PARTICIPATED_CONTACT = 4;
    private static final int TYPE_PARTICIPATED_TITLE = 5;
    private static final int TYPE_EMPTY = 6;

    /**
     * The invite row always takes exactly one slot, at position 0.
     */
    private int mInviteCount = 1;
    /**
     * Either 0 or 1, written only by getItemCount(); used as an offset when mapping positions.
     */
    private int mNotParticipateTitleCount;
    private int mParticipatedTitleCount;

    /**
     * Ids of the contacts whose checkbox is ticked, as returned by Contact.get_id(), not the
     * Contact objects.
     */
    private List<String> inviteContacts;
    private List<Contact> mNotParticipateContacts;
    private List<Contact> mParticipatedContacts;

    private Context mContext;
    private LayoutInflater mInflater;
    private PlanGroup mPlanGroup;
    private SharePlanGroupListener mListener;

    public InviteFriendToPlanGroupAdapter(Context context, SharePlanGroupListener listener) {
        mContext = context;
        mListener = listener;
        inviteContacts = new ArrayList<>();
        mParticipatedContacts = new ArrayList<>();
        mNotParticipateContacts = new ArrayList<>();

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Example with 3 not-participated and 2 participated contacts: 0 is the invite row, 1 the
        // first title, 2 to 4 the contacts, 5 the second title, 6 and 7 the participants, so
        // getItemCount() is 8.
        if (position < mInviteCount) {
            type = TYPE_WECHAT_INVITE;
        } else if (position < mInviteCount + mNotParticipateTitleCount) {
            type = TYPE_NOT_PARTICIPATED_TITLE;
        } else if (position < mInviteCount + mNotParticipateTitleCount + mNotParticipateContacts.size()) {
            type = TYPE_NOT_PARTICIPATED_CONTACT;
        } else if (position < mInviteCount + mNotParticipateTitleCount + mNotParticipateContacts.size() + mParticipatedTitleCount) {
            type = TYPE_PARTICIPATED_TITLE;
        } else if (position < getItemCount()) {
            type = TYPE_PARTICIPATED_CONTACT;
        } else {
            type = TYPE_EMPTY;
        }
        return type;
    }

    /**
     * Returns without change if either argument is null. Matched contacts are moved out of the
     * caller's list, and both internal lists are added to rather than replaced.
     */
    public void setContacts(List<Contact> contacts, PlanGroup planGroup) {
        if (contacts == null || planGroup == null) {
            return;
        }

        mPlanGroup = planGroup;

        List<String> mParticipantIds = planGroup.getParticipants();
        if (mParticipantIds != null) {
            // An explicit Iterator is needed so remove() can run during traversal; removing
            // through the list inside a for-each would throw ConcurrentModificationException. The
            // passed list must therefore support removal.
            Iterator<Contact> contactIterator = contacts.iterator();
            while (contactIterator.hasNext()) {
                Contact mContact = contactIterator.next();
                for (String mParticipantId : mParticipantIds) {
                    // Stops at the first matching participant id, so each contact lands in
                    // mParticipatedContacts once per call.
                    if (mParticipantId.equals(mContact.get_id())) {
                        mParticipatedContacts.add(mContact);
                        contactIterator.remove();
                        break;
                    }
                }
            }
        }
        // Whatever the loop did not remove is treated as not participated; with null participant
        // ids, every contact ends up here.
        mNotParticipateContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // One layout per view type; any other type gets a bare, empty View.
        if (viewType == TYPE_WECHAT_INVITE) {

            View view = mInflater.inflate(R.layout.item_plan_group_wechat_invite, parent, false);
            viewHolder = new InviteViewHolder(view);

        } else if (viewType == TYPE_NOT_PARTICIPATED_TITLE) {

            View view = mInflater.inflate(R.layout.item_not_participated_title, parent, false);
            viewHolder = new NotParticipatedTitleViewHolder(view);

        } else if (viewType == TYPE_NOT_PARTICIPATED_CONTACT) {

            View view = mInflater.inflate(R.layout.item_plan_group_invite_contact, parent, false);
            viewHolder = new NormalViewHolder(view);

        } else if (viewType == TYPE_PARTICIPATED_TITLE) {

            View view = mInflater.inflate(R.layout.item_participated_title, parent, false);
            viewHolder = new ParticipatedTitleViewHolder(view);

        } else if (viewType == TYPE_PARTICIPATED_CONTACT) {

            View view = mInflater.inflate(R.layout.item_participated_contact, parent, false);
            viewHolder = new ParticipatedViewHolder(view);

        } else {

            viewHolder = new EmptyViewHolder(new View(parent.getContext()));

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder participatedViewHolder = (NormalViewHolder) holder;
            // Subtracts the invite row and the title. In the example above, position 2 maps to
            // index 0.
            final Contact contact = mNotParticipateContacts.get(position - mInviteCount - mNotParticipateTitleCount);
            Picasso.with(mContext)
                    .load(contact.getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(participatedViewHolder.avatar);

            participatedViewHolder.name.setText(contact.getName());
            // The icon is recomputed from inviteContacts on every bind, so a recycled holder shows
            // this contact's state, not the previous one's.
            participatedViewHolder.checkbox.setImageResource(inviteContacts.contains(contact.get_id())
                    ? R.drawable.ic_circle_done_green : R.drawable.circle_gray);
            // The listener captures this bind's contact and replaces any listener set by an
            // earlier bind of the same holder.
            participatedViewHolder.checkbox.setOnClickListener(view -> {
                String contactId = contact.get_id();
                if (inviteContacts.contains(contactId)) {
                    inviteContacts.remove(contactId);
                    participatedViewHolder.checkbox.setImageResource(R.drawable.circle_gray);
                } else {
                    inviteContacts.add(contact.get_id());
                    participatedViewHolder.checkbox.setImageResource(R.drawable.ic_circle_done_green);
                }
            });
        } else if (holder instanceof ParticipatedViewHolder) {
            final ParticipatedViewHolder participatedViewHolder = (ParticipatedViewHolder) holder;
            // Subtracts every row before the participated block. In the example above, position 6
            // gives 6-1-1-3-1 = 0.
            final Contact contact = mParticipatedContacts.get(position - mInviteCount - mNotParticipateTitleCount - mNotParticipateContacts.size() - mParticipatedTitleCount);
            Picasso.with(mContext)
                    .load(contact.getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(participatedViewHolder.avatar);

            participatedViewHolder.name.setText(contact.getName());
        }
    }

    /**
     * Returns the adapter's own list, so later checkbox taps show up in it and changes made by the
     * caller affect which rows appear ticked.
     */
    public List<String> getInviteContacts() {
        return inviteContacts;
    }

    @Override
    public int getItemCount() {
        // Besides counting, this writes the title counts that getItemViewType and onBindViewHolder
        // use as offsets.
        if (mNotParticipateContacts.isEmpty()) {
            mNotParticipateTitleCount = 0;
        } else {
            mNotParticipateTitleCount = 1;
        }

        if (mParticipatedContacts.isEmpty()) {
            mParticipatedTitleCount = 0;
        } else {
            mParticipatedTitleCount = 1;
        }

        return mInviteCount + mNotParticipateTitleCount + mNotParticipateContacts.size()
                + mParticipatedTitleCount + mParticipatedContacts.size();
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for not-participated contacts; it is the only row type with a toggleable checkbox.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        ImageView checkbox;

        NormalViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Holder for contacts already in the group; it shows only the avatar and name.
     */
    private class ParticipatedViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        ParticipatedViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    private class ParticipatedTitleViewHolder extends RecyclerView.ViewHolder {

        ParticipatedTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class NotParticipatedTitleViewHolder extends RecyclerView.ViewHolder {

        NotParticipatedTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {
        TextView inviteByWechat;

        InviteViewHolder(View itemView) {
            super(itemView);
            inviteByWechat = (TextView) itemView.findViewById(R.id.wechat);
            // Each tap on the invite row calls the listener given to the constructor.
            inviteByWechat.setOnClickListener(view -> mListener.onShareToWeChat());
        }
    }

    /**
     * Implemented by the host to react when the invite row is tapped.
     */
    public interface SharePlanGroupListener {
        void onShareToWeChat();
    }

}
