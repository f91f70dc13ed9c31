/*
 * Shows one contact's plans in a RecyclerView backed by FriendPlanListAdapter. The contact id and
 * a finished-plan count travel in the arguments, and PersonalPlanViewModel loads the plans from
 * them. Data arrives in two stages: onInitialDataLoaded passes plans together with the finished
 * count, and finished plans are fetched only when the adapter calls loadFinishedPlans. Taps open
 * plan details, and done toggles go back to the view model.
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

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.view.activity.PlanDetailActivity;
import com.lanvaza.plant.view.adapter.FriendPlanListAdapter;
import com.lanvaza.plant.viewmodel.PersonalPlanViewModel;

import java.util.List;

public class PersonalPlansFragment extends Fragment implements PersonalPlanViewModel.PersonalPlanListener, FriendPlanListAdapter.FriendPlanListener {

    public static final String FINISHED_EXTRA = "finished_count_extra";

    private RecyclerView recyclerView;
    private FriendPlanListAdapter mAdapter;
    private PersonalPlanViewModel viewModel;

    /**
     * The id is stored under "extra_contact_id" and the count under FINISHED_EXTRA; onCreateView
     * reads both back with the same keys.
     */
    public static PersonalPlansFragment newInstance(String contactID, int finishedCount) {
        Bundle args = new Bundle();
        args.putString("extra_contact_id", contactID);
        args.putInt(FINISHED_EXTRA, finishedCount);
        PersonalPlansFragment fragment = new PersonalPlansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cooperating_item, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // recyclerView must be found before setupRecyclerView runs, and the adapter must exist
        // before the view model starts. Otherwise its load callbacks would reach a null mAdapter.
        setupRecyclerView();
        String id = getArguments().getString("extra_contact_id");
        int finishedCount = getArguments().getInt(FINISHED_EXTRA);
        viewModel = new PersonalPlanViewModel(id, finishedCount, this);
        viewModel.onCreate();
        return view;
    }

    private void setupRecyclerView() {
        mAdapter = new FriendPlanListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onInitialDataLoaded(List<Plan> plans, int finishedCount) {
        // The first load passes the finished count along, so the adapter has it before any
        // finished plans are loaded.
        mAdapter.update(plans, finishedCount);
    }

    @Override
    public void onFinishedDataLoaded(List<Plan> plans) {
        // Finished plans fetched on demand use the adapter's single-list update.
        mAdapter.update(plans);
    }

    @Override
    public void onItemClick(View view, Plan plan) {
        // Opens the detail screen for the tapped plan's _id; the clicked view is not used.
        PlanDetailActivity.startActivity(getActivity(), plan.get_id());
    }

    @Override
    public void updatePlanIsDone(View view, Plan plan) {
        viewModel.updatePlanIsDone(plan);
    }

    @Override
    public void loadFinishedPlans() {
        // Called by the adapter to fetch finished plans. The results return through
        // onFinishedDataLoaded.
        viewModel.loadPersonalFinishedPlans();
    }
}
