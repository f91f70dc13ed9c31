/*
 * Bottom-sheet dialog with a menu for one plan group. newInstance stores the group and its plans
 * as Parcelables in the fragment arguments, and onCreateView reads them back and passes them, with
 * the fragment, to a view model bound to the layout.
 */
package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentPlanGroupMenuBinding;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.viewmodel.PlanGroupMenuViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlanGroupMenuFragment extends BottomSheetDialogFragment {

    private static final String PLAN_GROUP_OBJ_EXTRA = "plan_group_obj_extra";
    private static final String PLAN_LIST_EXTRA = "plan_list_extra";

    public static PlanGroupMenuFragment newInstance(PlanGroup planGroup, List<Plan> plans) {
        PlanGroupMenuFragment fragment = new PlanGroupMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PLAN_GROUP_OBJ_EXTRA, planGroup);
        // The cast requires plans to actually be an ArrayList; any other List implementation
        // throws ClassCastException here.
        bundle.putParcelableArrayList(PLAN_LIST_EXTRA, (ArrayList<? extends Parcelable>) plans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPlanGroupMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_group_menu, container, false);

        // Reading from the arguments, rather than from fields, means the values are still there
        // when the system recreates the fragment.
        PlanGroup planGroup = getArguments().getParcelable(PLAN_GROUP_OBJ_EXTRA);
        List<Plan> plans = getArguments().getParcelableArrayList(PLAN_LIST_EXTRA);
        PlanGroupMenuViewModel viewModel = new PlanGroupMenuViewModel(this, planGroup, plans);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
