/*
 * Presents a bottom sheet for typing and creating a plan, optionally within a selected plan group
 * passed in as an argument. setupDialog inflates the layout, builds the view model with the group
 * id and starts it, then makes the sheet's container transparent, sets a 300dp peek height and
 * dismisses the dialog once the sheet is dragged hidden. onActivityCreated keeps the soft keyboard
 * open, and the view model reports success through onCreatePlanSuc, which logs an analytics event
 * and shows a snackbar.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentGlobalCreatePlanBinding;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.viewmodel.GlobalCreatePlanViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

public class GlobalCreatePlanFragment extends BottomSheetDialogFragment implements
        GlobalCreatePlanViewModel.OnDataLoadedListener {

    public static final String SELECTED_PLAN_GROUP_ID_EXTRA = "selected_plan_group_id_extra";
    private FragmentGlobalCreatePlanBinding binding;

    public GlobalCreatePlanFragment() {

    }

    public static GlobalCreatePlanFragment newInstance(String selectedPlanGroupId) {
        Bundle args = new Bundle();
        // The id is stored as a Serializable, but since it is a String, getString in setupDialog
        // reads it back.
        args.putSerializable(SELECTED_PLAN_GROUP_ID_EXTRA, selectedPlanGroupId);
        GlobalCreatePlanFragment fragment = new GlobalCreatePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent because the dialog takes the root as its content view just
        // below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_global_create_plan, null, false);
        // Turning off horizontal scrolling and lifting the line limit lets a long title wrap onto
        // more lines instead of scrolling sideways.
        binding.planTitleInput.setHorizontallyScrolling(false);
        binding.planTitleInput.setMaxLines(Integer.MAX_VALUE);
        dialog.setContentView(binding.getRoot());
        String selectedPlanGroupId =
                getArguments().getString(SELECTED_PLAN_GROUP_ID_EXTRA);
        GlobalCreatePlanViewModel planViewModel =
                new GlobalCreatePlanViewModel(this, this, selectedPlanGroupId);
        binding.setViewModel(planViewModel);
        planViewModel.onCreate();
        ((View) binding.getRoot().getParent())
                .setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // The root's parent is the sheet container the dialog wraps its content in; its behaviour
        // is fetched to set the peek height and watch its state.
        BottomSheetBehavior<View> bottomSheetBehavior =
                BottomSheetBehavior.from((View) binding.getRoot().getParent());
        bottomSheetBehavior.setPeekHeight(DensityUtil.dip2px(getActivity(), 300));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet fully down hides it, and the dialog is then dismissed rather
                // than left open and empty.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // 埋点相关
        binding.planTitleInput.setOnFocusChangeListener((view, hasFocus) -> {
            // An analytics event is logged each time the title field gains focus, not once per
            // dialog.
            if (hasFocus) {
                AnalyticsUtil.make()
                        .putProps(R.string.a_eprop_page, R.string.a_page_me)
                        .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                        .putProps(R.string.a_eprop_method, R.string.a_method_keyboard)
                        .trackEvent(R.string.a_event_edit_plan_name);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after setupDialog has built the dialog, so getDialog returns it here; the keyboard
        // is shown as soon as the sheet opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCreatePlanSuc() {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_me)
                .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_keyboard)
                .trackEvent(R.string.a_event_added_content);

        // Shown inside the sheet's root view rather than as a plain toast.
        TSnackBarWrapper.showHappyToast(getActivity(), binding.root, R.string.create_plan_suc);
    }
}
