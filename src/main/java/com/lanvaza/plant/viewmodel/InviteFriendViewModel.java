/*
 * Drives the invite-friend screen for one plan group id. onCreate loads the contact list and the
 * plan group together, hands both to OnDataLoadedListener and sets isEmptyData from the contacts.
 * prepareDataForShare fetches the unfinished plans and the current user, caches them in fields and
 * reuses them once both are set. sendInvitation posts the chosen user ids and reports success
 * through the same listener.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableBoolean;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class InviteFriendViewModel extends BaseViewModel {
    private static final String TAG = InviteFriendViewModel.class.getSimpleName();

    /**
     * Starts true and stays true when the loaded contact list is null or empty, so the empty state
     * shows.
     */
    public ObservableBoolean isEmptyData;

    private PlanGroupLogic mPlanGroupLogic;
    private ContactLogic mContactLogic;
    private AppCompatActivity mContext;
    private OnDataLoadedListener mListener;
    private PlantUserLogic mPlantUserLogic;

    private String mPlanGroupId;
    private List<Contact> mContacts;
    private PlanGroup mPlanGroup;
    private List<Plan> mPlans;
    private PlantUser mUser;

    public InviteFriendViewModel(AppCompatActivity context, OnDataLoadedListener listener, String planGroupId) {
        this.mContext = context;
        this.mListener = listener;
        this.mPlanGroupId = planGroupId;
        mPlanGroupLogic = new PlanGroupLogic();
        mContactLogic = new ContactLogic();
        mPlantUserLogic = new PlantUserLogic();
        isEmptyData = new ObservableBoolean(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    /**
     * The cached path needs both plans and user. mPlanGroup comes from initData and is passed as
     * it is, so it is null if that load has not finished.
     */
    public void prepareDataForShare() {
        if (mPlans != null && mUser != null) {
            mListener.onWeChatDataPrepared(mPlanGroup, mPlans, mUser);
        }
        else {
            // results are kept in fields; the zipped value itself is unused
            Observable.zip(mPlanGroupLogic.getUnFinishedPlans(mPlanGroupId),
                    mPlantUserLogic.getUserMe(), (plans, user) -> {
                        mPlans = plans;
                        mUser = user;
                        return null;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        Logger.e(TAG, throwable.getCause(), throwable);
                    })
                    .doOnNext(unUsed -> mListener.onWeChatDataPrepared(mPlanGroup, mPlans, mUser))
                    .subscribe(new EmptyObserver());
        }
    }

    private void initData() {
        // The zip function runs before observeOn, so the fields and isEmptyData are written on the
        // thread the sources emit on; only the listener call moves to the main thread.
        Observable.zip(mContactLogic.getContactList(), mPlanGroupLogic.getPlanGroupById(mPlanGroupId), (contacts, planGroup) -> {
            mContacts = contacts;
            mPlanGroup = planGroup;
            isEmptyData.set(mContacts == null || mContacts.isEmpty());
            return null;
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unUsed -> mListener.onContactsLoaded(mContacts, mPlanGroup))
                .subscribe(new EmptyObserver());
    }

    public void sendInvitation(List<String> userIds) {
        // A null or empty selection sends no request and produces no callback.
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        mPlanGroupLogic.sendPlanGroupInvitation(mPlanGroupId, userIds)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(unUsed -> mListener.sendInvitationSuc())
                .subscribe(new EmptyObserver());
    }

    /**
     * Close tap: finishes the hosting activity.
     */
    public void onCross(View view) {
        mContext.finish();
    }

    public interface OnDataLoadedListener {
        void onContactsLoaded(List<Contact> contacts, PlanGroup planGroup);
        void onWeChatDataPrepared(PlanGroup planGroup, List<Plan> plans, PlantUser user);
        void sendInvitationSuc();
    }
}
