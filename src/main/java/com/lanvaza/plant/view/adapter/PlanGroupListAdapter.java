/*
 * Feeds a RecyclerView one list built from three backing lists plus an optional header row. Rows
 * run in this order: the header, then notification messages, then invitation messages, then plan
 * groups. getItemCount sets invitationHeaderCount, and every position lookup subtracts it, so
 * offsets are right only after RecyclerView has asked for the count. Clicks, dismissals and
 * drag-sorting go to an OnPlanGroupListener. Drag moves reorder only mPlanGroups, and the listener
 * gets indices into that list. The data setters replace or extend the lists and refresh
 * everything, while the dismiss buttons remove a single row.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.helper.MessageActionHelper;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.ItemTouchHelper.ItemTouchHelperAdapter;
import com.lanvaza.plant.utils.ItemTouchHelper.ItemTouchHelperViewHolder;
import com.lanvaza.plant.view.activity.PlanGroupInvitationActivity;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlanGroupListAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * One view type per row kind. TYPE_TEMP is returned for positions past the plan-group block
     * and is drawn as a bare empty view.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_INVITATION = 2;
    private static final int TYPE_TEMP = 3;
    private static final int TYPE_NOTIFICATION = 4;

    private OnPlanGroupListener mListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PlanGroup> mPlanGroups;
    private List<Message> mInvitationMessages;
    private List<Message> mNotificationMessages;
    private boolean showHeader = false;
    /**
     * Alpha applied to the mask view of each plan-group row. It starts from PlanGroupLogic and
     * changes only through updatePlanGroupAlpha.
     */
    private float mPlanGroupMaskAlpha;
    /**
     * Always 0 or 1, rewritten on each getItemCount call. It is 0 when all three lists are empty
     * or the header is turned off.
     */
    private int invitationHeaderCount;
    /**
     * Adapter position of the row when a long press starts a sort. onItemClear compares it with
     * the row's final position.
     */
    private int fromPosition;

    public PlanGroupListAdapter(Context context, OnPlanGroupListener listener) {
        mContext = context;
        mPlanGroups = new ArrayList<>();
        mInvitationMessages = new ArrayList<>();
        mNotificationMessages = new ArrayList<>();
        mListener = listener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PlanGroupLogic planGroupLogic = new PlanGroupLogic();
        mPlanGroupMaskAlpha = planGroupLogic.getPlanGroupAlpha();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // cards counts the rows ahead of the plan groups, and both positions must fall inside the
        // plan-group block. Example: header on, 1 notification and 2 invitations give 4, so moving
        // adapter row 5 to 6 swaps plan groups 1 and 2.
        int cards = invitationHeaderCount + mNotificationMessages.size() + mInvitationMessages.size();
        Collections.swap(mPlanGroups, fromPosition - cards, toPosition - cards);
        notifyItemMoved(fromPosition, toPosition);
        // The listener gets plan-group indices, not adapter positions, and is called after both
        // the list and the view have moved.
        mListener.onItemMove(fromPosition - cards, toPosition - cards);
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * A null list is ignored, so the current plan groups stay on screen.
     */
    public void setPlanGroups(List<PlanGroup> planGroups) {
        if (planGroups != null) {
            mPlanGroups.clear();
            mPlanGroups.addAll(planGroups);
            notifyDataSetChanged();
        }
    }

    /**
     * Each argument replaces its list only when it is non-null. Passing null keeps that list,
     * while an empty list clears it. One full refresh follows either way.
     */
    public void update(List<PlanGroup> planGroups, List<Message> invitationMsg, List<Message> notificationMsg) {
        if(planGroups != null) {
            mPlanGroups.clear();
            mPlanGroups.addAll(planGroups);
        }
        if(invitationMsg != null) {
            mInvitationMessages.clear();
            mInvitationMessages.addAll(invitationMsg);
        }
        if(notificationMsg != null) {
            mNotificationMessages.clear();
            mNotificationMessages.addAll(notificationMsg);
        }
        notifyDataSetChanged();
    }

    public boolean isHeaderShow() {
        return showHeader;
    }

    /**
     * The header shows only if some list also has data, because getItemCount counts the header row
     * only in that case.
     */
    public void setHeaderShow(boolean show) {
        showHeader = show;
        notifyDataSetChanged();
    }

    public void updatePlanGroupAlpha(float alpha) {
        mPlanGroupMaskAlpha = alpha;
        notifyDataSetChanged();
    }

    public void addPlanGroup(PlanGroup planGroup) {
        mPlanGroups.add(planGroup);
        notifyDataSetChanged();
    }

    public void addInvitationMessage(Message message) {
        // Inserted at index 0, so the newest invitation shows first in the invitation block.
        mInvitationMessages.add(0, message);
        notifyDataSetChanged();
    }

    public void removePlanGroup(PlanGroup planGroup) {
        mPlanGroups.remove(planGroup);
        // The header turns off once no plan groups remain, even if messages are still listed.
        // Removal matches by equals.
        showHeader = !mPlanGroups.isEmpty();
        notifyDataSetChanged();
    }

    public void dismissInvitationMessage(int position) {
        // A null result, for positions at or past the end of the invitation block, leaves the list
        // unchanged.
        Message message = this.getInvitationMsgAtPosition(position);
        if(message != null) {
            mInvitationMessages.remove(message);
            notifyDataSetChanged();
        }
    }

    public Message getInvitationMsgAtPosition(int position) {
        Message message = null;
        // The position is mapped by subtracting the header and notification rows. Example: header
        // on and 2 notifications put position 3 at invitation index 0.
        if (position < (mNotificationMessages.size() + mInvitationMessages.size() + invitationHeaderCount)) {
            message = mInvitationMessages.get(position - mNotificationMessages.size() - invitationHeaderCount);
        }
        return message;
    }

    public String getPlanGroupIdAtPosition(int position) {
        String planGroupId = "";
        // Invitation rows give the id of the plan group carried inside the message, and plan-group
        // rows give the group's own id. Positions past both branches return the empty string.
        if (position < (mNotificationMessages.size() + mInvitationMessages.size() + invitationHeaderCount)) {
            planGroupId = mInvitationMessages.get(position - mNotificationMessages.size() - invitationHeaderCount).getDisplay().getEntities().getPlanGroup().get_id();
        } else if (position <= (mPlanGroups.size() + mNotificationMessages.size() + mInvitationMessages.size() + invitationHeaderCount)) {
            planGroupId = mPlanGroups.get(position - mNotificationMessages.size() - mInvitationMessages.size() - invitationHeaderCount).get_id();
        }
        return planGroupId;
    }

    private PlanGroup getPlanGroupAtPosition(int position) {
        PlanGroup planGroup = null;
        // Returns null outside the plan-group block, and onBindViewHolder then skips binding.
        if (position >= (mNotificationMessages.size() + mInvitationMessages.size() + invitationHeaderCount) && position < getItemCount()) {
            planGroup = mPlanGroups.get(position - mInvitationMessages.size() - mNotificationMessages.size() - invitationHeaderCount);
        }
        return planGroup;
    }

    @Override
    public int getItemViewType(int position) {
        // The ranges are checked in order. Example with header on, 1 notification, 1 invitation
        // and 2 groups: 0 is the header, 1 a notification, 2 an invitation, and 3 and 4 are items.
        if (position < invitationHeaderCount) {
            return TYPE_HEADER;
        } else if (position < mNotificationMessages.size() + invitationHeaderCount) {
            return TYPE_NOTIFICATION;
        } else if (position < mNotificationMessages.size() + mInvitationMessages.size() + invitationHeaderCount) {
            return TYPE_INVITATION;
        } else if (position < invitationHeaderCount + mPlanGroups.size() + mInvitationMessages.size() + mNotificationMessages.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_TEMP;
        }
    }

    @Override
    public int getItemCount() {
        // The header row only counts when there is data and the header is enabled
        boolean empty = mPlanGroups.isEmpty() && mInvitationMessages.isEmpty() && mNotificationMessages.isEmpty();
        invitationHeaderCount = empty || !isHeaderShow() ? 0 : 1;
        // Example: 3 groups, 1 invitation, no notifications and the header on give 3 + 1 + 0 + 1 =
        // 5 rows.
        return mPlanGroups.size() + mInvitationMessages.size() + mNotificationMessages.size() + invitationHeaderCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Layouts are inflated with attachToRoot false so that RecyclerView attaches them itself.
        // Any type not matched below, which means TYPE_TEMP, gets an EmptyViewHolder wrapping a
        // plain View.
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater.inflate(R.layout.item_received_plan_group_invitation, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_NOTIFICATION) {
            view = mLayoutInflater.inflate(R.layout.item_personal_notification, parent, false);
            holder = new PersonalNotificationViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = mLayoutInflater.inflate(R.layout.item_plan_group, parent, false);
            holder = new PlanGroupViewHolder(view);
        } else if (viewType == TYPE_INVITATION) {
            view = mLayoutInflater.inflate(R.layout.item_plan_group_invitation, parent, false);
            holder = new PlanGroupInvitationViewHolder(view);
        } else {
            holder = new EmptyViewHolder(new View(parent.getContext()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.itemView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
            // Each bind replaces the click listener, which opens PlanGroupInvitationActivity from
            // the adapter's context.
            headerViewHolder.receivedMsg.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, PlanGroupInvitationActivity.class);
                mContext.startActivity(intent);
            });

        } else if (holder instanceof PersonalNotificationViewHolder) {
            PersonalNotificationViewHolder pHolder = (PersonalNotificationViewHolder) holder;
            // Notification rows follow the header directly, so only the header count is
            // subtracted.
            final Message message = mNotificationMessages.get(position - invitationHeaderCount);
            Picasso.with(mContext).load(message.getCreator().getAvatarUrl()).transform(new CircleTransformation()).into(pHolder.avatar);
            pHolder.messageContent.setText(MessageActionHelper.getFullAction(mContext, message));
            pHolder.cross.setOnClickListener(v -> {
                // The position is read at click time because earlier dismissals may have shifted
                // this row. NO_POSITION means the row is not currently laid out in the adapter,
                // and the click is dropped.
                int currentPosition = pHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The captured message is removed by object, not by index. The listener hears
                // about it only after the local list and view are updated.
                mNotificationMessages.remove(message);
                notifyRowRemoved(currentPosition);
                mListener.dismissNotification(message.get_id());
            });

        } else if (holder instanceof PlanGroupViewHolder) {
            PlanGroupViewHolder planGroupViewHolder = (PlanGroupViewHolder) holder;
            final PlanGroup planGroup = getPlanGroupAtPosition(position);
            if (planGroup == null) return;
            String imageUrl = planGroup.getLogo().getThumbnailUrl();
            if (StringUtil.isNotEmpty(imageUrl)) {
                // The logo is resized to the screen width less 30dp by 70dp and center-cropped. An
                // empty URL clears the image in a recycled view.
                Picasso.with(planGroupViewHolder.itemView.getContext())
                        .load(imageUrl)
                        .resize(DensityUtil.screenWidthInPix(planGroupViewHolder.itemView.getContext()) - DensityUtil.dip2px(planGroupViewHolder.itemView.getContext(), 30),
                                DensityUtil.dip2px(planGroupViewHolder.itemView.getContext(), 70))
                        .centerCrop()
                        .into(planGroupViewHolder.planGroupLogo);
            } else {
                // Cancelling stops a load started for the row this recycled view showed before
                // from landing in it later.
                Picasso.with(planGroupViewHolder.itemView.getContext()).cancelRequest(planGroupViewHolder.planGroupLogo);
                planGroupViewHolder.planGroupLogo.setImageDrawable(null);
            }
            planGroupViewHolder.planGroupName.setText(planGroup.getTitle());
            PlanGroup.PlanCount planCount = planGroup.getPlanCount();
            // isAllDone is also true when total is 0, so isEmpty is checked alongside it. Example:
            // total 5 and finished 2 show the bar at 2 of 5 with "3" remaining. Total 5 and
            // finished 5 show only the done icon. Total 0 hides all three.
            boolean isEmpty = (planCount.getTotal() == 0);
            boolean isAllDone = (planCount.getFinished() == planCount.getTotal());
            planGroupViewHolder.progressBar.setVisibility(isAllDone || isEmpty ? View.INVISIBLE : View.VISIBLE);
            planGroupViewHolder.progressBar.setMax(planCount.getTotal());
            planGroupViewHolder.progressBar.setProgress(planCount.getFinished());
            planGroupViewHolder.progressMsg.setVisibility(isAllDone || isEmpty ? View.INVISIBLE : View.VISIBLE);
            planGroupViewHolder.progressMsg.setText(String.valueOf(planCount.getTotal() - planCount.getFinished()));
            planGroupViewHolder.allDone.setVisibility(isAllDone && !isEmpty ? View.VISIBLE : View.GONE);
            planGroupViewHolder.maskView.setAlpha(mPlanGroupMaskAlpha);

            // A long press hands this holder to the listener to start a drag and then records its
            // start position. Returning true consumes the press.
            planGroupViewHolder.itemView.setOnLongClickListener(view -> {
                mListener.onActiveSort(planGroupViewHolder);
                fromPosition = planGroupViewHolder.getAdapterPosition();
                return true;
            });

            // The listener receives the full adapter position read at click time, not a plan-group
            // index as onItemMove gives.
            planGroupViewHolder.itemView.setOnClickListener(view -> mListener.enterPlanGroupDetail(planGroupViewHolder.getAdapterPosition(), view, false));

        } else if (holder instanceof PlanGroupInvitationViewHolder) {
            // The invitation index is the position minus the header and notification rows.
            Message invitationMessage = mInvitationMessages.get(position - invitationHeaderCount - mNotificationMessages.size());
            PlanGroup planGroup = invitationMessage.getDisplay().getEntities().getPlanGroup();
            PlanGroupInvitationViewHolder invitationHolder = (PlanGroupInvitationViewHolder) holder;
            final SimpleUser creator = invitationMessage.getCreator();
            // The resource string is formatted with the creator's name here. Below, it is
            // formatted with the relative created date and the plan group's participant count.
            invitationHolder.creator.setText(String.format(mContext.getString(R.string.action_invite_to_plan_group), creator.getName()));
            Picasso.with(mContext).load(creator.getAvatarUrl()).transform(new CircleTransformation()).into(invitationHolder.avatar);
            String created = DateFormatUtil.suitableDataToString(invitationMessage.getCreated(), mContext, false);
            invitationHolder.created.setText(String.format(mContext.getString(R.string.plan_group_created_des), created, planGroup.getParticipants().size()));
            invitationHolder.planGroupName.setText(planGroup.getTitle());
            Picasso.with(mContext).load(planGroup.getLogo().getThumbnailUrl())
                    .resize(
                            DensityUtil.screenWidthInPix(invitationHolder.itemView.getContext()) - DensityUtil.dip2px(invitationHolder.itemView.getContext(), 30),
                            DensityUtil.dip2px(invitationHolder.itemView.getContext(), 70))
                    .centerCrop()
                    .into(invitationHolder.logo);
            invitationHolder.itemView.setOnClickListener(view -> {
                // Fades the creator strip to transparent over 200 ms and clears the root
                // background as the fade starts. onResetAnimation reverses both changes.
                invitationHolder.creatorLayout.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withStartAction(() -> invitationHolder.root.setBackground(null))
                        .start();
                // This listener call passes the plan-group layout as the entrance view and true
                // for isInvitation.
                mListener.enterPlanGroupDetail(invitationHolder.getAdapterPosition(), invitationHolder.planGroupLayout, true);
            });

            invitationHolder.cross.setOnClickListener(v -> {
                int currentPosition = invitationHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Same dismissal order as notifications: remove locally, update the view, then
                // report the message id.
                mInvitationMessages.remove(invitationMessage);
                notifyRowRemoved(currentPosition);
                mListener.dismissInvitation(invitationMessage.get_id());
            });
        }
    }

    /**
     * The header row counts only while some row is left, so the last row takes it along.
     */
    private void notifyRowRemoved(int position) {
        if (mPlanGroups.isEmpty() && mInvitationMessages.isEmpty() && mNotificationMessages.isEmpty()) {
            notifyDataSetChanged();
        } else {
            // Otherwise only the removed row animates out, and the remaining rows keep their
            // views.
            notifyItemRemoved(position);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView receivedMsg;

        HeaderViewHolder(View itemView) {
            super(itemView);
            receivedMsg = (TextView) itemView.findViewById(R.id.received_msg);
        }
    }

    /**
     * An inner, non-static class, because onItemClear reads the adapter's fromPosition and
     * mListener.
     */
    class PlanGroupViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private RoundedImageView planGroupLogo;
        private TextView planGroupName;
        private TextView progressMsg;
        private ProgressBar progressBar;
        private ImageView allDone;
        private View maskView;

        PlanGroupViewHolder(View itemView) {
            super(itemView);
            planGroupLogo = (RoundedImageView) itemView.findViewById(R.id.plan_group_logo);
            // Rounds only the left corners, top-left and bottom-left, by 6dp.
            int radius = DensityUtil.dip2px(itemView.getContext(), 6);
            planGroupLogo.setCornerRadius(radius, 0, 0, radius);
            planGroupName = (TextView) itemView.findViewById(R.id.plan_group_name_input);
            progressMsg = (TextView) itemView.findViewById(R.id.progress_msg);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            allDone = (ImageView) itemView.findViewById(R.id.all_done);
            maskView = itemView.findViewById(R.id.mask);
        }

        @Override
        public void onItemSelected() {
            // Enlarges the row by 5% while it is being dragged.
            itemView.animate().scaleX(1.05f).scaleY(1.05f).start();
        }

        @Override
        public void onItemClear() {
            itemView.animate().scaleX(1f).scaleY(1f).start();
            // onItemDrop fires only when the row ends at a different adapter position than where
            // the long press began. A press released in place skips it.
            if (fromPosition != getAdapterPosition()) {
                mListener.onItemDrop();
            }
        }
    }

    /**
     * Public and static, so code outside the adapter can hold this holder and call
     * onResetAnimation.
     */
    public static class PlanGroupInvitationViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView creator;
        private TextView created;
        private RoundedImageView logo;
        private TextView planGroupName;
        private View planGroupLayout;
        private View creatorLayout;
        private View root;
        private View cross;

        PlanGroupInvitationViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            creator = (TextView) itemView.findViewById(R.id.creator);
            created = (TextView) itemView.findViewById(R.id.created);
            logo = (RoundedImageView) itemView.findViewById(R.id.plan_group_logo);
            planGroupName = (TextView) itemView.findViewById(R.id.plan_group_name);
            planGroupLayout = itemView.findViewById(R.id.plan_group_layout);
            creatorLayout = itemView.findViewById(R.id.creator_layout);
            root = itemView.findViewById(R.id.root);
            cross = itemView.findViewById(R.id.cross);
        }

        /**
         * Undoes the invitation click animation: full opacity again, with the stroke background
         * restored on root as the fade starts.
         */
        public void onResetAnimation() {
            creatorLayout.animate()
                    .alpha(1f)
                    .withStartAction(() -> root.setBackgroundResource(R.drawable.bg_mint_primary_stroke))
                    .start();
        }
    }

    /**
     * Holder for TYPE_TEMP rows, with no content and no binding.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class PersonalNotificationViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView messageContent;
        private View cross;

        public PersonalNotificationViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            messageContent = (TextView) itemView.findViewById(R.id.content);
            cross = itemView.findViewById(R.id.cross);
        }
    }

    /**
     * enterPlanGroupDetail gets adapter positions, while onItemMove gets plan-group indices. The
     * two dismiss callbacks get message ids after the row is already gone from the list.
     */
    public interface OnPlanGroupListener {
        void enterPlanGroupDetail(int position, View entranceView, boolean isInvitation);

        void dismissInvitation(String messageId);

        void dismissNotification(String messageId);

        void onActiveSort(RecyclerView.ViewHolder holder);

        void onItemDrop();

        void onItemMove(int fromPosition, int toPosition);
    }

}
