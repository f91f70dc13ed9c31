/*
 * Bottom sheet that takes a plan and an action type from its arguments, hands both to
 * PlanActionViewModel, binds it to the layout and then starts it with onCreate.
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
import com.lanvaza.plant.databinding.FragmentPlanActionBinding;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.viewmodel.PlanActionViewModel;

public class PlanActionFragment extends BottomSheetDialogFragment {

    /**
     * Passed unchanged to the view model as its type argument.
     */
    public static final int TYPE_DELETE_PLAN = 0;
    public static final int TYPE_LEAVE_PLAN = 1;

    private static final String PLAN_EXTRA = "plan_extra";
    private static final String TYPE_EXTRA = "type_extra";

    public static PlanActionFragment newInstance(Plan plan, int type) {
        Bundle args = new Bundle();
        args.putParcelable(PLAN_EXTRA, plan);
        args.putInt(TYPE_EXTRA, type);
        PlanActionFragment fragment = new PlanActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPlanActionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_action, container, false);
        Plan plan = getArguments().getParcelable(PLAN_EXTRA);
        // Bundle.getInt returns 0 when the key is missing, which equals TYPE_DELETE_PLAN.
        int type = getArguments().getInt(TYPE_EXTRA);
        PlanActionViewModel viewModel = new PlanActionViewModel(this, plan, type);
        binding.setViewModel(viewModel);
        // The view model is set on the binding before onCreate runs.
        viewModel.onCreate();
        return binding.getRoot();
    }
}
