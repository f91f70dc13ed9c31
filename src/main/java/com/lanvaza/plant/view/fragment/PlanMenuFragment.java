/*
 * Shows a bottom-sheet menu for one plan in its plan group; all behaviour lives in a
 * PlanMenuViewModel bound to the inflated layout.
 */
package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentPlanMenuBinding;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.viewmodel.PlanMenuViewModel;

public class PlanMenuFragment extends BottomSheetDialogFragment {

  private static final String PLAN_EXTRA = "plan_extra";
  private static final String PLAN_GROUP_EXTRA = "plan_group_extra";

  /**
   * Both objects go into the arguments as Parcelables under fixed keys, so onCreateView can
   * rebuild the view model after the fragment is recreated.
   */
  public static PlanMenuFragment newInstance(@NonNull PlanGroup planGroup, @NonNull Plan plan) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(PLAN_EXTRA, plan);
    bundle.putParcelable(PLAN_GROUP_EXTRA, planGroup);
    PlanMenuFragment fragment = new PlanMenuFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    FragmentPlanMenuBinding binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_plan_menu, container, false);
    PlanGroup planGroup = getArguments().getParcelable(PLAN_GROUP_EXTRA);
    Plan plan = getArguments().getParcelable(PLAN_EXTRA);
    // A fresh view model is created on every onCreateView and is held only through the binding, so
    // the arguments are the only state that survives a view rebuild.
    PlanMenuViewModel viewModel = new PlanMenuViewModel(this, planGroup, plan);
    binding.setViewModel(viewModel);
    viewModel.onCreate();
    return binding.getRoot();
  }
}
