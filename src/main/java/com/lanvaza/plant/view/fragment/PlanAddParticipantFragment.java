/*
 * Bottom sheet for adding people from a plan group to a plan and removing them. setupDialog
 * inflates the layout, wires an alphabetic sidebar to the list and sizes the sheet. When both the
 * plan and the plan group arguments are present, it creates the view model, which reports data
 * through onUpdateParticipants to fill the adapter and the sidebar sections. Adapter taps arrive
 * at requestAddParticipant and requestDelParticipant, which log an analytics event and pass the
 * user on to the view model.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.lanvaza.plant.databinding.FragmentPlanAddParticipantBinding;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.ScrollingLinearLayoutManager;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.view.adapter.PlanParticipantsAdapter;
import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;
import com.lanvaza.plant.view.widget.sidebar.Section;
import com.lanvaza.plant.viewmodel.PlanAddParticipantViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class PlanAddParticipantFragment extends BottomSheetDialogFragment
        implements PlanAddParticipantViewModel.OnDataLoadedListener, PlanParticipantsAdapter.PlanParticipantListener {

    private static final String PLAN_EXTRA = "plan_extra";
    private static final String PLAN_GROUP_EXTRA = "plan_group_extra";
    private PlanParticipantsAdapter mAdapter;
    private FragmentPlanAddParticipantBinding binding;
    private PlanAddParticipantViewModel viewModel;

    public static PlanAddParticipantFragment newInstance(Plan plan, PlanGroup planGroup) {
        Bundle args = new Bundle();
        args.putParcelable(PLAN_EXTRA, plan);
        args.putParcelable(PLAN_GROUP_EXTRA, planGroup);
        PlanAddParticipantFragment f = new PlanAddParticipantFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_plan_add_participant, null, false);
        // Search mode adds the search entry to the sidebar, which leads to the onTouchSearchIcon
        // and onActiveSearch callbacks.
        binding.sectionSidebar.setSearchMode(true);
        binding.sectionSidebar.setFloatView(binding.floatView);
        binding.sectionSidebar.setOnTouchSectionListener(new RecyclerViewSide2.OnTouchSectionListener() {
            @Override
            public void onTouchSearchIcon() {
                // The floating indicator shows the search image in place of a letter, and the list
                // jumps to its top.
                binding.floatSearchImage.setVisibility(View.VISIBLE);
                binding.floatTextView.setVisibility(View.GONE);
                binding.recyclerView.scrollToPosition(0);
            }

            @Override
            public void onActiveSearch() {
                binding.recyclerView.requestFocus();
                UiUtil.showKeyboard(getActivity());
            }

            @Override
            public void onTouchLetterSection(int sectionIndex, Section lettterSection) {
                // A letter touch closes the keyboard, shows the letter in the floating view and
                // scrolls to the adapter's first position for that section.
                UiUtil.hideKeyboardOnDialog(getDialog());
                binding.floatTextView.setVisibility(View.VISIBLE);
                binding.floatTextView.setText(lettterSection.letter);
                binding.floatSearchImage.setVisibility(View.GONE);
                binding.recyclerView.scrollToPosition(mAdapter.getPositionForSection(sectionIndex));
            }
        });

        // The content must be set first, because the bottom-sheet container that
        // BottomSheetBehavior.from reads only becomes the parent once the dialog holds the view.
        dialog.setContentView(binding.getRoot());
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // The sheet peeks at 85 % of the screen height, e.g. 1632 px on a 1920 px screen.
        behavior.setPeekHeight((int) (DensityUtil.screenHeightInPix(getContext()) * 0.85));

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet fully closed dismisses the fragment, so it does not stay
                // attached behind a hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The adapter is created before the view model so that data delivered from onCreate finds
        // mAdapter already set.
        setupRecyclerView(binding.recyclerView);

        Plan plan = getArguments().getParcelable(PLAN_EXTRA);
        PlanGroup planGroup = getArguments().getParcelable(PLAN_GROUP_EXTRA);
        // Without both arguments no view model is created and the list stays empty.
        if (plan != null && planGroup != null) {
            viewModel = new PlanAddParticipantViewModel(this, this, plan, planGroup);
            binding.setViewModel(viewModel);
            viewModel.onCreate();
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        mAdapter = new PlanParticipantsAdapter(getContext(), this);
        // Sticky section headers are taken from the same adapter that fills the list.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        recyclerView.setLayoutManager(new ScrollingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false, 200));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onUpdateParticipants(List<PlantUser> planGroupParticipants, List<PlantUser> planParticipants) {
        // The sidebar sections are rebuilt after each update so that the letters match the
        // adapter's current data.
        mAdapter.update(planGroupParticipants, planParticipants);
        binding.sectionSidebar.setSections(mAdapter.getSections());
    }

    @Override
    public void rejectUpdateParticipants() {

    }

    @Override
    public void requestDelParticipant(PlantUser participant) {
        // Logged under the same event as adding, with only the category set to remove, before the
        // view model acts.
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_category, R.string.a_category_remove)
                .trackEvent(R.string.a_event_edit_involver_list);
        viewModel.prepareDelParticipant(participant);
    }

    @Override
    public void requestAddParticipant(PlantUser participant) {
        // Same event as removal, with the category set to add.
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_category, R.string.a_category_add)
                .trackEvent(R.string.a_event_edit_involver_list);
        viewModel.prepareAddParticipant(participant);
    }
}
