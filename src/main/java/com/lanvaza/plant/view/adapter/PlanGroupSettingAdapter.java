/*
 * Drives a plan group settings list: the group's logo at position 0, its editable title at 1, an
 * invite row at 2, and one row per member from position 3 on. setHeader stores the PlanGroup and
 * setMembers replaces the member list, each followed by a full rebind; header rows are only filled
 * once a PlanGroup is set. User actions in the rows are not handled here but forwarded to the
 * PlanGroupSettingListener: opening a member's page, removing a member, renaming, changing the
 * logo or inviting more.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanGroupSettingAdapter extends RecyclerView.Adapter {
    private static final int INVITE_MORE_COUNT = 1;
    /**
     * Rows ahead of the members are these two header rows plus INVITE_MORE_COUNT for the invite
     * row, which together offset member indexes by 3.
     */
    private static final int PLAN_GROUP_HEADER_COUNT = 2;
    /**
     * View type values are ids only and do not follow row order; TYPE_EMPTY covers positions
     * outside getItemCount.
     */
    private static final int TYPE_EMPTY = 5;
    private static final int TYPE_INVITE_MORE = 3;
    private static final int TYPE_LOGO = 1;
    private static final int TYPE_MEMBER = 4;
    private static final int TYPE_TITLE = 2;
    private Context mContext;
    private PlanGroup mPlanGroup;
    private List<PlantUser> members;
    private LayoutInflater mInflater;
    private PlanGroupSettingListener mListener;

    public PlanGroupSettingAdapter(Context context, PlanGroupSettingListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        members = new ArrayList<>();
        mListener = listener;
    }

    /**
     * Accepts null, in which case binding skips filling the logo and title and the invite row
     * ignores clicks.
     */
    public void setHeader(PlanGroup planGroup) {
        mPlanGroup = planGroup;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current members stay.
     */
    public void setMembers(List<PlantUser> members) {
        if (members != null) {
            this.members.clear();
            this.members.addAll(members);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = TYPE_LOGO;
        } else if (position == 1) {
            viewType = TYPE_TITLE;
        } else if (position == 2) {
            viewType = TYPE_INVITE_MORE;
        } else if (position < getItemCount()) {
            viewType = TYPE_MEMBER;
        } else {
            viewType = TYPE_EMPTY;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // With 2 members this is 5: logo, title, invite, then members at positions 3 and 4.
        return members.size() + PLAN_GROUP_HEADER_COUNT + INVITE_MORE_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_LOGO) {
            View view = mInflater.inflate(R.layout.item_plan_group_setting_logo, parent, false);

            viewHolder = new PlanGroupHeaderLogoViewHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = mInflater.inflate(R.layout.item_plan_group_setting_title, parent, false);

            viewHolder = new PlanGroupHeaderTitleViewHolder(view);
        } else if (viewType == TYPE_INVITE_MORE) {
            View view = mInflater.inflate(R.layout.item_invite_more, parent, false);

            viewHolder = new InviteMoreViewHolder(view);
        } else if (viewType == TYPE_MEMBER) {
            View view = mInflater.inflate(R.layout.item_member, parent, false);

            viewHolder = new MemberViewHolder(view);
        } else {
            viewHolder = new EmptyViewHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlanGroupHeaderLogoViewHolder) {
            PlanGroupHeaderLogoViewHolder planGroupHeaderLogoViewHolder = (PlanGroupHeaderLogoViewHolder) holder;
            if (mPlanGroup != null) {
                // The logo is decoded at the ImageView's measured size, once it has been laid out,
                // and cropped to fill it.
                Picasso.with(mContext).load(mPlanGroup.getLogo().getThumbnailUrl()).fit().centerCrop().into(planGroupHeaderLogoViewHolder.planGroupLogo);
            }
        } else if (holder instanceof PlanGroupHeaderTitleViewHolder) {
            PlanGroupHeaderTitleViewHolder viewHolder = (PlanGroupHeaderTitleViewHolder) holder;
            if (mPlanGroup != null) {
                viewHolder.planGroupTitle.setText(mPlanGroup.getTitle());
            }
        } else if (holder instanceof MemberViewHolder) {
            final MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            // Subtracts the three leading rows; at position 4 this reads members.get(1).
            final PlantUser user = members.get(position - PLAN_GROUP_HEADER_COUNT - INVITE_MORE_COUNT);
            Picasso.with(mContext)
                    .load(user.getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(memberViewHolder.memberAvatar);
            String name;
            // The creator suffix needs the PlanGroup, so before setHeader every member shows the
            // plain name.
            if (mPlanGroup != null && user.get_id().equals(mPlanGroup.get_creatorId())) {
                name = user.getName() + "  ( " + mContext.getString(R.string.creator) + " )";
            } else {
                name = user.getName();
            }
            memberViewHolder.memberName.setText(name);
            memberViewHolder.itemView.setOnClickListener(v -> {
                // A row whose id matches the signed-in account opens the user's own home page; any
                // other member opens the friend screen.
                if (!user.get_id().equals(PlantAccountAgent.getInstance().getUserId())) {
                    mListener.enterFriendActivity(user);
                } else {
                    mListener.seeMyHomePage(user.get_id());
                }
            });
            memberViewHolder.itemView.setOnLongClickListener(v -> {
                mListener.requestRemoveMember(user);
                // Returning true consumes the long press so it does not also fire the click
                // listener.
                return true;
            });
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder {
        ImageView memberAvatar;
        TextView memberName;

        MemberViewHolder(View itemView) {
            super(itemView);
            memberAvatar = (ImageView) itemView.findViewById(R.id.member_avatar);
            memberName = (TextView) itemView.findViewById(R.id.member_name);
        }
    }


    class InviteMoreViewHolder extends RecyclerView.ViewHolder {

        InviteMoreViewHolder(View itemView) {
            super(itemView);
            // Set once per holder, but mPlanGroup is read at click time, so the id sent is that of
            // the latest group passed to setHeader.
            itemView.setOnClickListener(view -> {
                if (mPlanGroup != null) {
                    mListener.requestInviteMore(mPlanGroup.get_id());
                }
            });
        }
    }

    class PlanGroupHeaderTitleViewHolder extends RecyclerView.ViewHolder {
        EditText planGroupTitle;

        PlanGroupHeaderTitleViewHolder(View itemView) {
            super(itemView);
            planGroupTitle = (EditText) itemView.findViewById(R.id.title);
            // Gaining focus only logs an analytics event; the rename itself happens on the Done
            // action.
            planGroupTitle.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_plans)
                            .putProps(R.string.a_eprop_method, R.string.a_method_keyboard)
                            .trackEvent(R.string.a_event_edit_list_name);
                }
            });
            planGroupTitle.setOnEditorActionListener((v, actionId, event) -> {
                // A null event comes from the soft keyboard's action button; a hardware key
                // reports both down and up, and accepting only down requests the rename once.
                // Focus is cleared before the listener gets the text.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus();
                    mListener.requestUpdatePlanGroupName(v.getText().toString());
                    return true;
                }
                // Other actions fall back to the EditText's default handling.
                return false;
            });
        }
    }

    class PlanGroupHeaderLogoViewHolder extends RecyclerView.ViewHolder {
        ImageView planGroupLogo;

        PlanGroupHeaderLogoViewHolder(View itemView) {
            super(itemView);
            planGroupLogo = (ImageView) itemView.findViewById(R.id.logo);
            // Tapping the logo only asks the listener to start a change; nothing here alters the
            // image.
            planGroupLogo.setOnClickListener(view -> mListener.requestUpdatePlanGroupLogo());
        }
    }

    /**
     * Receives every action the settings rows raise; none of these callbacks change the adapter's
     * own data.
     */
    public interface PlanGroupSettingListener {
        void seeMyHomePage(String userId);

        void enterFriendActivity(PlantUser plantUser);

        void requestUpdatePlanGroupName(String name);

        void requestUpdatePlanGroupLogo();

        void requestInviteMore(String planGroupId);

        void requestRemoveMember(PlantUser user);
    }

}
