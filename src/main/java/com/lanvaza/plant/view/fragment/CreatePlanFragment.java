/*
 * Bottom-sheet dialog where the user types a new plan for a given plan group. setupDialog inflates
 * the bound layout and installs it as the dialog content. It then binds a CreatePlanViewModel
 * built with this fragment in two roles, as fragment and as OnDataLoadedListener, plus the group
 * id from the arguments. Analytics events fire when the title field gains focus and when the view
 * model reports success through onCreatePlanSuc. onCreatePlanSuc also shows a snackbar on the
 * layout view with id root. onActivityCreated forces the soft keyboard open once the dialog
 * exists.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentCreatePlanBinding;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.viewmodel.CreatePlanViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

/**
 * 创建涂鸦视野页面
 */
public class CreatePlanFragment extends BottomSheetDialogFragment implements CreatePlanViewModel.OnDataLoadedListener {

    private static final String PLAN_GROUP_ID_EXTRA = "planGroupId";
    private FragmentCreatePlanBinding binding;

    public static CreatePlanFragment newInstance(String planGroupId) {
        Bundle args = new Bundle();
        args.putString(PLAN_GROUP_ID_EXTRA, planGroupId);
        CreatePlanFragment fragment = new CreatePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent; dialog.setContentView attaches it below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_create_plan, null, false);
        // Turning off horizontal scrolling and lifting the line limit lets a long title wrap onto
        // as many lines as it needs instead of scrolling sideways.
        binding.planTitleInput.setHorizontallyScrolling(false);
        binding.planTitleInput.setMaxLines(Integer.MAX_VALUE);
        // After this call the root has a parent, the sheet container, whose background is made
        // transparent next.
        dialog.setContentView(binding.getRoot());
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        String planGroupId = getArguments().getString(PLAN_GROUP_ID_EXTRA);
        CreatePlanViewModel createPlanViewModel = new CreatePlanViewModel(this, this, planGroupId);
        binding.setViewModel(createPlanViewModel);
        binding.planTitleInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires every time the field gains focus, not just the first time.
                if(hasFocus) {
                    AnalyticsUtil.make()
                            .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                            .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                            .putProps(R.string.a_eprop_method, R.string.a_method_keyboard)
                            .trackEvent(R.string.a_event_edit_plan_name);

                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog already exists at this point in the lifecycle, so getDialog() returns it and
        // the keyboard is kept open.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCreatePlanSuc() {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_keyboard)
                .trackEvent(R.string.a_event_added_content);
        // binding.root is the layout view with id root, not getRoot().
        TSnackBarWrapper.showHappyToast(getActivity(), binding.root, R.string.create_plan_suc);
    }
}
