/*
 * Shows a user's plans as one scrolling list: plans not yet done, then a header row that shows how
 * many are finished, then the finished plans, and a loading row at the very end while more data is
 * being fetched. update() splits the incoming list by Plan.isDone() into two lists. getItemCount,
 * getItemViewType and getPlanByPosition all map adapter positions onto those two lists with the
 * same offsets, so the three must change together. Clicks, long presses and drag events are
 * forwarded to the PlanListener the caller supplies; the adapter itself only reorders undone plans
 * locally during a drag.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.ItemTouchHelper.ItemTouchHelperAdapter;
import com.lanvaza.plant.utils.ItemTouchHelper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final static int TYPE_SORT = 1;
    private final static int TYPE_UNDONE = 2;
    private final static int TYPE_SHOW_DONE = 3;
    private final static int TYPE_DONE = 4;
    private final static int TYPE_TEMP = 5;
    private final static int TYPE_LOADING = 6;

    /**
     * Number of rows placed before the undone plans; at 0 no sort row is counted and undone plans
     * start at position 0.
     */
    private final static int sortLayoutCount = 0; //排序页面需要显示
    /**
     * Exactly one header row, counted only when mFinishedCount is non-zero.
     */
    private final static int showDonePlanCount = 1; //显示已完成任务需要显示

    private String mSortTitle;
    private boolean mIsLoading;
    /**
     * Supplied by the caller rather than taken from donePlans.size(); it alone decides whether the
     * header row exists, even when donePlans is empty.
     */
    private int mFinishedCount;
    private List<Plan> unDonePlans; //未完成的任务
    private List<Plan> donePlans; //已经完成的任务
    private PlanListener mListener;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Chooses the up or down triangle drawn on the sort row.
     */
    private boolean mIsShowingPopupWindow;
    /**
     * Toggled by tapping the header row; when true, getItemCount includes the done plans after the
     * header.
     */
    private boolean showDoneItems;
    /**
     * Captured on long press and compared in onItemClear to tell whether a drag actually moved the
     * plan.
     */
    private int fromPlanPosition;
    private String fromPlanId;

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(unDonePlans, fromPosition - sortLayoutCount, toPosition - sortLayoutCount);
        notifyItemMoved(fromPosition, toPosition);
        mListener.onItemMove(fromPosition, toPosition);
        // Reports the move as not handled.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public PlanListAdapter(Context context, PlanListener listener) {
        mContext = context;
        mListener = listener;
        unDonePlans = new ArrayList<>();
        donePlans = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored, so the count, title and plans from the previous call stay as they
     * were.
     */
    public void update(List<Plan> uploadPlans, int finishedCount, String sortTitle) {
        if (uploadPlans != null) {
            mFinishedCount = finishedCount;
            mSortTitle = sortTitle;
            splitUpPlans(uploadPlans);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds or removes the trailing loading row, which getItemCount counts while the flag is set.
     */
    public void setLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only position 0, where the sort row would sit, so the arrow icon updates without
     * redrawing the rest.
     */
    public void updateSortIcon(boolean isShowingPopupWindow) {
        mIsShowingPopupWindow = isShowingPopupWindow;
        notifyItemChanged(0);
    }

    /**
     * Both lists are rebuilt from scratch on every call, and each keeps the relative order of the
     * input.
     */
    private void splitUpPlans(List<Plan> uploadPlans) {
        donePlans.clear();
        unDonePlans.clear();
        if (uploadPlans != null && !uploadPlans.isEmpty()) {
            for (Plan plan : uploadPlans) {
                if (plan.isDone()) {
                    donePlans.add(plan);
                } else {
                    unDonePlans.add(plan);
                }
            }
        }
    }

    public boolean isShowDoneItem() {
        return showDoneItems;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (position < sortLayoutCount) {//Sort view
            type = TYPE_SORT;
        } else if (position < sortLayoutCount + unDonePlans.size()) {//Undone view
            type = TYPE_UNDONE;
        } else if ((position == sortLayoutCount + unDonePlans.size()) && mFinishedCount != 0) {//Show done item view
            type = TYPE_SHOW_DONE;
        } else if (mIsLoading && position == getItemCount() - 1) {//Load more view
            type = TYPE_LOADING;
        } else if (position < getItemCount()) {//Done view
            type = TYPE_DONE;
        } else {//Null view
            // Reached only for positions at or past getItemCount.
            type = TYPE_TEMP;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        if (viewType == TYPE_SORT) {
            v = mInflater.inflate(R.layout.item_plans_sort, parent, false);
            viewHolder = new SortViewHolder(v);
        } else if (viewType == TYPE_UNDONE) {
            v = mInflater.inflate(R.layout.item_plan, parent, false);
            viewHolder = new UnDoneViewHolder(v);
        } else if (viewType == TYPE_SHOW_DONE) {
            v = mInflater.inflate(R.layout.item_show_finish_plans, parent, false);
            viewHolder = new ShowDoneViewHolder(v);
        } else if (viewType == TYPE_DONE) {
            v = mInflater.inflate(R.layout.item_finish_plan, parent, false);
            viewHolder = new DoneViewHolder(v);
        } else if (viewType == TYPE_LOADING) {
            v = mInflater.inflate(R.layout.item_load_more, parent, false);
            viewHolder = new LoadMoreViewHolder(v);
        } else {
            // An empty, layout-less view for positions with no content.
            viewHolder = new TempViewHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SortViewHolder) {
            final SortViewHolder sortViewHolder = (SortViewHolder) holder;
            // Up arrow while the sort popup is open, down arrow otherwise.
            Drawable drawable = mIsShowingPopupWindow ? ContextCompat.getDrawable(mContext, R.drawable.ic_triangle_up) : ContextCompat.getDrawable(mContext, R.drawable.ic_triangle_down);
            sortViewHolder.sortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            sortViewHolder.sortTv.setText(mSortTitle);
            sortViewHolder.sortTv.setOnClickListener((view -> mListener.onSortPlanItems(view)));

        } else if (holder instanceof UnDoneViewHolder) {
            final UnDoneViewHolder unDoneViewHolder = (UnDoneViewHolder) holder;
            // getPlanByPosition returns null for positions outside the undone range, hence the
            // guard below.
            final Plan plan = getPlanByPosition(position);

            if (plan != null) {
                unDoneViewHolder.title.setText(plan.getTitle());
                boolean isVisibility = plan.getDueDate() != null;
                unDoneViewHolder.dueDate.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                unDoneViewHolder.dueDate
                        .setText(DateFormatUtil.suitableDataToString(plan.getDueDate(), mContext, false));
                unDoneViewHolder.done.setOnClickListener(view -> mListener.updatePlanIsDone(view, plan));
            }
            // Listeners are set again on every bind because holders are recycled and must not keep
            // a previous plan.
            unDoneViewHolder.itemView.setOnClickListener(view -> mListener.onItemClick(view, plan));
            unDoneViewHolder.itemView.setOnLongClickListener(v -> {
                mListener.onActiveSort(unDoneViewHolder);
                // The position is read when the press happens, not when the holder was bound, so
                // it matches the row the drag starts from.
                fromPlanPosition = unDoneViewHolder.getAdapterPosition();
                if (plan != null) {
                    fromPlanId = plan.get_id();
                }
                return true;//consume this event
            });

        } else if (holder instanceof ShowDoneViewHolder) {
            final ShowDoneViewHolder showDoneViewHolder = (ShowDoneViewHolder) holder;
            // Fills the count placeholder in the done_plan_counts string with mFinishedCount.
            showDoneViewHolder.doneItemCounts.setText(String.format(mContext.getString(R.string.done_plan_counts), mFinishedCount));
            showDoneViewHolder.doneItemCounts.setOnClickListener(view -> {
                // The flag changes getItemCount at once, but this handler sends no change
                // notification itself; the rows only appear or disappear after a later notify
                // call, such as the one in update.
                showDoneItems = !showDoneItems;
                mListener.loadFinishedPlans();
            });

        } else if (holder instanceof DoneViewHolder) {
            final DoneViewHolder doneViewHolder = (DoneViewHolder) holder;
            final Plan plan = getPlanByPosition(position);
            // Draws a line through the whole title to mark the plan as done.
            SpannableString spannableStr = new SpannableString(plan.getTitle());
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableStr.setSpan(strikethroughSpan, 0, plan.getTitle().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            doneViewHolder.title.setText(spannableStr);
            doneViewHolder.itemView.setOnClickListener(view -> mListener.onItemClick(view, plan));
            doneViewHolder.done.setOnClickListener(view -> {
                mListener.updatePlanIsDone(view, plan);
            });
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mFinishedCount == 0) {
            // With no finished plans there is no header, and an empty undone list gives no rows at
            // all apart from a possible loader.
            itemCount += (unDonePlans.size() == 0) ? 0 : (sortLayoutCount + unDonePlans.size());
        } else {
            if (showDoneItems) {
                itemCount += sortLayoutCount + unDonePlans.size() + showDonePlanCount + donePlans.size();
            } else {
                itemCount += sortLayoutCount + unDonePlans.size() + showDonePlanCount;
            }
        }
        if (mIsLoading) {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * Reverses the layout used by getItemCount. With 3 undone plans, position 5 maps to donePlans
     * index 5 − 3 − 0 − 1 = 1; positions at or past getItemCount return null.
     */
    private Plan getPlanByPosition(int position) {
        Plan plan = null;
        if (position < sortLayoutCount) {
            plan = null;
        } else if (position < unDonePlans.size() + sortLayoutCount) {// 未完成任务
            plan = unDonePlans.get(position - sortLayoutCount);
        } else if (position == unDonePlans.size() + sortLayoutCount) {//已完成任务显示
            plan = null;
        } else if (position < getItemCount()) {
            plan = donePlans.get(position - unDonePlans.size() - sortLayoutCount - showDonePlanCount);
        }
        return plan;
    }

    /**
     * Not static, so it can read fromPlanPosition and fromPlanId and reach mListener when a drag
     * ends.
     */
    class UnDoneViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ImageView done;
        TextView title;
        TextView dueDate;
        View root;

        UnDoneViewHolder(View itemView) {
            super(itemView);
            done = (ImageView) itemView.findViewById(R.id.plan_check_iv);
            title = (TextView) itemView.findViewById(R.id.plan_title);
            dueDate = (TextView) itemView.findViewById(R.id.due_date);
            root = itemView.findViewById(R.id.root);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged.
            root.setBackgroundResource(R.drawable.bg_item_drag);
        }

        @Override
        public void onItemClear() {
            // Removes the drag highlight; a resource id of 0 clears the background.
            root.setBackgroundResource(0);
            // A drop back on the starting position is not reported.
            int dropToPosition = getAdapterPosition();
            if (fromPlanPosition != dropToPosition) {
                mListener.onItemDrop(fromPlanId, dropToPosition);
            }
        }
    }

    private static class SortViewHolder extends RecyclerView.ViewHolder {
        TextView sortTv;

        SortViewHolder(View itemView) {
            super(itemView);
            sortTv = (TextView) itemView.findViewById(R.id.sort_tv);
        }
    }

    private static class ShowDoneViewHolder extends RecyclerView.ViewHolder {

        TextView doneItemCounts;

        ShowDoneViewHolder(View itemView) {
            super(itemView);
            doneItemCounts = (TextView) itemView.findViewById(R.id.show_finish_item);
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

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class TempViewHolder extends RecyclerView.ViewHolder {

        TempViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks through which every row interaction, and each step of a drag, is passed to the
     * screen that owns the list.
     */
    public interface PlanListener {

        void onSortPlanItems(View view);

        void loadFinishedPlans();

        void onItemClick(View view, Plan plan);

        void updatePlanIsDone(View view, final Plan plan);

        void onActiveSort(RecyclerView.ViewHolder holder);

        void onItemMove(int fromPosition, int toPosition);

        void onItemDrop(String fromPlanId, int dropToPosition);
    }
}
