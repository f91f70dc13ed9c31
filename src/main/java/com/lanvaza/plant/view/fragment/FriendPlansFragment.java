/*
 * Lists the plans shared with one contact, paging in finished plans as the list reaches its
 * bottom. newInstance stores the contact id and finished count as arguments, and onCreateView
 * reads them back to build the view model with this fragment as its listener. Initial plans and
 * later pages of finished plans return through onInitialDataLoaded and onFinishedDataLoaded. Plan
 * change events from the bus go to the view model between registration in onCreateView and
 * unregistration in onDestroyView.
 */
package com.lanvaza.plant.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.plant.view.activity.PlanDetailActivity;
import com.lanvaza.plant.view.adapter.FriendPlanListAdapter;
import com.lanvaza.plant.view.widget.OnRcvScrollListener;
import com.lanvaza.plant.viewmodel.CooperatingPlanViewModel;

import java.util.List;

public class FriendPlansFragment extends Fragment implements CooperatingPlanViewModel.CoPlanListener, FriendPlanListAdapter.FriendPlanListener {

    /**
     * Argument key for the finished plan count; the contact id uses a literal key that must match
     * the one read in onCreateView.
     */
    public static final String FINISHED_EXTRA = "finished_count_extra";
    private CooperatingPlanViewModel viewModel;
    private RecyclerView recyclerView;
    private FriendPlanListAdapter mAdapter;

    public static FriendPlansFragment newInstance(String contactId, int finishedCount) {
        Bundle args = new Bundle();
        args.putString("extra_contact_id", contactId);
        args.putInt(FINISHED_EXTRA, finishedCount);
        FriendPlansFragment fragment = new FriendPlansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cooperating_item, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        setupRecyclerView();
        String contactId = getArguments().getString("extra_contact_id");
        int finishedCount = getArguments().getInt(FriendPlansFragment.FINISHED_EXTRA);
        viewModel = new CooperatingPlanViewModel(contactId, finishedCount, this);
        viewModel.onCreate();
        BusProvider.getInstance().register(this);
        return view;
    }

    private void setupRecyclerView() {
        mAdapter = new FriendPlanListAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reaching the bottom loads more finished plans only while the adapter shows its done
        // item, and the adapter is flagged as loading first.
        recyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                if (mAdapter.isShowDoneItem()) {
                    mAdapter.setLoading(true);
                    viewModel.loadCooperatingFinishedPlans();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, Plan plan) {
        PlanDetailActivity.startActivity(getActivity(), plan.get_id());
    }

    @Override
    public void updatePlanIsDone(View view, Plan plan) {
        viewModel.updatePlanIsDone(plan);
    }

    /**
     * Called from the adapter, this requests the same finished plans as scrolling to the bottom,
     * but does not set the loading flag.
     */
    @Override
    public void loadFinishedPlans() {
        viewModel.loadCooperatingFinishedPlans();
    }

    @Override
    public void onInitialDataLoaded(List<Plan> plans, int finishedCount) {
        // The initial load passes the finished count along with the plans.
        mAdapter.update(plans, finishedCount);
    }

    @Override
    public void onFinishedDataLoaded(List<Plan> plans) {
        // Clears the loading flag set in onBottom before adding the new page.
        mAdapter.setLoading(false);
        mAdapter.update(plans);
    }

    @Subscribe
    public void onReceiveChangePlan(ChangePlanEvent event) {
        viewModel.onChangePlan(event.getPlanId(), event.getPlan(), event.getChangePlanType());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
}
