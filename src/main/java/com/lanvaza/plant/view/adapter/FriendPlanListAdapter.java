/*
 * Shows a friend's plans as one list: unfinished plans first, then one row with the finished
 * count, then the finished plans when that row has been toggled open, and a loading row at the end
 * while loading. update splits the given plans into two lists by isDone. getItemCount,
 * getItemViewType and getPlanByPosition all work out row positions from those list sizes,
 * mFinishedCount, showDoneItems and mIsLoading, so they must agree with each other. Clicks go to
 * the FriendPlanListener, and a tap on the count row flips showDoneItems and asks the listener to
 * load finished plans.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendPlanListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; TYPE_TEMP is
     * the fallback for a position past the counted rows.
     */
    private static final int TYPE_UNDONE = 2;
    private static final int TYPE_SHOW_DONE = 3;
    private static final int TYPE_DONE = 4;
    private static final int TYPE_TEMP = 5;
    private static final int TYPE_LOADING = 6;

    /**
     * Whether finished plans are listed under the count row; only a tap on that row flips it, and
     * getItemCount reads it.
     */
    private boolean showDoneItems;

    private Context mContext;
    private LayoutInflater mInflater;

    private List<Plan> unDonePlans;
    private List<Plan> donePlans;
    private FriendPlanListener mListener;
    /**
     * Finished total passed in by the caller; when it is zero the count row and every finished
     * plan are left out of the count, whatever donePlans holds.
     */
    private int mFinishedCount;
    /**
     * While true, one loading row follows all other rows.
     */
    private boolean mIsLoading;

    /**
     * Number of rows taken by the finished-count row.
     */
    private final static int showDonePlanCount = 1;

    public FriendPlanListAdapter(Context context, FriendPlanListener listener) {
        this.mContext = context;
        this.mListener = listener;
        unDonePlans = new ArrayList<>();
        donePlans = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the previous finished count; a null list is ignored and leaves the current rows
     * unchanged.
     */
    public void update(List<Plan> plans) {
        if (plans != null) {
            splitUpPlans(plans);
            notifyDataSetChanged();
        }
    }

    public void update(List<Plan> plans, int finishedCount) {
        if (plans != null) {
            this.mFinishedCount = finishedCount;
            splitUpPlans(plans);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both lists from scratch and keeps the input order within each, e.g. plans A(done),
     * B, C(done) give unDonePlans [B] and donePlans [A, C].
     */
    private void splitUpPlans(List<Plan> plans) {
        donePlans.clear();
        unDonePlans.clear();
        if (plans != null && !plans.isEmpty()) {
            for (Plan plan : plans) {
                if (plan.isDone()) {
                    donePlans.add(plan);
                } else {
                    unDonePlans.add(plan);
                }
            }
        }
    }

    /**
     * Refreshes every row because the loading row changes the item count by one.
     */
    public void setLoading(boolean loading) {
        mIsLoading = loading;
        notifyDataSetChanged();
    }

    public boolean isShowDoneItem() {
        return showDoneItems;
    }


    @Override
    public int getItemViewType(int position) {
        // The order of checks decides each row: with 3 unfinished plans and a finished count of 5,
        // position 3 is the count row; while loading, the last position is the loading row even
        // where a finished plan would otherwise sit.
        int viewType;
        if (position < unDonePlans.size()) {
            viewType = TYPE_UNDONE;
        } else if (position == unDonePlans.size() && mFinishedCount != 0) {
            viewType = TYPE_SHOW_DONE;
        } else if (mIsLoading && position == getItemCount() - 1) {
            viewType = TYPE_LOADING;
        } else if (position < getItemCount()) {
            viewType = TYPE_DONE;
        } else {
            viewType = TYPE_TEMP;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == TYPE_UNDONE) {
            v = mInflater.inflate(R.layout.item_plan, parent, false);
            holder = new UnDoneViewHolder(v);
        } else if (viewType == TYPE_SHOW_DONE) {
            v = mInflater.inflate(R.layout.item_show_finish_plans, parent, false);
            holder = new ShowDoneViewHolder(v);
        } else if (viewType == TYPE_DONE) {
            v = mInflater.inflate(R.layout.item_finish_plan, parent, false);
            holder = new DoneViewHolder(v);
        } else if (viewType == TYPE_LOADING) {
            v = mInflater.inflate(R.layout.item_load_more, parent, false);
            holder = new LoadMoreViewHolder(v);
        } else {
            // TYPE_TEMP gets a bare View with no layout, so nothing visible is shown for it.
            holder = new TempViewHolder(new View(parent.getContext()));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled with their old layout params, so every other row has its margin
        // reset to 0 and only the last row keeps a 90dp bottom margin.
        if (position == getItemCount() - 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = DensityUtil.dip2px(mContext, 90);
            holder.itemView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = 0;
            holder.itemView.setLayoutParams(params);
        }

        if (holder instanceof UnDoneViewHolder) {
            UnDoneViewHolder unDoneViewHolder = (UnDoneViewHolder) holder;
            Plan plan = getPlanByPosition(position);
            if (plan != null) {
                unDoneViewHolder.title.setText(plan.getTitle());
                // A plan with no due date hides the date view.
                unDoneViewHolder.dueDate.setVisibility(plan.getDueDate() != null ? View.VISIBLE : View.GONE);
                unDoneViewHolder.dueDate.setText(DateFormatUtil.suitableDataToString(plan.getDueDate(), mContext, true));
                // The check icon only asks the listener to change the done state; the adapter does
                // not change the plan itself.
                unDoneViewHolder.done.setOnClickListener(view -> mListener.updatePlanIsDone(view, plan));
            }
            unDoneViewHolder.itemView.setOnClickListener(view -> mListener.onItemClick(view, plan));
        } else if (holder instanceof ShowDoneViewHolder) {
            ShowDoneViewHolder showDoneViewHolder = (ShowDoneViewHolder) holder;
            // Fills the done_plan_counts string resource with mFinishedCount.
            showDoneViewHolder.doneItemCounts.setText(String.format(mContext.getString(R.string.done_plan_counts), mFinishedCount));
            showDoneViewHolder.doneItemCounts.setOnClickListener(view -> {
                // Only the flag is flipped here, with no notify call, so the finished rows appear
                // or disappear at the adapter's next refresh.
                showDoneItems = !showDoneItems;
                mListener.loadFinishedPlans();
            });
        } else if (holder instanceof DoneViewHolder) {
            DoneViewHolder doneViewHolder = (DoneViewHolder) holder;
            Plan plan = getPlanByPosition(position);
            if (plan != null) {
                SpannableString stringBuilder = new SpannableString(plan.getTitle());
                StrikethroughSpan span = new StrikethroughSpan();
                // The strikethrough covers the whole title, from index 0 to its length.
                stringBuilder.setSpan(span, 0, plan.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                doneViewHolder.title.setText(stringBuilder);
                doneViewHolder.itemView.setOnClickListener(view -> mListener.onItemClick(view, plan));
                doneViewHolder.done.setOnClickListener(view -> mListener.updatePlanIsDone(view, plan));
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 3 unfinished plans and a finished count of 5, the count is 3 + 1 = 4 while finished
        // rows are hidden, or 3 + 1 + 2 = 6 once they are shown with 2 finished plans loaded;
        // loading adds one more.
        int count = 0;
        if (mFinishedCount == 0) {
            count += unDonePlans.size() == 0 ? 0 : unDonePlans.size();
        } else {
            if (showDoneItems) {
                count += unDonePlans.size() + showDonePlanCount + donePlans.size();
            } else {
                count += unDonePlans.size() + showDonePlanCount;
            }
        }

        if (mIsLoading) {
            count++;
        }
        return count;
    }

    /**
     * Positions before the count row index unDonePlans, the position equal to unDonePlans.size()
     * gives null, and later rows index donePlans after skipping the unfinished plans and the count
     * row, e.g. position 4 with 3 unfinished plans gives donePlans.get(0); positions at or past
     * getItemCount give null.
     */
    private Plan getPlanByPosition(int position) {
        Plan plan = null;
        if (position < unDonePlans.size()) {
            plan = unDonePlans.get(position);
        } else if (position == unDonePlans.size()) {
            plan = null;
        } else if (position < getItemCount()) {
            plan = donePlans.get(position - unDonePlans.size() - 1);
        }
        return plan;
    }


    private static class ShowDoneViewHolder extends RecyclerView.ViewHolder {
        TextView doneItemCounts;

        ShowDoneViewHolder(View itemView) {
            super(itemView);
            doneItemCounts = ((TextView) itemView.findViewById(R.id.show_finish_item));
        }
    }

    private static class UnDoneViewHolder extends RecyclerView.ViewHolder {
        ImageView done;
        TextView title;
        TextView dueDate;

        UnDoneViewHolder(View itemView) {
            super(itemView);
            done = (ImageView) itemView.findViewById(R.id.plan_check_iv);
            title = (TextView) itemView.findViewById(R.id.plan_title);
            dueDate = (TextView) itemView.findViewById(R.id.due_date);
        }
    }

    private static class DoneViewHolder extends RecyclerView.ViewHolder {
        ImageView done;
        TextView title;

        DoneViewHolder(View itemView) {
            super(itemView);
            done = (ImageView) itemView.findViewById(R.id.plan_check_iv);
            title = (TextView) itemView.findViewById(R.id.plan_title);
        }
    }

    private static class TempViewHolder extends RecyclerView.ViewHolder {

        public TempViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for a row click, a tap on a plan's check icon, and a tap on the finished-count
     * row.
     */
    public interface FriendPlanListener {
        void onItemClick(View v, Plan plan);

        void updatePlanIsDone(View v, Plan plan);

        void loadFinishedPlans();
    }
}
