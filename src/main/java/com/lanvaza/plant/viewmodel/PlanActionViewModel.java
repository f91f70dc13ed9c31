/*
 * Backs a bottom-sheet dialog that confirms either deleting or leaving a plan, with the choice
 * fixed by the type passed in. onCreate fills the title and confirm-button text. The confirm
 * handler records an analytics event, posts the matching event on the shared bus and dismisses the
 * sheet. Cancel only dismisses it.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.DeletePlanEvent;
import com.lanvaza.plant.common.event.LeavePlanEvent;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

public class PlanActionViewModel extends BaseViewModel {

    private BottomSheetDialogFragment mContext;

    private Plan mPlan;

    /**
     * Only 0 and 1 have meaning; any other value gives an empty title and a confirm button that
     * just dismisses.
     */
    private int mType;

    public ObservableField<String> dialogTitleObservable;

    public ObservableField<String> actionNameObservable;

    public PlanActionViewModel(BottomSheetDialogFragment context, Plan plan, int type) {
        this.mContext = context;
        this.mPlan = plan;
        this.mType = type;
        dialogTitleObservable = new ObservableField<>();
        actionNameObservable = new ObservableField<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to empty so that an unknown type shows a blank title instead of null.
        String dialogTitle = "";
        // type 0: delete plan, type 1: leave plan
        if (mType == 0) {
            // The plan's title is inserted into the format string of the delete prompt.
            dialogTitle = String.format(mContext.getString(R.string.action_delete_dialog_title), mPlan.getTitle());
        } else if (mType == 1) {
            dialogTitle = mContext.getString(R.string.leave_plan_dialog_title);
        }
        // Both types use the same confirm label.
        String actionName = mContext.getString(R.string.action_confirm);
        dialogTitleObservable.set(dialogTitle);
        actionNameObservable.set(actionName);
    }

    public void onPositiveTextClick(View view) {
        if (mType == 0) {
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                    .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_delete_content);
            // The event carries no plan data, so subscribers must know from their own state which
            // plan is affected.
            BusProvider.getInstance().post(new DeletePlanEvent());
        }
        if (mType == 1) {
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                    .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .putProps(R.string.a_eprop_control, R.string.a_control_quit)
                    .trackEvent(R.string.a_event_quited_plan);
            BusProvider.getInstance().post(new LeavePlanEvent());
        }
        // Dismisses in every case, after any event has been posted.
        mContext.dismiss();
    }

    public void onCancelTextClick(View view) {
        // Posts no event and records no analytics.
        mContext.dismiss();
    }
}
