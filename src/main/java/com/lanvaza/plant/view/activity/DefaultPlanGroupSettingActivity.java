/*
 * Lets the user choose the default plan group, either the last-used mode or a specific group. The
 * view model loads the groups, the current mode and the current default id, and
 * onInitialDataLoaded passes them to the adapter for display. When the adapter reports a choice,
 * the activity logs analytics, saves the choice through the view model, returns RESULT_OK and
 * closes.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityDefaultPlanGroupSettingBinding;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.adapter.DefaultPlanGroupAdapter;
import com.lanvaza.plant.viewmodel.DefaultPlanGroupViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

public class DefaultPlanGroupSettingActivity extends BaseActivity implements
        DefaultPlanGroupAdapter.DefaultPlanGroupListener,
        DefaultPlanGroupViewModel.OnDataLoadedListener {

    private ActivityDefaultPlanGroupSettingBinding binding;
    private DefaultPlanGroupAdapter mAdapter;

    private DefaultPlanGroupViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_default_plan_group_setting);
        viewModel = new DefaultPlanGroupViewModel(this, this);
        // The view model is bound to the layout before it loads, and the adapter exists before
        // onCreate() so that onInitialDataLoaded can fill it.
        binding.setViewModel(viewModel);
        setupRecyclerView();
        viewModel.onCreate();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DefaultPlanGroupAdapter(this, this);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSelectedLastUsedPlanGroup() {
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                .putProps(R.string.a_eprop_category, R.string.a_category_default)
                .trackEvent(R.string.a_event_edit_default_list);
        viewModel.setLastUsedPlanGroupAsDefault();
        // RESULT_OK tells the calling screen that the default was changed; the screen closes right
        // after.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSelectedSpecifiedPlanGroup(PlanGroup planGroup) {
        // Unlike the last-used path, the category property here carries the chosen group's id
        // rather than a fixed resource string.
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                .putProps(R.string.a_eprop_category, planGroup.get_id())
                .trackEvent(R.string.a_event_edit_default_list);
        viewModel.setDefaultPlanGroup(planGroup);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onInitialDataLoaded(List<PlanGroup> planGroups, boolean isLastUsedMode, String defaultPlanGroupId) {
        // The adapter takes the mode and default id first and the groups last, which is a
        // different order from this callback's parameters.
        mAdapter.update(isLastUsedMode, defaultPlanGroupId, planGroups);
    }
}
