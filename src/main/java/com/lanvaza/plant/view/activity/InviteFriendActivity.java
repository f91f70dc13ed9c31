/*
 * Invites friends to a plan group, either by sending in-app invitations to contacts picked in the
 * list or by sharing through WeChat. The group id arrives as the "planGroupId" extra, and the view
 * model loads the contacts and group for the adapter through onContactsLoaded. The send button
 * passes the adapter's picked contacts to the view model. A WeChat share asks the view model to
 * prepare data, which returns through onWeChatDataPrepared and is handed to WXAgent.
 */
package com.lanvaza.plant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.plant.databinding.ActivityInviteFriendBinding;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.view.adapter.InviteFriendToPlanGroupAdapter;
import com.lanvaza.plant.viewmodel.InviteFriendViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

public class InviteFriendActivity extends BaseActivity implements
        InviteFriendViewModel.OnDataLoadedListener,
        InviteFriendToPlanGroupAdapter.SharePlanGroupListener,
        View.OnClickListener {

    private ActivityInviteFriendBinding binding;

    private InviteFriendViewModel viewModel;
    private InviteFriendToPlanGroupAdapter mAdapter;

    /**
     * The "planGroupId" key must match the one read in onCreate, or the view model receives null.
     */
    public static void goToInviteFriendActivity(Context context, String planGroupId) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        intent.putExtra("planGroupId", planGroupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);
        String planGroupId = getIntent().getStringExtra("planGroupId");
        viewModel = new InviteFriendViewModel(this, this, planGroupId);
        // The binding, then the adapter, then the load: this way onContactsLoaded finds mAdapter
        // ready.
        binding.setViewModel(viewModel);
        setupRecyclerView(binding.recyclerView);
        viewModel.onCreate();
        // The send listener is attached after loading starts, so a tap before the contacts arrive
        // sends whatever the adapter holds at that moment.
        binding.sendInvitation.setOnClickListener(this);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new InviteFriendToPlanGroupAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onContactsLoaded(List<Contact> contacts, PlanGroup mPlanGroup) {
        // The group is passed along with the contacts, so the adapter can render each contact
        // against this plan group.
        mAdapter.setContacts(contacts, mPlanGroup);
    }

    @Override
    public void onWeChatDataPrepared(PlanGroup planGroup, List<Plan> plans, PlantUser user) {
        // The activity is passed as context along with the user, group and plans the view model
        // gathered.
        WXAgent.getInstance().inviteMemberByWX(this, user, planGroup, plans);
    }

    @Override
    public void sendInvitationSuc() {
        // Called back by the view model once the in-app invitations are sent.
        TSnackBarWrapper.showHappyToast(this, binding.getRoot(), R.string.create_plan_group_invitation_success);
    }

    @Override
    public void onShareToWeChat() {
        // Unlike the send-button event, this one adds the wechat category, so the two invitation
        // paths can be told apart in analytics.
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_type, R.string.a_type_third_party)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_invitation)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_category, R.string.a_category_wechat)
                .trackEvent(R.string.a_event_send_invitation);
        // The share data is gathered asynchronously by the view model and delivered back through
        // onWeChatDataPrepared.
        viewModel.prepareDataForShare();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_invitation:
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_plans)
                        .putProps(R.string.a_eprop_type, R.string.a_type_third_party)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_invitation)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_send_invitation);
                // The contacts selected in the adapter at tap time are what the view model sends
                // invitations to.
                viewModel.sendInvitation(mAdapter.getInviteContacts());
                break;
        }
    }
}
