/*
 * Backs a bottom sheet for adding a plan to the plan group whose id is given at construction. The
 * user may pick a due date in a date picker, which fills dueDate and the bound isDateSet and
 * dateStr fields, or clear it again. Pressing the keyboard's done action sends the typed title
 * with that date. It then marks the new plan's messages as read, and only after that notifies the
 * listener.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.utils.DatePickerUtil;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CreatePlanViewModel extends BaseViewModel {

  private static final String TAG = CreatePlanViewModel.class.getSimpleName();
  public ObservableBoolean isDateSet;
  public ObservableField<String> dateStr;
  private BottomSheetDialogFragment mContext;
  private OnDataLoadedListener mListener;
  private PlanLogic mPlanLogic;
  private String mPlanGroupId;

  /**
   * Null means no due date, and the request is then sent without one.
   */
  private Calendar dueDate;

  public CreatePlanViewModel(BottomSheetDialogFragment context, OnDataLoadedListener listener, String planGroupId) {
    mContext = context;
    mListener = listener;
    mPlanGroupId = planGroupId;
    isDateSet = new ObservableBoolean(false);
    dateStr = new ObservableField<>();
    mPlanLogic = new PlanLogic();
  }

  public void onSelectDueDate(View view) {
    // Replaced by the current time when a date is chosen. onDateSet then overwrites the date
    // fields, and createPlan sends whatever this holds.
    DatePickerUtil.showDatePicker(mContext.getActivity(), null, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        AnalyticsUtil.make()
            .putProps(R.string.a_eprop_page, R.string.a_page_plans)
            .putProps(R.string.a_eprop_category, R.string.a_category_add)
            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
            .trackEvent(R.string.a_event_edit_due_date);
        // Only the day number is shown, e.g. picking the 7th shows "7".
        dateStr.set(dayOfMonth + "");
        // Built from the current time, so fields not set below, such as milliseconds, keep their
        // current values; the due moment becomes 23:59:00 of the chosen day, and monthOfYear goes
        // straight into Calendar.MONTH, which counts January as 0.
        dueDate = Calendar.getInstance();
        dueDate.set(Calendar.YEAR, year);
        dueDate.set(Calendar.MONTH, monthOfYear);
        dueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        isDateSet.set(true);
        dueDate.set(Calendar.HOUR_OF_DAY, 23);
        dueDate.set(Calendar.MINUTE, 59);
        dueDate.set(Calendar.SECOND, 0);
      }
    }, new DatePickerDialog.OnClearDateListener() {
      @Override
      public void onClearDate() {
        // Clearing resets all three date fields, so the next plan is sent without a due date.
        dueDate = null;
        isDateSet.set(false);
        dateStr.set(null);
        AnalyticsUtil.make()
            .putProps(R.string.a_eprop_page, R.string.a_page_plans)
            .putProps(R.string.a_eprop_category, R.string.a_category_clear)
            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
            .trackEvent(R.string.a_event_edit_due_date);
      }
    });
  }

  public TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      // Key events other than ACTION_DOWN, such as the matching ACTION_UP, are not consumed, so
      // one enter press creates one plan rather than two.
      if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
        return false;
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        createPlan(textView.getText().toString());
        // Clears the field for the next title; the due date stays set for the next plan.
        textView.setText("");
      }
      // Every other action id is consumed too, without creating a plan.
      return true;
    }
  };

  private void createPlan(String planTitle) {
    CreatePlanReq createPlanReq = new CreatePlanReq();
    createPlanReq.set_planGroupId(mPlanGroupId);
    if (dueDate != null) {
      createPlanReq.setDueDate(dueDate.getTime());
    }
    createPlanReq.setTitle(planTitle);
    // readAllMessages is chained on the created plan's id, and the listener fires once per item it
    // emits; if it completes without emitting, onCreatePlanSuc is not called.
    mPlanLogic.createPlan(createPlanReq)
        .flatMap(new Func1<Plan, Observable<Void>>() {
          @Override
          public Observable call(Plan plan) {
            return mPlanLogic.readAllMessages(plan.get_id());
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Logger.e(TAG, throwable.getCause(), throwable);
          }
        })
        .doOnNext(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            mListener.onCreatePlanSuc();
          }
        })
        .subscribe(new EmptyObserver<>());
  }

  public interface OnDataLoadedListener {
    void onCreatePlanSuc();
  }
}
