package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.pojo.MePlanTitle;
import com.lanvaza.plant.utils.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" list: my next plans, then a sort row, then all my plans in the chosen order.
 */
public class MeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PLAN = 0;
    private static final int TYPE_SORT = 1;

    private final MeListener mListener;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<Plan> mItems = new ArrayList<>();
    private String mSortTitle;
    private int mSortIconRes = R.drawable.ic_triangle_down;

    public MeAdapter(MeListener listener, Context context) {
        mListener = listener;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void update(List<Plan> nextPlans, List<Plan> plans, String sortTitle) {
        mItems.clear();
        mItems.addAll(nextPlans);
        mItems.add(new MePlanTitle());
        mItems.addAll(plans);
        mSortTitle = sortTitle;
        notifyDataSetChanged();
    }

    public void updateSortIcon(int sortIconRes) {
        mSortIconRes = sortIconRes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof MePlanTitle ? TYPE_SORT : TYPE_PLAN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SORT) {
            return new SortViewHolder(mInflater.inflate(R.layout.item_plans_sort, parent, false));
        }
        return new PlanViewHolder(mInflater.inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SortViewHolder) {
            TextView sortTv = ((SortViewHolder) holder).sortTv;
            sortTv.setText(mSortTitle);
            sortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, mSortIconRes), null);
            sortTv.setOnClickListener(mListener::onSortPlanItems);
            return;
        }
        PlanViewHolder planHolder = (PlanViewHolder) holder;
        Plan plan = mItems.get(position);
        planHolder.title.setText(plan.getTitle());
        planHolder.dueDate.setVisibility(plan.getDueDate() != null ? View.VISIBLE : View.GONE);
        planHolder.dueDate.setText(DateFormatUtil.suitableDataToString(plan.getDueDate(), mContext, false));
        planHolder.done.setImageResource(plan.isDone() ? R.drawable.ic_circle_done_green : R.drawable.circle_gray);
        planHolder.done.setOnClickListener(view -> mListener.onUpdatePlanIsDone(plan));
        planHolder.itemView.setOnClickListener(view -> mListener.onEnterPlanDetail(plan.get_id()));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private static class PlanViewHolder extends RecyclerView.ViewHolder {
        final ImageView done;
        final TextView title;
        final TextView dueDate;

        PlanViewHolder(View itemView) {
            super(itemView);
            done = (ImageView) itemView.findViewById(R.id.plan_check_iv);
            title = (TextView) itemView.findViewById(R.id.plan_title);
            dueDate = (TextView) itemView.findViewById(R.id.due_date);
        }
    }

    private static class SortViewHolder extends RecyclerView.ViewHolder {
        final TextView sortTv;

        SortViewHolder(View itemView) {
            super(itemView);
            sortTv = (TextView) itemView.findViewById(R.id.sort_tv);
        }
    }

    public interface MeListener {
        void onEnterPlanDetail(String planId);

        void onSortPlanItems(View view);

        void onUpdatePlanIsDone(Plan plan);
    }
}
