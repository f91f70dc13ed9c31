/*
 * Backs a bottom-sheet confirmation dialog for one plan group. On construction it checks the
 * current user's rights over that group and fills the bound title and button text. On confirm it
 * posts a delete or leave event on the shared bus, then dismisses the sheet. The permission object
 * is built once in the constructor and checked again on click, so the title and the action come
 * from the same checks.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.DeletePlanGroupEvent;
import com.lanvaza.plant.common.event.LeavePlanGroupEvent;
import com.lanvaza.plant.common.permission.PlanGroupPermission;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

public class PlanGroupActionViewModel extends BaseViewModel {

    /**
     * Bound by the dialog layout and filled once by updatePermission.
     */
    public ObservableField<String> dialogTitleObservable;
    public ObservableField<String> actionNameObservable;

    private BottomSheetDialogFragment mContext;
    private PlanGroup mPlanGroup;
    private PlanGroupPermission mPlanGroupPermission;

    public PlanGroupActionViewModel(BottomSheetDialogFragment context, PlanGroup planGroup) {
        mContext = context;

        dialogTitleObservable = new ObservableField<>();
        actionNameObservable = new ObservableField<>();

        mPlanGroup = planGroup;
        mPlanGroupPermission = new PlanGroupPermission(getUserId());
        // The group is set before updatePermission runs, so the checks below apply to this group.
        mPlanGroupPermission.setPlanGroup(mPlanGroup);

        updatePermission();
    }

    private void updatePermission() {
        // The title stays empty when the user may neither delete nor leave.
        String dialogTitle = "";
        // Delete is checked first, so a user allowed both gets the delete title. The group's title
        // fills the chosen string's format placeholder.
        if (mPlanGroupPermission.canPlanGroupDel()) {
            dialogTitle = String.format(mContext.getString(R.string.action_delete_dialog_title), mPlanGroup.getTitle());
        } else if (mPlanGroupPermission.canPlanGroupLeave()) {
            dialogTitle = String.format(mContext.getString(R.string.leave_plan_group_dialog_title), mPlanGroup.getTitle());
        }

        // The button text is the same confirm string whichever action applies.
        String actionNameText = mContext.getString(R.string.action_confirm);

        dialogTitleObservable.set(dialogTitle);
        actionNameObservable.set(actionNameText);
    }

    public void onPositiveTextClick(View view) {
        // Unlike the title logic, these are two independent ifs, so a user allowed both would post
        // both events.
        if (mPlanGroupPermission.canPlanGroupDel()) {
            // Only the delete path records an analytics event; leaving posts its event without
            // tracking.
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                    .putProps(R.string.a_eprop_type, R.string.a_type_list)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_delete_content);
            BusProvider.getInstance().post(new DeletePlanGroupEvent());
        }
        if (mPlanGroupPermission.canPlanGroupLeave()) {
            BusProvider.getInstance().post(new LeavePlanGroupEvent());
        }
        // Runs in every case, even when neither permission holds and nothing was posted.
        mContext.dismiss();
    }

    public void onCancelTextClick(View view) {
        mContext.dismiss();
    }
}
