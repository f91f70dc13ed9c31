/*
 * Lists plan-group invitation messages in a RecyclerView, one inflated card per message. Each card
 * shows the inviter's avatar and name, the send time, the group's participant count, its title and
 * its logo. The adapter keeps its own copy of the messages, which update replaces and remove
 * shrinks. Taps on a card or on its cross button are passed to a PlanGroupInvitationListener along
 * with the bound message. A message leaves the list only when remove is called with its id.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlanGroupInvitationAdapter extends RecyclerView.Adapter<PlanGroupInvitationAdapter.NormalViewHolder> {
    private Context mContext;
    private List<Message> mInvitations;
    private PlanGroupInvitationListener mListener;

    private LayoutInflater mInflater;

    public PlanGroupInvitationAdapter(Context context, PlanGroupInvitationListener listener) {
        mContext = context;
        mListener = listener;
        mInflater = LayoutInflater.from(mContext);
        mInvitations = new ArrayList<>();
    }

    public void update(List<Message> messages) {
        if (messages != null) {
            mInvitations.clear();
            mInvitations.addAll(messages);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first message whose id equals invitationId and rebinds every row; an unknown id
     * leaves the list untouched. Each stored message id must be non-null because equals is called
     * on it.
     */
    public void remove(String invitationId) {
        Iterator<Message> mIterator = mInvitations.iterator();
        while (mIterator.hasNext()) {
            Message message = mIterator.next();
            if (message.get_id().equals(invitationId)) {
                mIterator.remove();
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_plan_group_invitation, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, int position) {
        final Message message = mInvitations.get(position);
        // Each message must carry a display with a plan group and a creator, since the card reads
        // its fields from both.
        PlanGroup planGroup = message.getDisplay().getEntities().getPlanGroup();
        SimpleUser creator = message.getCreator();
        Picasso.with(mContext)
                .load(creator.getAvatarUrl())
                .transform(new CircleTransformation())
                .into(holder.avatar);
        holder.creator.setText(String.format(mContext.getString(R.string.action_invite_to_plan_group), creator.getName()));

        // The created text merges the formatted send time with the group's participant count into
        // one string resource.
        String createdTime = DateFormatUtil.suitableDataToString(message.getCreated(), mContext, false);
        holder.created.setText(String.format(mContext.getString(R.string.plan_group_created_des), createdTime, planGroup.getParticipants().size()));

        holder.planGroupName.setText(planGroup.getTitle());
        // The logo width is the screen width minus dip2px(30) and its height is dip2px(70). If
        // dip2px returns 90 and 210 on a 1080-pixel screen, Picasso crops the logo to 990 by 210.
        Picasso.with(mContext)
                .load(planGroup.getLogo().getThumbnailUrl())
                .resize(DensityUtil.screenWidthInPix(mContext) - DensityUtil.dip2px(mContext, 30), DensityUtil.dip2px(mContext, 70))
                .centerCrop()
                .into(holder.logo);
        // Both listeners capture the message bound here, so a tap reports that message until the
        // row is next rebound.
        holder.cross.setOnClickListener(v -> mListener.removePlanGroupInvitation(message));
        holder.itemView.setOnClickListener(v -> mListener.onClickItem(message));
    }

    @Override
    public int getItemCount() {
        return mInvitations.size();
    }

    public interface PlanGroupInvitationListener {
        void onClickItem(Message message);

        void removePlanGroupInvitation(Message message);
    }

    final static class NormalViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView creator;
        private TextView created;
        private RoundedImageView logo;
        private TextView planGroupName;
        private View cross;

        NormalViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            creator = (TextView) itemView.findViewById(R.id.creator);
            created = (TextView) itemView.findViewById(R.id.created);
            logo = (RoundedImageView) itemView.findViewById(R.id.plan_group_logo);
            // The corner radius is set once per holder: the first and fourth corner arguments get
            // the radius, and the other two stay square.
            int radius = DensityUtil.dip2px(itemView.getContext(), 6);
            logo.setCornerRadius(radius, 0, 0, radius);
            planGroupName = (TextView) itemView.findViewById(R.id.plan_group_name);
            cross = itemView.findViewById(R.id.cross);
        }

    }
}
