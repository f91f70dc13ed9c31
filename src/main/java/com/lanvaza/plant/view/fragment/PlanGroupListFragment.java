/*
 * Shows the user's plan groups, plan-group invitations and notification messages in one list, with
 * pull-to-refresh, drag-to-reorder and an animated hand-off to a detail screen. The view model
 * loads and changes the data and reports back through the DataListener callbacks, which feed the
 * adapter and then readjust the list's bottom padding. Otto bus events are forwarded to the view
 * model, or for the alpha event straight to the adapter. Opening a row scatters the other visible
 * rows, launches the detail activity 200 ms later, and on an OK result animates the rows back. The
 * fragment is registered on the bus from onCreateView until onDestroyView.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.AcceptPlanGroupInvitationEvent;
import com.lanvaza.plant.common.event.JoinPlanGroupEvent;
import com.lanvaza.plant.common.event.UpdatePlanGroupAlphaEvent;
import com.lanvaza.plant.databinding.FragmentPlanBinding;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.snapper.event.ChangePlanGroupEvent;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.plant.snapper.event.NewPlanEvent;
import com.lanvaza.plant.snapper.event.NewPlanGroupEvent;
import com.lanvaza.plant.snapper.event.RemovePlanGroupEvent;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.ItemTouchHelper.OnStartDragListener;
import com.lanvaza.plant.utils.ItemTouchHelper.SimpleItemTouchHelperCallback;
import com.lanvaza.plant.utils.SpeedyLinearLayoutManager;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;
import com.lanvaza.plant.view.adapter.PlanGroupListAdapter;
import com.lanvaza.plant.viewmodel.PlanGroupListViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import java.util.List;

public class PlanGroupListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        PlanGroupListViewModel.DataListener, PlanGroupListAdapter.OnPlanGroupListener, OnStartDragListener {

    /**
     * Request code that lets onActivityResult recognise the result coming back from
     * PlanGroupDetailActivity.
     */
    private static final int CODE_DETAIL = 3012;

    private FragmentPlanBinding binding;

    private MainActivity activity;
    private PlanGroupListViewModel viewModel;
    private PlanGroupListAdapter adapter;

    private LinearLayoutManager linearLayoutManager;
    private SimpleItemTouchHelperCallback simpleItemTouchHelperCallback;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Pixel heights, converted in setupRecyclerView from 70, 90 and 140 dp, used as the steps by
     * which the bottom padding grows and shrinks when plan-group or invitation rows are removed or
     * added.
     */
    private int headerHeight;
    private int planGroupViewHeight;
    private int invitationViewHeight;

    /**
     * Set by enterPlanGroupDetail so onActivityResult can re-enable the tapped view, animate the
     * other rows back around the same position and, for an invitation, dismiss it.
     */
    private int selectPosition;
    private View selectView;
    private boolean isInvitationType;

    public static PlanGroupListFragment newInstance() {
        Bundle args = new Bundle();
        PlanGroupListFragment fragment = new PlanGroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);
        // The view model gets this fragment as its DataListener, and setupRecyclerView creates the
        // adapter and layout manager before viewModel.onCreate starts loading, because the load
        // callbacks use both.
        viewModel = new PlanGroupListViewModel(activity, this);
        binding.setViewModel(viewModel);
        setupRecyclerView(binding.recyclerView);
        viewModel.onCreate();
        // Registration here is paired with unregister in onDestroyView, so events are only
        // delivered while the view exists.
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new PlanGroupListAdapter(activity, this);

