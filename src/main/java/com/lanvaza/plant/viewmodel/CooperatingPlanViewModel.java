/*
 * Builds the list of plans shared with a contact in two stages. On create it loads the unfinished
 * plans; each call to loadCooperatingFinishedPlans then appends the next page of finished plans to
 * the same list. Both stages report the whole accumulated list to the listener on the main thread.
 * onChangePlan edits plans in that list in place and reports it again.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CooperatingPlanViewModel extends BaseViewModel {

    private static final String TAG = CooperatingPlanViewModel.class.getSimpleName();

    private String mContactId;
    /**
     * Finished-plan total as given by the caller. It is not recomputed from loaded pages and is
     * only adjusted by done-state changes in onChangePlan.
     */
    private int mFinishedCount;
    private int mPage = 1;
    private boolean hasMore = true;
    /**
     * True while a finished-plans request is in flight, so repeated calls return early instead of
     * starting overlapping requests.
     */
    private boolean mLoadingFinished;

    private ContactLogic mContactLogic;
    private CoPlanListener mListener;
    private PlanLogic mPlanLogic;
    /**
     * Single list holding the unfinished plans followed by finished pages in load order; the same
     * instance is passed to the listener every time.
     */
    private List<Plan> mTotalPlans;

    public CooperatingPlanViewModel(String contactId, int finishedCount, CoPlanListener listener) {
        mContactId = contactId;
        mListener = listener;
        mFinishedCount = finishedCount;
        mContactLogic = new ContactLogic();
        mPlanLogic = new PlanLogic();
        mTotalPlans = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    private void initData() {
        mContactLogic.getCooperatingUnFinishPlans(mContactId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(plans -> {
                    mTotalPlans.addAll(plans);
                    mListener.onInitialDataLoaded(mTotalPlans, mFinishedCount);
                }).subscribe(new EmptyObserver());
    }

    public void loadCooperatingFinishedPlans() {
        if (mLoadingFinished) return;
        if (hasMore) {
            // Example: page 1 returning exactly LIMIT plans sets mPage to 2 and keeps hasMore. A
            // later page of fewer plans, including zero, sets hasMore false, so later calls skip
            // the request and just report the current list.
            mContactLogic.getCooperatingFinishedPlans(mContactId, mPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> mLoadingFinished = true)
                    .doOnTerminate(() -> mLoadingFinished = false)
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .doOnNext(plans -> {
                        // only a full page of 30 means more finished plans may follow
                        if (plans.size() == ContactLogic.LIMIT) {
                            hasMore = true;
                            mPage++;
                        } else hasMore = false;
                        mTotalPlans.addAll(plans);
                        mListener.onFinishedDataLoaded(mTotalPlans);
                    })
                    .subscribe(new EmptyObserver());
        } else mListener.onFinishedDataLoaded(mTotalPlans);
    }

    public void updatePlanIsDone(Plan mPlan) {
        UpdatePlanIsDoneReq req = new UpdatePlanIsDoneReq();
        // Requests the opposite of the current done flag. The local plan and mFinishedCount are
        // not changed here; only onChangePlan in this class updates them.
        req.setDone(!mPlan.isDone());
        mPlanLogic.updatePlanIsDone(mPlan.get_id(), req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver());
    }

    /**
     * Merges a pushed change into the plan of this list that it names, as the group screen does,
     * and shows the list again. Changes to plans not in the list are ignored.
     */
    public void onChangePlan(String planId, Plan changePlan, int changePlanType) {
        for (Plan plan : mTotalPlans) {
            if (plan.get_id().equals(planId)) {
                switch (changePlanType) {
                    case ChangePlanEvent.TYPE_CHANGE_DUE_DATE:
                        plan.setDueDate(changePlan.getDueDate());
                        break;
                    case ChangePlanEvent.TYPE_CHANGE_TITLE:
                        plan.setTitle(changePlan.getTitle());
                        break;
                    case ChangePlanEvent.TYPE_CHANGE_IS_DONE:
                        plan.setDone(changePlan.isDone());
                        // The count follows the new flag, e.g. marking a plan done takes 4
                        // finished to 5, and undoing it takes 5 back to 4.
                        mFinishedCount += plan.isDone() ? 1 : -1;
                        break;
                    default:
                        break;
                }
                // Reached for any change type, including unknown ones, and the loop stops at the
                // first plan whose id matches.
                mListener.onInitialDataLoaded(mTotalPlans, mFinishedCount);
                return;
            }
        }
    }

    public interface CoPlanListener {
        void onInitialDataLoaded(List<Plan> plans, int finishCount);

        void onFinishedDataLoaded(List<Plan> plans);
    }
}
