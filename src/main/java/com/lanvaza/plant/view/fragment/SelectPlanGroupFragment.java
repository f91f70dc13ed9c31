/*
 * Shows a bottom sheet listing plan groups with the current selection passed in, and turns a tap
 * into the new selection. The selected id and the list come from the arguments. Picking a group
 * records analytics, saves its id in the user's shared preferences, posts a SelectPlanGroupEvent
 * on the app bus and closes the sheet.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.SelectPlanGroupEvent;
import com.lanvaza.plant.databinding.FragmentSelectPlanGroupBinding;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.adapter.SelectPlanGroupAdapter;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanGroupFragment extends BottomSheetDialogFragment
    implements SelectPlanGroupAdapter.SelectPlanGroupListener {

  private static final String SELECT_PLAN_GROUP_ID_EXTRA = "select_plan_group_id_extra";
  private static final String PLAN_GROUP_LIST_EXTRA = "plan_group_list_extra";

  /**
   * planGroups is cast to ArrayList for the bundle, so callers must pass an ArrayList of
   * parcelable groups.
   */
  public static SelectPlanGroupFragment newInstance(String selectedPlanGroupId,
                                                    List<PlanGroup> planGroups) {
    Bundle bundle = new Bundle();
    bundle.putString(SELECT_PLAN_GROUP_ID_EXTRA, selectedPlanGroupId);
    bundle.putParcelableArrayList(PLAN_GROUP_LIST_EXTRA, (ArrayList<? extends Parcelable>) planGroups);
    SelectPlanGroupFragment fragment = new SelectPlanGroupFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    FragmentSelectPlanGroupBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.fragment_select_plan_group, null, false);
    // The content must be set first, because BottomSheetBehavior.from needs the sheet container,
    // which becomes the root's parent only after setContentView.
    dialog.setContentView(binding.getRoot());

    // The container's background is made transparent so that only the inflated layout's own
    // background shows.
    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior
        .from((View) binding.getRoot().getParent());
    ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat
        .getColor(getContext(), android.R.color.transparent));
    // The sheet opens fully expanded rather than peeking. Reaching the hidden state dismisses the
    // fragment, so dragging the sheet away closes it.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          SelectPlanGroupFragment.this.dismiss();
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
      }
    });

    // With no arguments, an empty selected id or a missing list, no adapter is attached and the
    // sheet stays empty. The empty-string default sends a missing id into that case.
    if (getArguments() != null) {
      String selectPlanGroupId = getArguments().getString(SELECT_PLAN_GROUP_ID_EXTRA, "");
      List<PlanGroup> planGroups = getArguments().getParcelableArrayList(PLAN_GROUP_LIST_EXTRA);
      if (StringUtil.isNotEmpty(selectPlanGroupId) && planGroups != null) {
        setupRecyclerView(binding.recyclerView, selectPlanGroupId, planGroups);
      }
    }
  }

  private void setupRecyclerView(@NonNull RecyclerView recyclerView,
                                 @NonNull String selectPlanGroupId,
                                 @NonNull List<PlanGroup> planGroups) {
    SelectPlanGroupAdapter mAdapter = new SelectPlanGroupAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(mAdapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The selected id is given to the adapter together with the list.
    mAdapter.update(planGroups, selectPlanGroupId);
  }

  @Override
  public void onSelectPlanGroup(PlanGroup planGroup) {
    AnalyticsUtil.make()
        .putProps(R.string.a_eprop_page, R.string.a_page_me)
        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
        .trackEvent(R.string.a_event_choose_list);
    // The id is saved under last_selected_plan_group_id. apply() updates the in-memory preferences
    // at once and writes them to disk in the background, and the event is posted before the sheet
    // is dismissed.
    SharedPrefProvider.getUserSharedPref()
        .edit()
        .putString("last_selected_plan_group_id", planGroup.get_id())
        .apply();
    BusProvider.getInstance().post(new SelectPlanGroupEvent(planGroup.get_id()));
    dismiss();
  }
}