// init height
        headerHeight = DensityUtil.dip2px(getActivity(), 70);
        planGroupViewHeight = DensityUtil.dip2px(getActivity(), 90);
        invitationViewHeight = DensityUtil.dip2px(getActivity(), 140);

        recyclerView.setAdapter(adapter);
        linearLayoutManager = new SpeedyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.plant_color_mint));
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The callback wraps the adapter, so drag moves reach it; long-press dragging is switched
        // on only by onActiveSort and off again by onItemDrop.
        simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns every visible row except the opened one to scale 1, alpha 1 and no translation over
     * 200 ms, undoing runExitAnimation.
     */
    private void runEnterAnimation(int position) {
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
        RecyclerView.ViewHolder viewHolder;
        for (int i = firstVisible; i <= lastVisiblePos; i++) {
            if (i == position) {
                continue;
            }
            View view = linearLayoutManager.findViewByPosition(i);

            viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);

            if (viewHolder instanceof PlanGroupListAdapter.PlanGroupInvitationViewHolder) {
                PlanGroupListAdapter.PlanGroupInvitationViewHolder holder = (PlanGroupListAdapter.PlanGroupInvitationViewHolder) viewHolder;
                holder.onResetAnimation();
            }

            if (view != null) {
                view.animate()
                        .scaleY(1)
                        .scaleX(1)
                        .alpha(1)
                        .setDuration(200)
                        .translationY(0)
                        .start();
            }
        }
        // An opened invitation is removed from the adapter on return, the padding grows by one
        // invitation height, and the placeholder is shown only if the list is now empty.
        if (isInvitationType) {
            adapter.dismissInvitationMessage(selectPosition);
            increaseRecyclerViewPaddingBottom(false);
            viewModel.placeHolderVisibility.set(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shrinks, fades and moves every visible row except the opened one over 200 ms: rows above
     * slide up and rows below slide down.
     */
    private void runExitAnimation(int position) {

        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
        LinearInterpolator interpolator = new LinearInterpolator();
        for (int i = firstVisible; i <= lastVisiblePos; i++) {
            View view = linearLayoutManager.findViewByPosition(i);
            if (i < position) {
                // Example: position 3, firstVisible 0, i 1 gives scale 1 - 0.03 + 0.01 = 0.98 and
                // translationY -(50 dp + 20 dp) = -70 dp.
                float scale = 1 - (position - firstVisible) * 0.01f + 0.01f * (i);
                view.animate()
                        .scaleY(scale)
                        .scaleX(scale)
                        .setInterpolator(interpolator)
                        .alpha(0)
                        .setDuration(200)
                        .translationY(-(DensityUtil.dip2px(getActivity(), 50) + DensityUtil.dip2px(getActivity(), 20) * i))
                        .start();
            } else if (i > position) {
                // Example: position 3, i 5 gives scale 0.98 and translationY 110 dp - 20 dp = 90
                // dp, so rows further down move less.
                float scale = 1 - (i - position) * 0.01f;
                view.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .setInterpolator(interpolator)
                        .setDuration(200)
                        .setStartDelay((long) ((lastVisiblePos - i) * 0.02))
                        .alpha(0)
                        .translationY(DensityUtil.dip2px(getActivity(), 110) - (i - position - 1) * DensityUtil.dip2px(getActivity(), 20))
                        .start();
            }
        }
    }

    /**
     * Waits 200 ms, the length of the exit animation, before starting the detail screen.
     */
    private void startDetailActivity(int position, View view) {
        new Handler().postDelayed(() -> {
            view.setEnabled(false);
            Intent intent = new Intent(getActivity(), PlanGroupDetailActivity.class);
            intent.putExtra("plan_group_id_extra", adapter.getPlanGroupIdAtPosition(position));
            if (isInvitationType) {
                // Invitation rows also pass the invitation message id, which the adapter looks up
                // by the same position.
                intent.putExtra("invitation_msg_id_extra", adapter.getInvitationMsgAtPosition(position).get_id());
            }
            Rect r = new Rect();
            // The tapped view's on-screen rectangle goes to the detail activity as source bounds,
            // and overridePendingTransition(0, 0) turns off the default window animation.
            view.getGlobalVisibleRect(r);
            intent.setSourceBounds(r);
            // Started through the fragment rather than the activity, so the result is delivered to
            // this fragment's onActivityResult.
            startActivityForResult(intent, CODE_DETAIL);
            getActivity().overridePendingTransition(0, 0);
        }, 200);
    }

    @Override
    public void enterPlanGroupDetail(int position, View view, boolean isInvitationType) {

        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_lists)
                .putProps(R.string.a_eprop_type, R.string.a_type_plans)
                .putProps(R.string.a_eprop_control, R.string.a_control_list_items)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_detail);

        selectPosition = position;
        selectView = view;
        this.isInvitationType = isInvitationType;
        // Disabling the view blocks a second tap while the animation and launch are pending;
        // onActivityResult enables it again.
        view.setEnabled(false);
        runExitAnimation(position);
        startDetailActivity(position, view);
    }

    @Override
    public void onActiveSort(RecyclerView.ViewHolder holder) {
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_lists)
                .putProps(R.string.a_eprop_control, R.string.a_control_sort_item)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_toggle_sort_plan);

        // Long-press dragging is enabled, then the drag of this holder is started at once.
        simpleItemTouchHelperCallback.setCanLongPressDragEnabled(true);
        onStartDrag(holder);
    }

    @Override
    public void onItemDrop() {
        simpleItemTouchHelperCallback.setCanLongPressDragEnabled(false);
        // Dragging is disabled again and the final order is passed to the view model.
        viewModel.updatePlanGroupSequence();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Called for each single step of a drag, so the view model's order follows the adapter's
        // as the row moves.
        viewModel.swapPlanGroupPosition(fromPosition, toPosition);
    }

    @Override
    public void dismissInvitation(String msgId) {
        viewModel.dismissInvitation(msgId);
    }

    @Override
    public void dismissNotification(String msgId) {
        viewModel.dismissNotification(msgId);
    }

    private void initRecyclerViewPaddingBottom() {
        // Delayed 200 ms so the new items are laid out before rows and positions are measured.
        new Handler().postDelayed(() -> {
            Logger.i("try", "binding.recyclerView.getBottom()" + binding.recyclerView.getBottom());
            if (adapter.getItemCount() != 0) {
                int mHeight = binding.recyclerView.getHeight();
                // The list is full when its last item is not completely visible.
                boolean isFull = linearLayoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1;
                if (isFull) {
                    binding.recyclerView.setPadding(0, 0, 0, headerHeight);
                } else {
                    View bottomView = linearLayoutManager.findViewByPosition(linearLayoutManager.getItemCount() - 1);
                    if (bottomView != null) {
                        int bottomViewBottom = bottomView.getBottom();
                        // When not full, the padding also covers the gap between the last row and
                        // the bottom: height 1000 px, last row bottom 600 px and header 140 px
                        // give 140 + 400 = 540 px.
                        int distance = Math.abs(bottomViewBottom - mHeight);
                        binding.recyclerView.setPadding(0, 0, 0, headerHeight + distance);
                    }
                }
                // On the first run the list is scrolled down by one header height, the adapter is
                // marked as showing the header, and that header height is taken back off the
                // padding; later runs scroll only when the first visible position is not 0.
                if (!adapter.isHeaderShow()) {
                    binding.recyclerView.scrollBy(0, headerHeight);
                    adapter.setHeaderShow(true);
                    binding.recyclerView.setPadding(0, 0, 0,
                            binding.recyclerView.getPaddingBottom() - headerHeight);
                } else {
                    if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                        binding.recyclerView.scrollBy(0, headerHeight);
                    }
                }
            }
        }, 200);
    }

    /**
     * Called after a row is removed: a padding below headerHeight is raised to headerHeight,
     * otherwise one row height is added, e.g. 140 + 180 = 320 px for a plan group.
     */
    private void increaseRecyclerViewPaddingBottom(boolean isPlanGroup) {
        if (isPlanGroup) {
            final int paddingBottom = binding.recyclerView.getPaddingBottom();
            if (paddingBottom < headerHeight) {
                binding.recyclerView.setPadding(0, 0, 0, headerHeight);
            } else {
                binding.recyclerView.setPadding(0, 0, 0, planGroupViewHeight + paddingBottom);
            }
        } else {
            final int paddingBottom = binding.recyclerView.getPaddingBottom();
            if (paddingBottom < headerHeight) {
                binding.recyclerView.setPadding(0, 0, 0, headerHeight);
            } else {
                binding.recyclerView.setPadding(0, 0, 0, invitationViewHeight + paddingBottom);
            }
        }
    }

    /**
     * Called after a row is added: with exactly one item the padding is recomputed from scratch,
     * otherwise one row height is subtracted with headerHeight as the floor, e.g. 320 - 180 = 140
     * px stays 140.
     */
    private void decreaseRecyclerViewPaddingBottom(boolean isPlanGroup) {
        if (adapter.getItemCount() == 1) {
            initRecyclerViewPaddingBottom();
        } else {
            if (isPlanGroup) {
                final int paddingBottom = binding.recyclerView.getPaddingBottom();
                int decreaseHeight = paddingBottom - planGroupViewHeight;
                binding.recyclerView.setPadding(0, 0, 0, decreaseHeight > headerHeight ? decreaseHeight : headerHeight);
            } else {
                final int paddingBottom = binding.recyclerView.getPaddingBottom();
                int decreaseHeight = paddingBottom - invitationViewHeight;
                binding.recyclerView.setPadding(0, 0, 0, decreaseHeight > headerHeight ? decreaseHeight : headerHeight);
            }
        }
    }

