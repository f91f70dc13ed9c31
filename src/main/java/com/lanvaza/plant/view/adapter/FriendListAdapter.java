/*
 * Backs a friend list in a RecyclerView with up to three kinds of rows: an optional invitation
 * entry, one grid row of up to six recommended users, and one row per contact. Contact rows get
 * sticky letter headers and a section index for a side bar, both derived from the first character
 * of each contact's py string. getItemCount recomputes the two leading-row counts, and every
 * position lookup subtracts them to reach an index into the contact list. Clicks are forwarded to
 * a FriendListListener, except the invitation row, which starts ContactInvitationListActivity
 * itself.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.view.activity.ContactInvitationListActivity;
import com.lanvaza.plant.view.widget.sidebar.RecyclerSectionIndexer;
import com.lanvaza.plant.view.widget.sidebar.Section;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FriendListAdapter extends RecyclerView.Adapter
        implements StickyRecyclerHeadersAdapter<FriendListAdapter.HeadViewHolder>, RecyclerSectionIndexer {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RECOMMEND_CONTACT = 1;
    private static final int TYPE_CONTACT = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    private FriendListListener mListener;
    private List<Contact> mContacts;
    private List<PlantUser> mRecommendUsers;
    private boolean showHeader = false;
    /**
     * 0 or 1, rewritten on every getItemCount call; 1 only when showHeader is set and at least one
     * list is non-empty.
     */
    private int invitationHeaderCount;
    /**
     * 0 or 1, rewritten on every getItemCount call; the recommended users share a single row
     * however many there are.
     */
    private int recommendFriendCount;

    public FriendListAdapter(Context context, FriendListListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListener = listener;
        mContacts = new ArrayList<>();
        mRecommendUsers = new ArrayList<>();
    }

    /**
     * A null argument leaves that list as it was, but the adapter is still notified. Elements are
     * copied into the adapter's own lists, so the caller's list objects are not kept.
     */
    public void update(List<PlantUser> recommendUsers, List<Contact> contacts) {
        if (recommendUsers != null) {
            mRecommendUsers.clear();
            mRecommendUsers.addAll(recommendUsers);
        }
        if (contacts != null) {
            this.mContacts.clear();
            this.mContacts.addAll(contacts);
        }
        notifyDataSetChanged();
    }

    public void updateRecommendUsers(List<PlantUser> recommendUsers) {
        if (recommendUsers != null) {
            mRecommendUsers.clear();
            mRecommendUsers.addAll(recommendUsers);
        }
        notifyDataSetChanged();
    }

    public void updateContact(List<Contact> contacts) {
        if (contacts != null) {
            this.mContacts.clear();
            this.mContacts.addAll(contacts);
        }
        notifyDataSetChanged();
    }

    public boolean isHeaderShow() {
        return showHeader;
    }

    /**
     * The header row appears only when the contact list or the recommended list is non-empty; with
     * both empty the count is 0 regardless of this flag.
     */
    public void setHeaderShow(boolean isShowHeader) {
        this.showHeader = isShowHeader;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch(viewType){
            case TYPE_HEADER:
                itemView = mInflater.inflate(R.layout.item_received_plan_group_invitation, parent, false);
                viewHolder = new InvitationHeaderViewHolder(itemView);
                break;
            case TYPE_RECOMMEND_CONTACT:
                itemView = mInflater.inflate(R.layout.item_recommend_friend, parent, false);
                viewHolder = new RecommendViewHolder(itemView);
                break;
            case TYPE_CONTACT:
                itemView = mInflater.inflate(R.layout.item_friend, parent, false);
                viewHolder = new NormalViewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set on every bind, so a recycled holder always carries the click action
        // for its current row.
        if(holder instanceof InvitationHeaderViewHolder){
            InvitationHeaderViewHolder invitationHeaderViewHolder = (InvitationHeaderViewHolder) holder;
            invitationHeaderViewHolder.receivedMsg.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ContactInvitationListActivity.class);
                mContext.startActivity(intent);
            });

        }else if(holder instanceof RecommendViewHolder){
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            // The recommended row is rebound as a whole, and the pop-in animation restarts each
            // time it is bound.
            recommendViewHolder.bind(mRecommendUsers);
            recommendViewHolder.startAnimation();

            recommendViewHolder.replace.setOnClickListener(v -> {
                mListener.onReplaceRecommendContacts();
            });
        }else if(holder instanceof NormalViewHolder){
            // Not null here, because getItemViewType only returns TYPE_CONTACT at or after the two
            // leading rows.
            Contact contact = getContactByPosition(position);
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.name.setText(contact.getName());
            Picasso.with(mContext)
                    .load(contact.getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(normalViewHolder.avatar);
            normalViewHolder.itemView.setOnClickListener(v -> mListener.onEnterFriendDetail(contact.get_id()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (position < invitationHeaderCount){
            type = TYPE_HEADER;
        }else if(position < (recommendFriendCount + invitationHeaderCount)){
            type = TYPE_RECOMMEND_CONTACT;
        }else if(position < getItemCount()){
            type = TYPE_CONTACT;
        }else{
            type = TYPE_CONTACT;
        }
        return type;
    }

    /**
     * Returns null for the header and recommended rows. In the example above, position 4 maps to
     * mContacts index 4 - 1 - 1 = 2.
     */
    private Contact getContactByPosition(int position) {
        Contact contact = null;
        if (position >= (invitationHeaderCount + recommendFriendCount)){
            contact = mContacts.get(position - invitationHeaderCount-recommendFriendCount);
        }
        return contact;
    }

    @Override
    public long getHeaderId(int position) {
        // -1 for the header and recommended rows, which have no initial. Contact rows with the
        // same initial share an id, so they fall under one sticky header. This id uses the initial
        // before upper-casing.
        long headerId = -1;
        if (position >= (invitationHeaderCount + recommendFriendCount) && position < getItemCount()){
            final Contact contact = getContactByPosition(position);
            final String pyInitial = getPyInitial(contact);
            headerId = pyInitial.hashCode();
        }
        return headerId;
    }

    @NonNull
    private String getPyInitial(@NonNull Contact contact) {
        String pyInitial;
        final String py = contact.getPy();
        if (!TextUtils.isEmpty(py)) {
            pyInitial = py.substring(0, 1);
        } else {
            pyInitial = "#";
        }
        return pyInitial;
    }

    /**
     * Caches rebuilt by getSections: the ordered section letters, contact position to section
     * index, and section index to the first position of that section.
     */
    private List<Section> sections;
    private SparseIntArray sectionOfPosition;
    private SparseIntArray positionOfSection;

    @Override
    public List getSections() {
        resetSectionCache();
        final int itemCount = getItemCount();
        if (itemCount < 1) {
            return sections;
        }
        for (int i = invitationHeaderCount + recommendFriendCount; i < itemCount; i++) {
            final Contact contact = getContactByPosition(i);
            final String letter = getPyInitial(contact).toUpperCase(Locale.getDefault());
            // Points at the last section, or at 0 when none exist yet. The else branch below
            // handles that empty case by adding the first section.
            int section = sections.size() == 0 ? 0 : sections.size() - 1;
            if (section < sections.size()) {
                if (!sections.get(section).letter.equals(letter)) {
                    sections.add(new Section(letter));
                    section++;
                    positionOfSection.put(section, i);
                }
            } else {
                if (section == 0) {
                    sections.add(new Section(letter));
                    positionOfSection.put(section, i);
                }
            }
            sectionOfPosition.put(i, section);
        }

        return sections;
    }

    /**
     * Only valid after getSections has filled the map. SparseIntArray.get returns 0 for an unknown
     * key, so an out-of-range section maps to position 0.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        return positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionOfPosition.get(position);
    }

    /**
     * The same list and map objects are reused and cleared rather than replaced, so a caller
     * holding the list from an earlier getSections sees it rebuilt.
     */
    private void resetSectionCache() {
        if (sections == null) {
            sections = new ArrayList<>();
        }
        if (sections.size() > 0) {
            sections.clear();
        }

        if (sectionOfPosition == null) {
            sectionOfPosition = new SparseIntArray();
        }
        if (sectionOfPosition.size() > 0) {
            sectionOfPosition.clear();
        }

        if (positionOfSection == null) {
            positionOfSection = new SparseIntArray();
        }
        if (positionOfSection.size() > 0) {
            positionOfSection.clear();
        }
    }

    @Override
    public HeadViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        final View view = mInflater.inflate(R.layout.item_plan_participant_header, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeadViewHolder holder, int position) {
        final Contact contact = getContactByPosition(position);
        if (contact != null) {
            holder.text.setText(getPyInitial(contact).toUpperCase(Locale.getDefault()));
        }
    }

    @Override
    public int getItemCount() {
        boolean empty = (mContacts.isEmpty() && mRecommendUsers.isEmpty());
        invitationHeaderCount = (empty || !showHeader) ? 0 : 1;
        recommendFriendCount = (mRecommendUsers.isEmpty() ? 0 : 1);
        return empty ? 0 : (invitationHeaderCount + recommendFriendCount + mContacts.size());
    }

    /**
     * onClickPlaceHolder fires for grid slots that have no recommended user.
     */
    public interface FriendListListener{
        void onEnterFriendDetail(String userId);
        void onReplaceRecommendContacts();
        void onClickPlaceHolder();
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        HeadViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.letter);
        }
    }

    private static class NormalViewHolder extends RecyclerView.ViewHolder
    {
        TextView name;
        ImageView avatar;

        NormalViewHolder(View view) {
            super(view);
            avatar = (ImageView)view.findViewById(R.id.avatar);
            name = (TextView)view.findViewById(R.id.name);
        }
    }

    /**
     * Inner, not static, because its click handlers call the adapter's listener.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder{
        private List<ImageView> mAvatarArray = new ArrayList<>();
        private List<TextView> mNameArray = new ArrayList<>();
        private View replace;

        RecommendViewHolder(View itemView) {
            super(itemView);
            final ImageView topLeftAvatar = (ImageView) itemView.findViewById(R.id.left_top_contact_avatar);
            final TextView topLeftName = (TextView) itemView.findViewById(R.id.left_top_contact_name);
            final ImageView topRightAvatar = (ImageView) itemView.findViewById(R.id.top_right_contact_avatar);
            final TextView topRightName = (TextView) itemView.findViewById(R.id.top_right_contact_name);
            final ImageView centerLeftAvatar = (ImageView) itemView.findViewById(R.id.center_left_contact_avatar);
            final TextView centerLeftName = (TextView) itemView.findViewById(R.id.center_left_contact_name);
            final ImageView centerAvatar = (ImageView) itemView.findViewById(R.id.center_contact_avatar);
            final TextView centerName = (TextView) itemView.findViewById(R.id.center_contact_name);
            final ImageView centerRightAvatar = (ImageView) itemView.findViewById(R.id.center_right_contact_avatar);
            final TextView centerRightName = (TextView) itemView.findViewById(R.id.center_right_contact_name);
            final ImageView bottomLeftAvatar = (ImageView) itemView.findViewById(R.id.bottom_left_contact_avatar);
            final TextView bottomLeftName = (TextView) itemView.findViewById(R.id.bottom_left_contact_name);
            replace = itemView.findViewById(R.id.replace);

            // Slot order is centre, top-left, top-right, centre-left, centre-right, bottom-left.
            // The first recommended user therefore lands in the centre. The avatar and name lists
            // must keep the same order so that each index pairs an avatar with its name.
            mAvatarArray.add(centerAvatar);
            mAvatarArray.add(topLeftAvatar);
            mAvatarArray.add(topRightAvatar);
            mAvatarArray.add(centerLeftAvatar);
            mAvatarArray.add(centerRightAvatar);
            mAvatarArray.add(bottomLeftAvatar);

            mNameArray.add(centerName);
            mNameArray.add(topLeftName);
            mNameArray.add(topRightName);
            mNameArray.add(centerLeftName);
            mNameArray.add(centerRightName);
            mNameArray.add(bottomLeftName);

            // Default action for every avatar. bind replaces it on the slots that hold a real
            // user.
            View.OnClickListener onClickListener = v -> mListener.onClickPlaceHolder();

            topLeftAvatar.setOnClickListener(onClickListener);
            topRightAvatar.setOnClickListener(onClickListener);
            centerAvatar.setOnClickListener(onClickListener);
            centerLeftAvatar.setOnClickListener(onClickListener);
            centerRightAvatar.setOnClickListener(onClickListener);
            bottomLeftAvatar.setOnClickListener(onClickListener);
        }

        /**
         * recommendUsers must hold at most six entries, because each index also indexes the six
         * slot lists. Slots past the last user are reset to placeholders, so no user carried over
         * from a recycled row stays visible.
         */
        private void bind(List<PlantUser> recommendUsers) {
            for (int n = 0; n < recommendUsers.size(); n++) {
                final PlantUser plantUser = recommendUsers.get(n);
                mNameArray.get(n).setText(plantUser.getName());
                final ImageView avatar = mAvatarArray.get(n);
                avatar.setOnClickListener(v -> mListener.onEnterFriendDetail(plantUser.get_id()));
                Picasso.with(avatar.getContext())
                        .load(plantUser.getAvatarUrl())
                        .transform(new CircleTransformation())
                        .into(avatar);
            }

            for (int m = recommendUsers.size(); m < mAvatarArray.size(); m++) {
                // m / 2 is 0 only for m = 0 and 1, so the centre and top-left slots get the male
                // placeholder and the rest get the female one. With 4 users, slots 4 and 5 are
                // left over, and both get the female image, since 4 / 2 and 5 / 2 equal 2.
                int placeHolderRes = ((m / 2 == 0)? R.drawable.ic_male_placeholder : R.drawable.ic_female_placeholder);
                mAvatarArray.get(m).setImageResource(placeHolderRes);
                mAvatarArray.get(m).setOnClickListener(v -> mListener.onClickPlaceHolder());
                mNameArray.get(m).setText("");
            }
        }

        /**
         * Each holder builds its own SpringSystem. The 0..1 to 0..1 mapping is an identity, so
         * scale and alpha both track the spring's current value directly.
         */
        private Spring mSpring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(200, 7))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        double value = spring.getCurrentValue();
                        float scale = (float) SpringUtil.mapValueFromRangeToRange(value,
                                0, 1, 0, 1);
                        float alpha = (float) SpringUtil.mapValueFromRangeToRange(value,
                                0, 1, 0, 1);
                        for (ImageView imageView: mAvatarArray){
                            imageView.setScaleX(scale);
                            imageView.setScaleY(scale);
                            imageView.setAlpha(alpha);
                        }
                        for(TextView textView: mNameArray){
                            textView.setScaleX(scale);
                            textView.setScaleY(scale);
                            textView.setAlpha(alpha);
                        }
                    }
                });

        /**
         * Snapping to 0 before targeting 1 makes every slot start invisible and at zero size, then
         * grow and fade in, on each bind.
         */
        void startAnimation(){
            mSpring.setCurrentValue(0);
            mSpring.setEndValue(1);
        }
    }

    private static class InvitationHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView receivedMsg;

        InvitationHeaderViewHolder(View itemView) {
            super(itemView);
            receivedMsg = (TextView) itemView.findViewById(R.id.received_msg);
        }
    }
}
