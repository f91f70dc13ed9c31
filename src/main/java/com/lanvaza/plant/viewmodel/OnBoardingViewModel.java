/*
 * Runs an onboarding screen where the user picks one of four categories and then creates an
 * onboarding plan group. The four selection handlers store an index from 0 to 3 in
 * mSelectedPositionObservable and set mBtnStateObservable to true. onClickBeginView sends that
 * index as a string and opens the new group's detail screen for a result. onActivityResult moves
 * on to MainActivity when that screen returns OK. Skipping creates a group with a null argument
 * and goes straight to MainActivity.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanvaza.plant.agent.PlantPushAgent;
import com.lanvaza.plant.agent.SnapperAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class OnBoardingViewModel extends BaseViewModel {
    private static final String TAG = OnBoardingViewModel.class.getSimpleName();
    /**
     * Ties the startActivityForResult call in onClickBeginView to the check in onActivityResult.
     */
    private static final int CODE_DETAIL = 3012;
    private PlanGroupLogic mPlanGroupLogic;
    private Fragment mContext;
    public ObservableInt mSelectedPositionObservable;
    public ObservableBoolean mBtnStateObservable;

    public OnBoardingViewModel(final Fragment context) {
        this.mContext = context;
        mPlanGroupLogic = new PlanGroupLogic();
        // -1 means nothing is selected yet. The boolean starts false and is only ever set to true,
        // by a selection.
        mSelectedPositionObservable = new ObservableInt(-1);
        mBtnStateObservable = new ObservableBoolean(false);
    }

    public void onClickTravelPlanView(View view) {
        mSelectedPositionObservable.set(0);
        mBtnStateObservable.set(true);
    }

    public void onClickLivingShoppingView(View view) {
        mSelectedPositionObservable.set(1);
        mBtnStateObservable.set(true);
    }

    public void onClickWorkPlanView(View view) {
        mSelectedPositionObservable.set(2);
        mBtnStateObservable.set(true);
    }

    public void onClickPersonalArrangementView(View view) {
        mSelectedPositionObservable.set(3);
        mBtnStateObservable.set(true);
    }

    public void onClickBeginView(View view) {
        // Disabled so repeated taps cannot start more create requests, and nothing here enables it
        // again.
        view.setEnabled(false);
        // The index goes out as a string, so picking the work plan view sends "2". With no
        // selection it would send "-1".
        mPlanGroupLogic.createOnBoardingPlanGroup(mSelectedPositionObservable.get() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(TAG, throwable.getCause(), throwable);
                    // creating the on-boarding plan group failed, go on to the main screen
                    Intent intent = new Intent(mContext.getActivity(), MainActivity.class);
                    mContext.startActivity(intent);
                })
                .doOnNext(planGroup -> {
                    // These agent calls and the detail navigation run only after a group was
                    // created.
                    PlantPushAgent.enableMiPush();
                    SnapperAgent.open();
                    Intent intent = new Intent(mContext.getActivity(), PlanGroupDetailActivity.class);
                    intent.putExtra("plan_group_id_extra", planGroup.get_id());
                    intent.putExtra("is_on_boarding_extra", true);
                    // Started for a result so that onActivityResult can forward to MainActivity
                    // once the detail screen finishes.
                    mContext.startActivityForResult(intent, CODE_DETAIL);
                }).subscribe(new EmptyObserver<>());
    }

    public void onClickSkipView(View view) {
        // Passes null as the category. On failure the error is only logged and the user stays on
        // this screen.
        mPlanGroupLogic.createOnBoardingPlanGroup(null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(planGroup -> {
                    Intent intent = new Intent(mContext.getActivity(), MainActivity.class);
                    mContext.startActivity(intent);
                }).subscribe(new EmptyObserver<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as a cancel, leaves the user on the onboarding
        // screen.
        if (requestCode == CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(mContext.getActivity(), MainActivity.class);
            mContext.startActivity(intent);
        }
    }
}