// otto event

    @Subscribe
    public void onReceiveRemovePlanGroup(RemovePlanGroupEvent event) {
        // Ignored when the binding has no root view.
        if (binding.getRoot() != null) {
            viewModel.onRemovePlanGroup(event.getPlanGroupId());
        }
    }

    @Subscribe
    public void onReceiveUpdatePlanGroup(ChangePlanGroupEvent event) {
        viewModel.onChangePlanGroup(event.getPlanGroupId(), event.getPlanGroup(), event.getChangePlanGroupType());
    }

    @Subscribe
    public void onReceiveNewMessage(NewMessageEvent event) {
        viewModel.onReceiveNewMessage(event.getMessage());
    }

    @Subscribe
    public void onAcceptPlanGroupInvitationEvent(AcceptPlanGroupInvitationEvent event) {
        viewModel.acceptPlanGroupInvitation(event.getInvitationId(), event.getPlanGroupId());
    }

    @Subscribe
    public void onNewPlanGroupEvent(NewPlanGroupEvent event) {
        if (binding.getRoot() != null) {
            TSnackBarWrapper.showHappyToast(activity, binding.getRoot(), R.string.create_plan_group_success);
            viewModel.onAddPlanGroup(event.getPlanGroup());
        }
    }

    @Subscribe
    public void onJoinPlanGroupEvent(JoinPlanGroupEvent event) {
        if (binding.getRoot() != null) {
            viewModel.onAddPlanGroup(event.getPlanGroup());
        }
    }

    /**
     * The alpha goes straight to the adapter without passing through the view model.
     */
    @Subscribe
    public void onUpdatePlanGroupAlpha(UpdatePlanGroupAlphaEvent event) {
        adapter.updatePlanGroupAlpha(event.getAlpha());
    }

    @Subscribe
    public void onNewPlan(NewPlanEvent event) {
        viewModel.addPlanCount(event.getPlan());
    }

    /**
     * NewMessageEvent also reaches onReceiveNewMessage, so each message event is passed to the
     * view model twice: once as a message and once for the plan counts.
     */
    @Subscribe
    public void onNewMessage(NewMessageEvent event) {
        viewModel.updatePlanCount(event);
    }


