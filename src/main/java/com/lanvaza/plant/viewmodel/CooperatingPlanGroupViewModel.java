/*
 * Loads one page of plan groups shared with a given contact when created and hands them to the
 * listener on the Android main thread. It advances the page counter when that page was full.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CooperatingPlanGroupViewModel extends BaseViewModel {

    private final static String TAG = CooperatingPlanGroupViewModel.class.getSimpleName();
    private String mContactId;

    private CoPlanGroupListener mListener;
    private ContactLogic mContactLogic;
    /**
     * Page numbers start at 1. A first result of LIMIT or more groups moves this to 2; a shorter
     * one leaves it at 1.
     */
    private int mPage = 1;

    public CooperatingPlanGroupViewModel(String mContactId, CoPlanGroupListener mListener) {
        this.mContactId = mContactId;
        this.mListener = mListener;
        mContactLogic = new ContactLogic();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    private void initData() {
        mContactLogic.getCooperatingPlanGroups(mContactId, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(planGroups -> {
                    // a full page of 30 means another page may follow
                    if (planGroups.size() >= ContactLogic.LIMIT) mPage++;
                    mListener.onCoPlanGroupsLoaded(planGroups);
                })
                .subscribe(new EmptyObserver());
    }

    public interface CoPlanGroupListener {
        void onCoPlanGroupsLoaded(List<PlanGroup> planGroups);
    }

}
