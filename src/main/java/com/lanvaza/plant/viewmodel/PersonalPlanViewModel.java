/*
 * Loads a contact's plans for a screen and reports them through a listener. On create it fetches
 * the unfinished plans, and each later call to loadPersonalFinishedPlans fetches the next page of
 * finished plans. Both fetches append to one shared list, so every callback receives the running
 * total rather than just the new batch. Results are observed on the Android main thread, and
 * errors are only logged.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PersonalPlanViewModel extends BaseViewModel {
    private static final String TAG = PersonalPlanViewModel.class.getSimpleName();
    private ContactLogic mContactLogic;
    private PlanLogic mPlanLogic;
    private PersonalPlanListener mListener;
    private String mContactId;
    /**
     * Page numbering starts at 1 and advances only after a full page arrives.
     */
    private int mPage = 1;
    private int mFinishedCount;
    private boolean hasMore = true;
    /**
     * Set on subscribe and cleared on terminate (completion or error), so a call made while a page
     * is in flight is dropped instead of requesting the same page twice.
     */
    private boolean mLoadingFinished;
    private List<Plan> mTotalPlans;

    public PersonalPlanViewModel(String contactId, int mFinishedCount, PersonalPlanListener listener) {
        mContactId = contactId;
        mListener = listener;
        this.mFinishedCount = mFinishedCount;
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
        mContactLogic.getPersonalUnFinishPlans(mContactId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(plans -> {
                    // Appends rather than replaces, so running this again would duplicate entries
                    // in the shared list.
                    mTotalPlans.addAll(plans);
                    mListener.onInitialDataLoaded(mTotalPlans, mFinishedCount);
                })
                .subscribe(new EmptyObserver<>());
    }


    public void loadPersonalFinishedPlans() {
        if (mLoadingFinished) return;
        if (hasMore)
            mContactLogic.getPersonalFinishedPlans(mContactId, mPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> mLoadingFinished = true)
                    .doOnTerminate(() -> mLoadingFinished = false)
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .doOnNext(plans -> {
                        // a full page of 30 means further pages may follow
                        if (plans.size() == ContactLogic.LIMIT) {
                            hasMore = true;
                            // For example, if page 1 returns LIMIT items, the next call asks for
                            // page 2. A shorter page clears hasMore, and later calls just re-send
                            // the current list.
                            mPage++;
                        } else hasMore = false;
                        mTotalPlans.addAll(plans);
                        mListener.onFinishedDataLoaded(mTotalPlans);
                    })
                    .subscribe(new EmptyObserver<>());
        else
            mListener.onFinishedDataLoaded(mTotalPlans);

    }

    public void updatePlanIsDone(Plan mPlan) {
        UpdatePlanIsDoneReq req = new UpdatePlanIsDoneReq();
        // Requests the opposite of the plan's current state, but mPlan itself is not modified
        // here.
        req.setDone(!mPlan.isDone());
        mPlanLogic.updatePlanIsDone(mPlan.get_id(), req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver<>());
    }

    public interface PersonalPlanListener {
        void onInitialDataLoaded(List<Plan> unFinishedPlans, int finishedCount);

        void onFinishedDataLoaded(List<Plan> finishedPlans);
    }
}
