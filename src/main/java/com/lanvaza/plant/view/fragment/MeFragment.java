/*
 * Shows the user's own plan list in a swipe-to-refresh RecyclerView, with a drop-down popup for
 * choosing how the list is sorted. A MeViewModel loads and sorts the plans and calls back through
 * onPlansLoaded and updateSortIcon, which push the results into the MeAdapter and the popup's
 * badge. Bus events for new messages, new, removed or changed plans and cleared badges are
 * forwarded straight to the view model. The fragment registers on the bus in onCreateView and
 * unregisters in onDestroyView, so events are only handled while the view exists.
 */
package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.ClearMeMessageEvent;
import com.lanvaza.plant.databinding.FragmentMeBinding;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.plant.snapper.event.NewPlanEvent;
import com.lanvaza.plant.snapper.event.RemovePlanEvent;
import com.lanvaza.plant.view.activity.PlanDetailActivity;
import com.lanvaza.plant.view.adapter.MeAdapter;
import com.lanvaza.plant.view.widget.BadgeView;
import com.lanvaza.plant.viewmodel.MeViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

public class MeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        MeViewModel.OnDataLoadedListener,
        MeAdapter.MeListener, View.OnClickListener {

    private MeAdapter mAdapter;
    private FragmentMeBinding binding;

    private MeViewModel meViewModel;

    private TextView lastEnd;
    private View lastUpdatedLayout;
    private BadgeView badgeCountText;
    private PopupWindow sortPopupWinDow;

    /**
     * The arguments bundle is empty; nothing is read back from it.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: the popup and adapter are built before the view model is created and
        // started. That way, a load that answers at once through onPlansLoaded or updateSortIcon
        // finds mAdapter and badgeCountText already set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        initSortPopUpWindow();
        setupRecyclerView(binding.recyclerView);
        meViewModel = new MeViewModel(this, getActivity());
        binding.setViewModel(meViewModel);
        meViewModel.onCreate();
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    /**
     * The spinner change is posted to the layout's message queue rather than applied directly, and
     * the null check is repeated when the posted action runs. Calling setRefreshing on a
     * SwipeRefreshLayout does not notify its refresh listener. For that reason, a request to show
     * the spinner also starts onRefresh itself.
     */
    private void setRefreshing(boolean isRefreshing) {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.post(() -> {
                if (binding.swipeRefreshLayout != null) {
                    binding.swipeRefreshLayout.setRefreshing(isRefreshing);
                }
            });
            if (isRefreshing) {
                onRefresh();
            }
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        mAdapter = new MeAdapter(this, getActivity());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spinner uses the mint colour; swipes reach onRefresh, which asks the view model to
        // reload.
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.plant_color_mint));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the sort popup once per view. Its two rows, "last end" and "last updated", send
     * clicks to onClick, and the badge inside it shows the count given to updateSortIcon.
     */
    private void initSortPopUpWindow() {
        sortPopupWinDow = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sort_me_plan, null);
        lastEnd = (TextView) view.findViewById(R.id.last_end);
        lastEnd.setOnClickListener(this);
        lastUpdatedLayout = view.findViewById(R.id.last_updated_layout);
        lastUpdatedLayout.setOnClickListener(this);
        badgeCountText = (BadgeView) view.findViewById(R.id.badge);
        // Removes the badge outline, using the widget's own method name as it stands.
        badgeCountText.setStrokWidth(0);
        sortPopupWinDow.setContentView(view);
        sortPopupWinDow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPopupWinDow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopupWinDow.setOutsideTouchable(true);
        sortPopupWinDow.setFocusable(true);
        sortPopupWinDow.setTouchable(true);
        // ColorDrawable(0) is fully transparent, since colour 0 has zero alpha, so only the
        // inflated layout is visible.
        sortPopupWinDow.setBackgroundDrawable(new ColorDrawable(0));
        // The lambda reads meViewModel when the popup is dismissed, not now. This is why it works
        // even though the field is assigned after this method runs. Opening the popup passes false
        // and closing it passes true.
        sortPopupWinDow.setOnDismissListener(() -> meViewModel.prepareGetSortIcon(true));
    }

    /**
     * Each bus handler passes the event payload straight to the matching view model method; any
     * list change then returns through onPlansLoaded.
     */
    @Subscribe
    public void onNewMessageEvent(NewMessageEvent newMessageEvent) {
        meViewModel.onReceiveNewMessage(newMessageEvent.getMessage());
    }

    @Subscribe
    public void onReceiveNewPlan(NewPlanEvent newPlanEvent) {
        meViewModel.onAddNewPlan(newPlanEvent.getPlan());
    }

    @Subscribe
    public void onReceiveRemovePlan(RemovePlanEvent removePlanEvent) {
        meViewModel.removePlan(removePlanEvent.getPlanId());
    }

    @Subscribe
    public void onReceiveChangePlan(ChangePlanEvent changePlanEvent) {
        meViewModel.onChangePlan(changePlanEvent.getPlanId(), changePlanEvent.getPlan(), changePlanEvent.getChangePlanType());
    }

    @Subscribe
    public void onClearMeMessageEvent(ClearMeMessageEvent clearMeMessageEvent) {
        meViewModel.onClearBadge(clearMeMessageEvent.getPlanId());
    }

    @Override
    public void onEnterPlanDetail(String planId) {
        // Records an "open detail" analytics event, tagged with the Me page, the plan type and a
        // tap, before opening the plan's detail screen.
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me).putProps(R.string.a_eprop_type, R.string.a_type_plan).putProps(R.string.a_eprop_method, R.string.a_method_tap).trackEvent(R.string.a_event_open_detail);
        PlanDetailActivity.startActivity(getActivity(), planId);
    }

    @Override
    public void onSortPlanItems(View view) {
        // Checking isShowing keeps a second tap from opening the popup again or resetting the sort
        // icon while it is already open.
        if (!sortPopupWinDow.isShowing()) {
            meViewModel.prepareGetSortIcon(false);
            sortPopupWinDow.showAsDropDown(view);
        }
    }

    @Override
    public void onUpdatePlanIsDone(Plan plan) {
        int res = (plan.isDone()) ? R.string.a_category_todo : R.string.a_category_done;
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me).putProps(R.string.a_eprop_type, R.string.a_type_plan).putProps(R.string.a_eprop_method, R.string.a_method_tap).putProps(R.string.a_eprop_category, res).trackEvent(R.string.a_event_complete_plan);
        meViewModel.updatePlanIsDone(plan);
    }

    @Override
    public void onPlansLoaded(List<Plan> nextPlans, List<Plan> plans, String sortTitle) {
        // Gives the adapter the two lists and the sort heading, then stops the refresh spinner.
        mAdapter.update(nextPlans, plans, sortTitle);
        setRefreshing(false);
    }

    @Override
    public void updateSortIcon(int sortIconRes, int badgeCount) {
        mAdapter.updateSortIcon(sortIconRes);
        // A count of zero hides the badge entirely. Any other count, for example 3, is shown as
        // the text "3".
        if (badgeCount == 0) {
            badgeCountText.hide();
        } else {
            badgeCountText.setText(badgeCount + "");
            badgeCountText.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The two sort options behave as a pair. The chosen row gets the aqua background and the other
     * is cleared to transparent, then the view model re-sorts. Dismissing last also runs the
     * dismiss listener, so prepareGetSortIcon(true) follows the sort call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_end:
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me).putProps(R.string.a_eprop_type, R.string.a_page_plan).putProps(R.string.a_eprop_method, R.string.a_method_tap).putProps(R.string.a_eprop_category, R.string.a_category_deadline).trackEvent(R.string.a_event_choose_sort_rule);
                lastUpdatedLayout.setBackground(new ColorDrawable(0));
                lastEnd.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_primary_aqua_solid));
                meViewModel.sortPlanByDueDate();
                sortPopupWinDow.dismiss();
                break;
            case R.id.last_updated_layout:
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me).putProps(R.string.a_eprop_type, R.string.a_page_plan).putProps(R.string.a_eprop_method, R.string.a_method_tap).putProps(R.string.a_eprop_category, R.string.a_category_updated).trackEvent(R.string.a_event_choose_sort_rule);
                lastEnd.setBackground(new ColorDrawable(0));
                lastUpdatedLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_primary_aqua_solid));
                meViewModel.sortPlanByUpdated();
                sortPopupWinDow.dismiss();
                break;
        }
    }


    @Override
    public void onRefresh() {
        meViewModel.onRefresh();
    }
}
