/*
 * Lists plan groups as titles and marks one as selected by its id. update replaces the list and
 * the selected id; tapping a title moves the selection, redraws all rows and then reports the
 * chosen group to the listener.
 */
package com.lanvaza.plant.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlanGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanGroupAdapter extends RecyclerView.Adapter<SelectPlanGroupAdapter.PlanGroupViewHolder> {
    private List<PlanGroup> mPlanGroups;
    /**
     * Id of the highlighted group; null until the first update.
     */
    private String mSelectPlanGroupId;
    private SelectPlanGroupListener mListener;

    public SelectPlanGroupAdapter(SelectPlanGroupListener listener) {
        this.mPlanGroups = new ArrayList<>();
        this.mListener = listener;
    }

    public void update(@NonNull List<PlanGroup> planGroups, @NonNull String selectPlanGroupId) {
        // The list is copied, so later changes to the caller's list do not show until the next
        // update.
        mPlanGroups.clear();
        mPlanGroups.addAll(planGroups);
        mSelectPlanGroupId = selectPlanGroupId;
        notifyDataSetChanged();
    }

    @Override
    public PlanGroupViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_plan_group, parent, false);
        return new PlanGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlanGroupViewHolder holder, final int position) {
        final PlanGroup planGroup = mPlanGroups.get(position);
        // Only the title whose group id equals the selected id is activated, so the layout can
        // style it; a selected id matching no group leaves every title unactivated.
        holder.planGroupTitle.setActivated(planGroup.get_id().equals(mSelectPlanGroupId));
        holder.planGroupTitle.setText(planGroup.getTitle());
        holder.planGroupTitle.setOnClickListener(v -> {
            // The selection is stored and every row refreshed, so the previously selected title
            // loses its activated state before the listener is told of the new group.
            mSelectPlanGroupId = planGroup.get_id();
            notifyDataSetChanged();
            mListener.onSelectPlanGroup(planGroup);
        });
    }

    @Override
    public int getItemCount() {
        return mPlanGroups.size();
    }

    static class PlanGroupViewHolder extends RecyclerView.ViewHolder {
        TextView planGroupTitle;

        PlanGroupViewHolder(final View itemView) {
            super(itemView);
            planGroupTitle = (TextView) itemView.findViewById(R.id.plan_group_title);
        }
    }

    public interface SelectPlanGroupListener {
        void onSelectPlanGroup(PlanGroup planGroup);
    }
}
