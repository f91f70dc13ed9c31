/*
 * Lets the user choose a transparency level for plan group rows with a seek bar, previewing it
 * live on a list of plan groups. The view model loads the groups and the stored progress and
 * reports them through onDataLoaded, which sets the seek bar and fills the adapter. Dragging only
 * updates the adapter's preview; releasing the bar saves the value through the view model and
 * posts UpdatePlanGroupAlphaEvent. Every list callback is empty, so the rows here are for display
 * only.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.UpdatePlanGroupAlphaEvent;
import com.lanvaza.plant.databinding.ActivityPlanGroupAlphaBinding;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.adapter.PlanGroupListAdapter;
import com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel;

import java.util.List;

public class PlanGroupAlphaActivity extends BaseActivity implements
        PlanGroupAlphaViewModel.OnDataLoadedListener {
    private ActivityPlanGroupAlphaBinding binding;

    private PlanGroupAlphaViewModel viewModel;
    private PlanGroupListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_group_alpha);
        viewModel = new PlanGroupAlphaViewModel(this, this);
        binding.setViewModel(viewModel);

        // The adapter and seek bar listener must exist before viewModel.onCreate, since
        // onDataLoaded and onProgressChanged both use mAdapter.
        setupRecyclerView();
        hookViewEvents();

        viewModel.onCreate();
    }

    private void hookViewEvents() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to 0..1 by dividing by the bar's max; progress 30 of max 100 gives
                // 0.3. The 1.0f forces float division, since int division would give 0 for
                // anything below max.
                float alpha = progress * 1.0f / binding.seekBar.getMax();
                mAdapter.updatePlanGroupAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same mapping as during the drag, but only the release saves and broadcasts, so
                // moving the bar causes no writes.
                float alpha = seekBar.getProgress() * 1.0f / binding.seekBar.getMax();
                viewModel.putPlanGroupAlpha(alpha);
                BusProvider.getInstance().post(new UpdatePlanGroupAlphaEvent(alpha));
            }
        });
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // All callbacks do nothing: no reordering, navigation or dismissing happens from this
        // list.
        mAdapter = new PlanGroupListAdapter(this, new PlanGroupListAdapter.OnPlanGroupListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // do nothing
            }

            @Override
            public void enterPlanGroupDetail(int position, View planGroup, boolean isInvitationType) {
                // do nothing
            }

            @Override
            public void onActiveSort(RecyclerView.ViewHolder viewHolder) {
                // do nothing
            }

            @Override
            public void onItemDrop() {
                // do nothing
            }

            @Override
            public void dismissNotification(String notificationId) {
                // do nothing
            }

            @Override
            public void dismissInvitation(String invitationId) {
                // do nothing
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDataLoaded(List<PlanGroup> planGroups, int progress) {
        // SeekBar.setProgress notifies the listener when the value changes, which also pushes the
        // matching alpha to the adapter.
        binding.seekBar.setProgress(progress);
        mAdapter.update(planGroups, null, null);
    }

    @Override
    protected void onDestroy() {
        // The view model is shut down before the activity's own teardown runs.
        viewModel.onDestroy();
        super.onDestroy();
    }

}
