/*
 * Shows a settings list for choosing a default plan group. A fixed first row stands for "last
 * used" and is followed by one row per plan group. update stores the mode and the chosen id and,
 * when it is given a list, replaces the rows. Binding then marks the current choice with a check
 * mark and disables that row. Taps on any other row go to the listener.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlanGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultPlanGroupAdapter extends RecyclerView.Adapter {

    public interface DefaultPlanGroupListener {
        void onSelectedLastUsedPlanGroup();

        void onSelectedSpecifiedPlanGroup(PlanGroup planGroup);
    }

    private static final int TYPE_LAST_SELECTED = 1;
    private static final int TYPE_NORMAL = 2;

    private Context mContext;
    private DefaultPlanGroupListener mListener;

    private List<PlanGroup> mPlanGroups;
    /**
     * When true, the first row is the checked one and no plan-group row is.
     */
    private boolean isLastUsedMode;
    private String defaultPlanGroupId;

    public DefaultPlanGroupAdapter(Context context, DefaultPlanGroupListener listener) {
        mContext = context;
        mListener = listener;
        mPlanGroups = new ArrayList<>();
    }

    /**
     * Mode and id are always stored, but the rows are replaced and redrawn only for a non-null
     * list; with null, the new mode shows on the next redraw.
     */
    public void update(boolean isLastUsedMode, String defaultPlanGroupId, List<PlanGroup> planGroups) {
        this.isLastUsedMode = isLastUsedMode;
        this.defaultPlanGroupId = defaultPlanGroupId;
        if (planGroups != null) {
            mPlanGroups.clear();
            mPlanGroups.addAll(planGroups);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the last-used row; every other position is a plan group.
        return position == 0 ? TYPE_LAST_SELECTED : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_LAST_SELECTED:
                // Both view types inflate the same layout and differ only in how they are bound.
                View lastUseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_plan_group_setting, parent, false);
                viewHolder = new LastUseViewHolder(lastUseView);
                break;
            case TYPE_NORMAL:
                View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_plan_group_setting, parent, false);
                viewHolder = new NormalViewHolder(normalView);
                break;
        }

        // Stays null for any view type other than the two that getItemViewType returns.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LastUseViewHolder) {
            LastUseViewHolder lastUseViewHolder = (LastUseViewHolder) holder;
            lastUseViewHolder.content.setText(mContext.getString(R.string.last_used_plan_group));
            lastUseViewHolder.checkMark.setVisibility(isLastUsedMode ? View.VISIBLE : View.GONE);
            // A disabled view does not deliver the click, so tapping the current choice fires no
            // callback.
            lastUseViewHolder.itemView.setEnabled(isLastUsedMode ? false : true);
            lastUseViewHolder.itemView.setOnClickListener(v -> mListener.onSelectedLastUsedPlanGroup());
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // Shifted by one because position 0 is the last-used row, so position 1 is the first
            // plan group.
            PlanGroup planGroup = mPlanGroups.get(position - 1);
            normalViewHolder.content.setText(planGroup.getTitle());
            // defaultPlanGroupId must be non-null whenever last-used mode is off, because equals
            // is called on it.
            boolean isCheckMarkVisible = !isLastUsedMode && defaultPlanGroupId.equals(planGroup.get_id());
            normalViewHolder.checkMark.setVisibility(isCheckMarkVisible ? View.VISIBLE : View.GONE);
            normalViewHolder.itemView.setEnabled(isCheckMarkVisible ? false : true);
            normalViewHolder.itemView.setOnClickListener(v -> mListener.onSelectedSpecifiedPlanGroup(planGroup));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the last-used entry, so an empty group list still shows one row.
        return mPlanGroups.size() + 1;
    }

    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private ImageView checkMark;

        NormalViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            checkMark = (ImageView) itemView.findViewById(R.id.check_mark);
        }
    }

    private static class LastUseViewHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private ImageView checkMark;

        LastUseViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            checkMark = (ImageView) itemView.findViewById(R.id.check_mark);
        }
    }
}
