/*
 * Lists plan-group invitations received as messages and lets the user open, delete or accept them.
 * The view model loads the list and hands it to onInitialDataLoaded, and the adapter reports
 * deletes and row taps back through PlanGroupInvitationListener. Acceptance arrives as
 * AcceptPlanGroupInvitationEvent on the bus, registered from onCreate to onDestroy. That handler
 * removes the row locally and asks the view model to accept it. Opening the screen, deleting and
 * accepting each log an analytics event.
 */
package com.lanvaza.plant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.AcceptPlanGroupInvitationEvent;
import com.lanvaza.plant.databinding.ActivityPlanGroupInvitationBinding;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.view.adapter.PlanGroupInvitationAdapter;
import com.lanvaza.plant.viewmodel.PlanGroupInvitationViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

public class PlanGroupInvitationActivity extends BaseActivity implements
        PlanGroupInvitationAdapter.PlanGroupInvitationListener,
        PlanGroupInvitationViewModel.OnDataLoadedListener, View.OnClickListener {
    private ActivityPlanGroupInvitationBinding binding;

    private PlanGroupInvitationAdapter mAdapter;
    private PlanGroupInvitationViewModel mViewModel;


    /**
     * Launches the screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PlanGroupInvitationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_group_invitation);
        mViewModel = new PlanGroupInvitationViewModel(this, this);
        binding.setViewModel(mViewModel);

        setupRecyclerView();
        hookViewEvent();

        // Runs after setupRecyclerView so onInitialDataLoaded finds an adapter to fill.
        mViewModel.onCreate();

        // Registered after the adapter and view model exist, because the accept handler uses both.
        BusProvider.getInstance().register(this);
        // Logs that the invitation list was opened from the inbox by a tap.
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_lists)
                .putProps(R.string.a_eprop_type, R.string.a_type_inbox)
                .putProps(R.string.a_eprop_control, R.string.a_control_invitation)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_detail);
    }

    private void hookViewEvent() {
        binding.back.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        mAdapter = new PlanGroupInvitationAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void removePlanGroupInvitation(Message message) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_inbox)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_type, R.string.a_type_invitation)
                .trackEvent(R.string.a_event_deleted_content);

        // Unlike acceptance, the row is not removed from the adapter here; only the view model is
        // asked to remove the invitation.
        mViewModel.removeInvitation(message);
    }

    @Override
    public void onClickItem(Message message) {
        // The extra keys are string literals that must match what PlanGroupDetailActivity reads;
        // the chained getters throw NullPointerException if the message lacks display, entities or
        // plan group.
        Intent intent = new Intent(this, PlanGroupDetailActivity.class);
        intent.putExtra("invitation_msg_id_extra", message.get_id());
        intent.putExtra("plan_group_id_extra", message.getDisplay().getEntities().getPlanGroup().get_id());
        startActivity(intent);
    }

    @Override
    public void onInitialDataLoaded(List<Message> invitationList) {
        mAdapter.update(invitationList);
    }

    @Subscribe
    public void onAcceptPlanGroupInvitation(AcceptPlanGroupInvitationEvent acceptPlanGroupInvitationEvent) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_inbox)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_type, R.string.a_type_invitation)
                .trackEvent(R.string.a_event_accept_invitation);

        // The row is removed first so it disappears at once, then the view model accepts by the
        // same id.
        mAdapter.remove(acceptPlanGroupInvitationEvent.getInvitationId());
        mViewModel.acceptPlanGroupInvitation(acceptPlanGroupInvitationEvent.getInvitationId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
