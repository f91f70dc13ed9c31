/*
 * Bottom sheet that reads a plan group from its arguments, builds PlanGroupActionViewModel around
 * it and binds it into the layout. Unlike the plan action sheet, it never calls onCreate on its
 * view model.
 */
package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentPlanGroupActionBinding;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.viewmodel.PlanGroupActionViewModel;

public class PlanGroupActionFragment extends BottomSheetDialogFragment {
    private static final String PLAN_GROUP_EXTRA = "plan_group_extra";

    /**
     * The group is stored as a Parcelable argument, so the framework restores it when the fragment
     * is recreated.
     */
    public static PlanGroupActionFragment newInstance(PlanGroup planGroup) {
        Bundle args = new Bundle();
        args.putParcelable(PLAN_GROUP_EXTRA, planGroup);
        PlanGroupActionFragment fragment = new PlanGroupActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPlanGroupActionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_group_action, container, false);
        // getParcelable returns null when the key is missing, and that value goes to the view
        // model as it is.
        PlanGroup planGroup = getArguments().getParcelable(PLAN_GROUP_EXTRA);
        PlanGroupActionViewModel viewModel = new PlanGroupActionViewModel(this, planGroup);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
