/*
 * Backs a bottom-sheet dialog for adding a plan. It loads the plan groups when the view model is
 * created and settles which group is selected. It lets the user set or clear a due date, and it
 * submits a create request when the keyboard's done action fires. The selected group id starts
 * from the constructor argument or the default group id. It is corrected against the loaded list
 * and can later be replaced through updateSelectPlanGroupId. The due date and the selected id are
 * kept in fields that createPlan reads. Results reach the UI through the observable fields for
 * data binding and through the OnDataLoadedListener callback.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.utils.DatePickerUtil;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.view.fragment.SelectPlanGroupFragment;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class GlobalCreatePlanViewModel extends BaseViewModel {
    private static final String TAG = GlobalCreatePlanViewModel.class.getSimpleName();

    private String mSelectedPlanGroupId;
    private List<PlanGroup> mPlanGroups;

    private PlanLogic mPlanLogic;
    private PlanGroupLogic mPlanGroupLogic;
    private OnDataLoadedListener mListener;
    private BottomSheetDialogFragment mContext;
    private SelectPlanGroupFragment selectPlanGroupFragment;
    private Calendar dueDate;

    public ObservableBoolean isDateSet;
    public ObservableBoolean isShowPlaceholder;
    public ObservableField<String> dateStr;
    public ObservableField<String> mSelectedPlanGroupTitle;

    public GlobalCreatePlanViewModel(BottomSheetDialogFragment context, OnDataLoadedListener listener, String planGroupId) {
        mContext = context;
        mListener = listener;
        mPlanGroups = new ArrayList<>();
        isDateSet = new ObservableBoolean(false);
        isShowPlaceholder = new ObservableBoolean();
        dateStr = new ObservableField<>();
        mPlanLogic = new PlanLogic();
        mPlanGroupLogic = new PlanGroupLogic();
        mSelectedPlanGroupTitle = new ObservableField<>();

        mSelectedPlanGroupId = planGroupId;
        // An empty id passed in falls back to the default group id, so the lookup in
        // getAllPlanGroups has an id to match.
        if (StringUtil.isEmpty(mSelectedPlanGroupId)) {
            mSelectedPlanGroupId = mPlanGroupLogic.getDefaultPlanGroupId();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this load emits, mPlanGroups is the empty list made in the constructor and the
        // title field stays unset.
        getAllPlanGroups();
    }

    private void getAllPlanGroups() {
        mPlanGroupLogic.getPlanGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(o -> {
                    List<PlanGroup> planGroups = o;
                    // A non-empty result replaces the cached groups. A null or empty result keeps
                    // the old list and only shows the placeholder.
                    if (planGroups != null && planGroups.size() > 0) {
                        mPlanGroups = planGroups;
                        boolean isSelectPlanGroupExist = false;
                        for (PlanGroup planGroup : planGroups) {
                            if (mSelectedPlanGroupId.equals(planGroup.get_id())) {
                                isSelectPlanGroupExist = true;
                                mSelectedPlanGroupTitle.set(planGroup.getTitle());
                                break;
                            }
                        }
                        // When the current id matches no loaded group, the first group in the list
                        // becomes the selection, so createPlan receives an id taken from the
                        // loaded list.
                        if (!isSelectPlanGroupExist) {
                            mSelectedPlanGroupId = planGroups.get(0).get_id();
                            mSelectedPlanGroupTitle.set(planGroups.get(0).getTitle());
                        }
                    } else {
                        isShowPlaceholder.set(true);
                    }
                }).subscribe(new EmptyObserver());
    }

    public void onSelectDueDate(View view) {
        DatePickerUtil.showDatePicker(mContext.getActivity(), null, (view1, year, monthOfYear, dayOfMonth) -> {
            AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me)
                    .putProps(R.string.a_eprop_category, R.string.a_category_add)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_edit_due_date);
            // dateStr holds only the day of month. For example, picking the 7th shows "7".
            isDateSet.set(true);
            dateStr.set(dayOfMonth + "");
            dueDate = Calendar.getInstance();
            dueDate.set(Calendar.YEAR, year);
            // The picker's month value is passed straight into Calendar.MONTH without adjustment.
            dueDate.set(Calendar.MONTH, monthOfYear);
            dueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The time is pushed to 23:59:59 so the due date covers the whole chosen day.
            // Milliseconds keep whatever value getInstance produced.
            dueDate.set(Calendar.HOUR_OF_DAY, 23);
            dueDate.set(Calendar.MINUTE, 59);
            dueDate.set(Calendar.SECOND, 59);
        }, () -> {
            AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me)
                    .putProps(R.string.a_eprop_category, R.string.a_category_clear)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_edit_due_date);
            // This is the clear callback. It drops the date, so the next createPlan sends no due
            // date.
            dueDate = null;
            isDateSet.set(false);
            dateStr.set(null);
        });
    }

    public void onSelectPlanGroup(View view) {
        // A new fragment is built on each tap with the current selection and the groups loaded so
        // far.
        selectPlanGroupFragment = SelectPlanGroupFragment.newInstance(mSelectedPlanGroupId,
                mPlanGroups);
        UiUtil.hideKeyboardOnDialog(mContext.getDialog());
        if (!selectPlanGroupFragment.isAdded()) {
            selectPlanGroupFragment.show(mContext.getFragmentManager(),
                    selectPlanGroupFragment.getTag());
            // This dialog is closed once the group picker is shown. updateSelectPlanGroupId is the
            // entry point for the chosen id.
            mContext.dismiss();
        }
    }

    public void updateSelectPlanGroupId(String planGroupId) {
        mSelectedPlanGroupId = planGroupId;
        // If no loaded group matches, the id still changes but the title keeps its previous value.
        for (PlanGroup planGroup : mPlanGroups) {
            if (planGroup.get_id().equals(mSelectedPlanGroupId)) {
                mSelectedPlanGroupTitle.set(planGroup.getTitle());
                break;
            }
        }
    }

    public TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean handled = false;
            // A null event comes from an IME action. For hardware keys only the key-down half is
            // handled, so one press does not create two plans.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    createPlan(view.getText().toString(), mSelectedPlanGroupId);
                    // The text is cleared right after the request is built, since the title string
                    // has already been read.
                    view.setText("");
                }
                // Any action that passes the event check is consumed, not only IME_ACTION_DONE.
                handled = true;
            }
            return handled;
        }
    };

    private void createPlan(@NonNull String planTitle, @NonNull String planGroupId) {
        CreatePlanReq createPlanReq = new CreatePlanReq();
        createPlanReq.set_planGroupId(planGroupId);
        // The due date is optional. Without one, the request carries no due date.
        if (dueDate != null) {
            createPlanReq.setDueDate(dueDate.getTime());
        }
        createPlanReq.setTitle(planTitle);
        mPlanLogic.createPlan(createPlanReq)
                .flatMap(o -> mPlanLogic.readAllMessages(o.get_id()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(o -> mListener.onCreatePlanSuc())
                .subscribe(new EmptyObserver());
    }

    /**
     * Implemented by the hosting dialog to react once a plan has been created.
     */
    public interface OnDataLoadedListener {
        void onCreatePlanSuc();
    }
}
