/*
 * Backs the bottom-sheet menu for a single plan, showing delete and leave options according to a
 * PlanPermission built from the current user, the plan and its group. Both options start GONE, and
 * onCreate reveals each allowed one independently, so both, either or neither can show. Each click
 * opens a PlanActionFragment of the matching type and dismisses the sheet.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableInt;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.common.permission.PlanPermission;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.fragment.PlanActionFragment;

public class PlanMenuViewModel extends BaseViewModel {
    private BottomSheetDialogFragment mContext;
    private Plan mPlan;
    private PlanGroup mPlanGroup;
    public ObservableInt deleteVisibilityObservable;
    public ObservableInt leaveVisibilityObservable;
    private PlanActionFragment mPlanActionFragment;
    private PlanPermission mPlanPermission;

    public PlanMenuViewModel(BottomSheetDialogFragment context, PlanGroup planGroup, Plan plan) {
        this.mContext = context;
        this.mPlanGroup = planGroup;
        this.mPlan = plan;
        this.deleteVisibilityObservable = new ObservableInt(View.GONE);
        this.leaveVisibilityObservable = new ObservableInt(View.GONE);
        mPlanPermission = new PlanPermission(getUserId());
        mPlanPermission.setPlan(plan);
        mPlanPermission.setPlanGroup(planGroup);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The checks run in onCreate rather than the constructor, so both options stay hidden
        // until that lifecycle call.
        if (mPlanPermission.canPlanDel()) {
            deleteVisibilityObservable.set(View.VISIBLE);
        }

        if (mPlanPermission.canPlanLeave()) {
            leaveVisibilityObservable.set(View.VISIBLE);
        }
    }

    public void onDeleteClick(View view) {
        // mPlanActionFragment is shared with onLeaveClick and built only once, so it keeps the
        // type of whichever click created it. The isAdded check stops a second show of a fragment
        // already on screen.
        if (mPlanActionFragment == null) {
            mPlanActionFragment = PlanActionFragment.newInstance(mPlan, PlanActionFragment.TYPE_DELETE_PLAN);
        }
        if (!mPlanActionFragment.isAdded()) {
            // The fragment is shown on the manager this sheet belongs to, not on a child manager,
            // so it is not removed along with the sheet dismissed next.
            mPlanActionFragment.show(mContext.getFragmentManager(), mPlanActionFragment.getTag());
        }

        mContext.dismiss();
    }

    public void onLeaveClick(View view) {
        if (mPlanActionFragment == null) {
            mPlanActionFragment = PlanActionFragment.newInstance(mPlan, PlanActionFragment.TYPE_LEAVE_PLAN);
        }
        if (!mPlanActionFragment.isAdded()) {
            mPlanActionFragment.show(mContext.getFragmentManager(), mPlanActionFragment.getTag());
        }

        mContext.dismiss();
    }

    public void onCancelTextClick(View view) {
        mContext.dismiss();
    }
}
