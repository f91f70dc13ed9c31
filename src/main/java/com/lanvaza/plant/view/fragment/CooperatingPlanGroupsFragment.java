/*
 * Lists the plan groups shared with one contact and opens a group's detail screen on tap.
 * newInstance stores the contact id in the arguments. onCreateView sets up the RecyclerView and
 * its adapter first. It then builds CooperatingPlanGroupViewModel with that id and this fragment
 * as listener, and starts it with onCreate. Loaded groups arrive through onCoPlanGroupsLoaded,
 * which hands them to the adapter, so the adapter has to exist before the view model starts.
 */
package com.lanvaza.plant.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;
import com.lanvaza.plant.view.adapter.PlanGroupListAdapter;
import com.lanvaza.plant.viewmodel.CooperatingPlanGroupViewModel;

import java.util.List;

/**
 * 正在协作中的 列表
 */
public class CooperatingPlanGroupsFragment extends Fragment implements CooperatingPlanGroupViewModel.CoPlanGroupListener {

    public static final String CONTACT_ID_EXTRA = "contact_id_extra";
    private RecyclerView recyclerView;
    private PlanGroupListAdapter mAdapter;
    private CooperatingPlanGroupViewModel viewModel;

    public static CooperatingPlanGroupsFragment newInstance(String contactId) {
        Bundle args = new Bundle();
        args.putString(CONTACT_ID_EXTRA, contactId);
        CooperatingPlanGroupsFragment fragment = new CooperatingPlanGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cooperating_item, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Must run before the view model is created, because onCoPlanGroupsLoaded writes to
        // mAdapter.
        setupRecyclerView();
        String contactId = getArguments().getString(CONTACT_ID_EXTRA);
        viewModel = new CooperatingPlanGroupViewModel(contactId, this);
        viewModel.onCreate();
        return view;
    }

    private void setupRecyclerView() {
        mAdapter = new PlanGroupListAdapter(getActivity(), new PlanGroupListAdapter.OnPlanGroupListener() {
            @Override
            public void enterPlanGroupDetail(int position, View view, boolean isInvitationType) {
                Intent intent = new Intent(getActivity(), PlanGroupDetailActivity.class);
                // Looks up the group id at the tapped position; the isInvitationType flag is
                // ignored here.
                intent.putExtra("plan_group_id_extra", mAdapter.getPlanGroupIdAtPosition(position));
                startActivity(intent);
            }

            // The dismissal and drag-sort callbacks are left empty, so this list reacts only to
            // taps.
            @Override
            public void dismissNotification(String messageId) {

            }

            @Override
            public void dismissInvitation(String messageId) {

            }

            @Override
            public void onActiveSort(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemMove(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDrop() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCoPlanGroupsLoaded(List<PlanGroup> planGroups) {
        // Replaces the adapter's data with whatever list the view model delivers.
        mAdapter.setPlanGroups(planGroups);
    }
}
