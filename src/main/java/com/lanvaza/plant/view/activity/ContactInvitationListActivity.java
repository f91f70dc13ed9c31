/*
 * Lists contact invitations and lets the user accept or delete each one. The adapter reports taps
 * here. Accept logs analytics and goes straight to the view model, while delete first asks for
 * confirmation in a dialog. The view model answers through onInitialDataLoaded,
 * onAcceptInvitationSuc and onDeleteInvitationSuc, which update the adapter. An accept also shows
 * a toast and posts an AcceptContactInvitationEvent on the bus.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.AcceptContactInvitationEvent;
import com.lanvaza.plant.databinding.ActivityContactInvitationBinding;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.view.adapter.ContactInvitationListAdapter;
import com.lanvaza.plant.viewmodel.ContactInvitationListViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

public class ContactInvitationListActivity extends BaseActivity implements
        ContactInvitationListAdapter.ContactInvitationListener,
        ContactInvitationListViewModel.OnDataLoadedListener {

    private ActivityContactInvitationBinding binding;
    private ContactInvitationListAdapter mAdapter;

    private ContactInvitationListViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_invitation);

        viewModel = new ContactInvitationListViewModel(this, this);

        // The adapter is set up before viewModel.onCreate() so that onInitialDataLoaded has an
        // adapter to fill.
        setupRecyclerView();
        viewModel.onCreate();
        binding.setViewModel(viewModel);
        // An open-detail analytics event is logged each time this screen is created.
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_type, R.string.a_type_inbox)
                .putProps(R.string.a_eprop_control, R.string.a_control_application)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_detail);

    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactInvitationListAdapter(this, this);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void acceptInvitation(Message message) {
        // The event is logged on the tap, before the view model's outcome is known.
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_inbox)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_type, R.string.a_type_invitation)
                .trackEvent(R.string.a_event_accept_invitation);
        viewModel.acceptContactInvitation(message);
    }

    @Override
    public void deleteInvitation(Message message) {
        // Deletion runs only from the positive button; cancelling just dismisses the dialog and
        // leaves the list unchanged.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.delete_contact_invitation)
                .onPositive((dialog, which) -> viewModel.deleteContactInvitation(message))
                .positiveText(R.string.action_confirm)
                .negativeText(R.string.action_cancel)
                .build();
        //noinspection ConstantConditions
        materialDialog.show();
    }

    @Override
    public void onInitialDataLoaded(List<Message> messages) {
        mAdapter.update(messages);
    }

    @Override
    public void onAcceptInvitationSuc(Message message) {
        // The success text is a format string filled with the name of the invitation's creator.
        String success = String.format(getString(R.string.accept_contact_invitation_suc), message.getCreator().getName());
        TSnackBarWrapper.showHappyToast(this, binding.getRoot(), success);
        // The item is removed locally only after the view model reports success.
        mAdapter.remove(message);
        // The creator's id is broadcast so that other bus subscribers can react to the new
        // contact.
        BusProvider.getInstance().post(new AcceptContactInvitationEvent(message.get_creatorId()));
    }

    @Override
    public void onDeleteInvitationSuc(Message message) {
        // As with accept, the row leaves the list only on a reported success.
        mAdapter.remove(message);
    }
}
