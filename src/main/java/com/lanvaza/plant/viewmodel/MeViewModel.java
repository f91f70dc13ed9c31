/*
 * Keeps the signed-in user's upcoming plans and full plan list for the "me" screen, and counts the
 * unread comments on them, pushing both to an OnDataLoadedListener. onRefresh fetches the two
 * lists together and then calls showPlans, which sorts, toggles the placeholder, hands the lists
 * over and then reports the sort icon with the summed unread badge. Message, plan and group events
 * change the two lists and the unread map in place and then re-run showPlans or just the icon
 * report. The sort flag decides both which query onRefresh uses and how showPlans orders and
 * titles the list.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.databinding.ObservableInt;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.DecreaseMeBadgeEvent;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * My plans: the next ones, and all of them sorted by due date or by last update. It counts the
 * comments others post on my plans until I open the plan.
 */
public class MeViewModel extends BaseViewModel {
    private static final String TAG = MeViewModel.class.getSimpleName();

    /**
     * Becomes VISIBLE only when both the next-plans and the all-plans lists are empty.
     */
    public ObservableInt placeHolderVisibility = new ObservableInt(View.GONE);

    private final OnDataLoadedListener mListener;
    private final Activity mContext;
    private final PlanLogic mPlanLogic = new PlanLogic();
    private final List<Plan> mNextPlans = new ArrayList<>();
    private final List<Plan> mPlans = new ArrayList<>();
    /**
     * Plan id to the number of comments by other users since that plan was last opened; the
     * values' sum is the badge passed to updateSortIcon.
     */
    private final Map<String, Integer> mUnreadCounts = new HashMap<>();
    private boolean mSortByDueDate = true;
    /**
     * Remembered so that badge updates redraw the arrow in whatever direction the popup last set.
     */
    private boolean mSortClosed = true;

    public MeViewModel(OnDataLoadedListener listener, Activity context) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public void onCreate() {
        onRefresh();
    }

    public void onRefresh() {
        // zip emits only once both queries have answered, and the combiner replaces both lists in
        // one step; if either query fails, the error is only logged and the old lists stay on
        // screen.
        Observable.zip(mPlanLogic.getMyNextPlans(), mSortByDueDate ? mPlanLogic.getMyPlansByDueDate()
                : mPlanLogic.getMyPlansByUpdated(), (next, plans) -> {
            mNextPlans.clear();
            mNextPlans.addAll(next);
            mPlans.clear();
            mPlans.addAll(plans);
            return plans;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, "load my plans failed", throwable))
                .doOnNext(plans -> showPlans())
                .subscribe(new EmptyObserver<>());
    }

    private void showPlans() {
        if (mSortByDueDate) {
            // Sorting here too, not just in the query, keeps plans that onAddNewPlan appended at
            // the end in the right order.
            mPlanLogic.sortPlanByDueDate(mPlans);
        } else {
            mPlanLogic.sortPlanByUpdate(mPlans);
        }
        placeHolderVisibility.set(mNextPlans.isEmpty() && mPlans.isEmpty() ? View.VISIBLE : View.GONE);
        mListener.onPlansLoaded(mNextPlans, mPlans,
                mContext.getString(mSortByDueDate ? R.string.sort_by_due_date : R.string.sort_by_create_date));
        prepareGetSortIcon(mSortClosed);
    }

    /**
     * The sort row's arrow points down while the sort popup is closed.
     */
    public void prepareGetSortIcon(boolean isClosed) {
        mSortClosed = isClosed;
        // Totals all plans' unread counts, e.g. {a: 2, b: 1} gives a badge of 3.
        int unread = 0;
        for (int count : mUnreadCounts.values()) {
            unread += count;
        }
        mListener.updateSortIcon(isClosed ? R.drawable.ic_triangle_down : R.drawable.ic_triangle_up, unread);
    }

    public void sortPlanByDueDate() {
        mSortByDueDate = true;
        showPlans();
    }

    public void sortPlanByUpdated() {
        mSortByDueDate = false;
        showPlans();
    }

