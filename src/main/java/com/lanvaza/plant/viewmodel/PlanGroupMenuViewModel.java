/*
 * Drives the bottom-sheet menu for a plan group through data-bound fields and click handlers. The
 * constructor builds a PlanGroupPermission from the current user id and the group, then sets the
 * single action label once. The share, action and cancel handlers each end by dismissing the sheet
 * held in mContext. Sharing first fetches the current user asynchronously and dismisses only after
 * that user arrives, while the action handler opens a separate PlanGroupActionFragment before
 * dismissing.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.plant.common.permission.PlanGroupPermission;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.view.fragment.PlanGroupActionFragment;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PlanGroupMenuViewModel extends BaseViewModel {
    private static final String TAG = PlanGroupMenuViewModel.class.getSimpleName();
    private BottomSheetDialogFragment mContext;
    private PlanGroup mPlanGroup;
    private List<Plan> mPlans;
    private PlantUserLogic mPlantUserLogic;
    private PlanGroupPermission mPlanGroupPermission;
    private PlanGroupActionFragment planGroupActionFragment;

    public ObservableField<String> actionNameObservable;
    /**
     * Starts as View.GONE and stays hidden unless updatePermission finds an allowed action.
     */
    public ObservableInt actionNameVisibility;

    public PlanGroupMenuViewModel(BottomSheetDialogFragment context, PlanGroup planGroup, List<Plan> plans) {
        mPlanGroup = planGroup;
        mContext = context;
        mPlans = plans;
        mPlantUserLogic = new PlantUserLogic();
        mPlanGroupPermission = new PlanGroupPermission(getUserId());
        mPlanGroupPermission.setPlanGroup(planGroup);
        actionNameObservable = new ObservableField<>();
        actionNameVisibility = new ObservableInt(View.GONE);
        updatePermission();
    }

    /**
     * Delete is checked before leave, so a user allowed both sees only the delete label; if
     * neither is allowed, the fields keep GONE and a null label. It runs only from the
     * constructor, so the label is not refreshed later.
     */
    private void updatePermission() {
        if (mPlanGroupPermission.canPlanGroupDel()) {
            actionNameVisibility.set(View.VISIBLE);
            actionNameObservable.set(mContext.getString(R.string.action_delete_plan_group));
        } else if (mPlanGroupPermission.canPlanGroupLeave()) {
            actionNameVisibility.set(View.VISIBLE);
            actionNameObservable.set(mContext.getString(R.string.action_leave_plan_group));
        }
    }


    public void onSharePlanGroup(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                .putProps(R.string.a_eprop_control, R.string.a_control_share_list)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_share_content);

        // Results are moved to the main thread because the invite and the dismiss touch the
        // activity and the dialog. On error the throwable is only logged and the sheet stays open.
        mPlantUserLogic.getUserMe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(new Action1<PlantUser>() {
                    @Override
                    public void call(PlantUser user) {
                        WXAgent.getInstance().inviteMemberByWX(mContext.getActivity(), user, mPlanGroup, mPlans);
                        mContext.dismiss();
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    public void onActionClick(View view) {
        if (mPlanGroup == null) {
            mContext.dismiss();
        } else {
            // The fragment is created lazily and cached, so repeated clicks reuse one instance;
            // the isAdded check keeps it from being shown twice.
            if (planGroupActionFragment == null) {
                planGroupActionFragment = PlanGroupActionFragment.newInstance(mPlanGroup);
            }
            if (!planGroupActionFragment.isAdded()) {
                // The activity's fragment manager is used so the new dialog is not owned by this
                // sheet, which is dismissed right after.
                planGroupActionFragment.show(mContext.getActivity().getSupportFragmentManager(), planGroupActionFragment.getTag());
            }

            mContext.dismiss();
        }

    }

    public void onCancelTextClick(View view) {
        mContext.dismiss();
    }
}