// viewmodel callback

    @Override
    public void onInitialDataLoaded(List<PlanGroup> planGroups, List<Message> invitationMessages, List<Message>
            notificationMessages) {
        // Stops the refresh spinner, then replaces the adapter contents and recomputes the padding
        // for the new item count.
        setRefreshing(false);
        adapter.update(planGroups, invitationMessages, notificationMessages);
        initRecyclerViewPaddingBottom();
    }

    @Override
    public void onAddPlanGroup(PlanGroup planGroup) {
        adapter.addPlanGroup(planGroup);
        // Adding a row shrinks the bottom padding by one plan-group height.
        decreaseRecyclerViewPaddingBottom(true);
    }

    @Override
    public void onAddInvitationMessage(Message invitationMessage) {
        adapter.addInvitationMessage(invitationMessage);
        decreaseRecyclerViewPaddingBottom(false);
    }

    @Override
    public void onRemovePlanGroup(PlanGroup planGroup) {
        // Removal waits 200 ms before the adapter changes and the padding grows by one plan-group
        // height.
        new Handler().postDelayed(() -> {
            adapter.removePlanGroup(planGroup);
            increaseRecyclerViewPaddingBottom(true);
        }, 200);
    }

    @Override
    public void onUpdatePlanCount(List<PlanGroup> planGroups) {
        adapter.setPlanGroups(planGroups);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results leave the rows as they are.
        if ((requestCode == CODE_DETAIL) && resultCode == Activity.RESULT_OK) {
            selectView.setEnabled(true);
            runEnterAnimation(selectPosition);
        }
    }


    private void setRefreshing(final boolean refreshing) {
        if (binding.swipeRefreshLayout != null) {
            // The change is posted to the layout's queue, and the binding is checked again when it
            // runs; passing true also starts a reload through onRefresh.
            binding.swipeRefreshLayout.post(() -> {
                if (binding.swipeRefreshLayout != null) {
                    binding.swipeRefreshLayout.setRefreshing(refreshing);
                }
            });
            if (refreshing) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing reloads everything through the same view-model call used on first creation;
        // onInitialDataLoaded later stops the spinner.
        viewModel.onCreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from onActiveSort, after long-press dragging has been enabled.
        itemTouchHelper.startDrag(viewHolder);
    }

}