    public void onReceiveNewMessage(Message message) {
        Plan plan = message.getDisplay() == null || message.getDisplay().getEntities() == null
                ? null : message.getDisplay().getEntities().getPlan();
        // A message counts only if it carries a plan, was posted by someone else and concerns a
        // plan already in the full list; any missing display or entities drop it.
        if (plan != null && !getUserId().equals(message.get_creatorId()) && contains(mPlans, plan.get_id())) {
            Integer count = mUnreadCounts.get(plan.get_id());
            // The first message for a plan stores 1, and each later one adds 1.
            mUnreadCounts.put(plan.get_id(), count == null ? 1 : count + 1);
            prepareGetSortIcon(mSortClosed);
        }
    }

    public void onAddNewPlan(Plan plan) {
        if (plan.getParticipants() != null && plan.getParticipants().contains(getUserId())
                && !contains(mPlans, plan.get_id())) {
            mPlans.add(plan);
            showPlans();
        }
    }

    public void removePlan(String planId) {
        // The non-short-circuit | runs both removals; with || a plan found among the next plans
        // would stay in the full list.
        boolean removed = remove(mNextPlans, planId) | remove(mPlans, planId);
        Integer unread = mUnreadCounts.remove(planId);
        if (unread != null) {
            // The plan's unread comments leave the badge with it, so the posted event takes that
            // many off elsewhere.
            BusProvider.getInstance().post(new DecreaseMeBadgeEvent(unread));
        }
        if (removed) {
            showPlans();
        }
    }

    /**
     * A plan's participants changed: the list drops a plan I left and gains one I was added to.
     */
    public void onChangePlan(String planId, Plan plan, int changePlanType) {
        if (changePlanType == ChangePlanEvent.TYPE_CHANGE_PARTICIPANTS && plan.getParticipants() != null) {
            if (!plan.getParticipants().contains(getUserId())) {
                removePlan(planId);
            } else if (!contains(mPlans, planId)) {
                onRefresh();
            }
        }
    }

    /**
     * The plan was opened, so its comments count as read.
     */
    public void onClearBadge(String planId) {
        Integer unread = mUnreadCounts.remove(planId);
        if (unread != null) {
            BusProvider.getInstance().post(new DecreaseMeBadgeEvent(unread));
            prepareGetSortIcon(mSortClosed);
        }
    }

    public void updatePlanIsDone(Plan plan) {
        UpdatePlanIsDoneReq req = new UpdatePlanIsDoneReq();
        // The request asks for the opposite of the plan's current state; the lists change only
        // once the server's answer comes back.
        req.setDone(!plan.isDone());
        mPlanLogic.updatePlanIsDone(plan.get_id(), req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, "update plan failed", throwable))
                .doOnNext(updated -> {
                    // The plan may stand in both lists as two objects: the full list shows the
                    // answer, and a finished plan is no longer among the next ones.
                    for (Plan mine : mPlans) {
                        if (mine.get_id().equals(plan.get_id())) {
                            mine.setDone(updated.isDone());
                        }
                    }
                    if (updated.isDone()) {
                        // A plan marked not done again is not put back among the next plans until
                        // the next refresh.
                        remove(mNextPlans, plan.get_id());
                    }
                    showPlans();
                })
                .subscribe(new EmptyObserver<>());
    }

    private static boolean contains(List<Plan> plans, String planId) {
        for (Plan plan : plans) {
            if (plan.get_id().equals(planId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every plan with this id, not just the first, and reports whether any was found.
     */
    private static boolean remove(List<Plan> plans, String planId) {
        boolean removed = false;
        for (Iterator<Plan> iterator = plans.iterator(); iterator.hasNext(); ) {
            if (iterator.next().get_id().equals(planId)) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public interface OnDataLoadedListener {
        void onPlansLoaded(List<Plan> nextPlans, List<Plan> plans, String sortTitle);

        void updateSortIcon(int sortIconRes, int badgeCount);
    }
}
