/*
 * Shows the device's contacts in a sticky-header list with a letter sidebar, but builds that UI
 * only after the contact permission is granted. The grant callback wires the back button,
 * configures the sidebar, creates the adapter and then the view model, in that order. The view
 * model hands loaded contacts to onDataLoaded, which fills the adapter and copies its sections to
 * the sidebar. Invite taps from the adapter are passed on to the view model.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityContactFriendBinding;
import com.lanvaza.plant.model.ContactInfo;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.utils.permission.ContactPermissionRequest;
import com.lanvaza.plant.utils.permission.DevicePermissionCenter;
import com.lanvaza.plant.utils.permission.DevicePermissionResultListener;
import com.lanvaza.plant.view.adapter.ContactFriendAdapter;
import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;
import com.lanvaza.plant.view.widget.sidebar.Section;
import com.lanvaza.plant.viewmodel.ContactFriendViewModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class ContactFriendActivity extends BaseActivity implements
        View.OnClickListener,
        ContactFriendAdapter.ContactFriendListener,
        ContactFriendViewModel.OnDataLoadedListener {
    /**
     * Inflated before the permission request so that the grant callback and the sidebar listener
     * can reach the views.
     */
    private ActivityContactFriendBinding binding;
    /**
     * Assigned only inside the permission-granted callback; onTouchLetterSection and onDataLoaded
     * use it.
     */
    private ContactFriendAdapter mAdapter;

    /**
     * Also created only on the grant path, so onInviteContact depends on the permission having
     * been granted first.
     */
    private ContactFriendViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_friend);
        DevicePermissionCenter.request(new ContactPermissionRequest(this, new DevicePermissionResultListener() {
            @Override
            public void onRequestPermissionsGranted(int requestCode) {
                binding.back.setOnClickListener(ContactFriendActivity.this);
                // Search mode plus a float view let the sidebar show a search icon and a bubble
                // for the touched letter.
                binding.sectionSidebar.setSearchMode(true);
                binding.sectionSidebar.setFloatView(binding.floatView);
                binding.sectionSidebar.setOnTouchSectionListener(new RecyclerViewSide2.OnTouchSectionListener() {
                    @Override
                    public void onTouchSearchIcon() {
                        // Touching the search icon swaps the bubble to the search image and jumps
                        // to the top of the list.
                        binding.floatSearchImage.setVisibility(View.VISIBLE);
                        binding.floatTextView.setVisibility(View.GONE);
                        binding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onActiveSearch() {
                        // The list takes focus before the keyboard is shown, so the keyboard opens
                        // against a focused view in this activity.
                        binding.recyclerView.requestFocus();
                        UiUtil.showKeyboard(ContactFriendActivity.this);
                    }

                    @Override
                    public void onTouchLetterSection(int sectionIndex, Section letterSection) {
                        binding.floatTextView.setVisibility(View.VISIBLE);
                        binding.floatTextView.setText(letterSection.letter);
                        binding.floatSearchImage.setVisibility(View.GONE);
                        // The sidebar reports a section index, and the adapter maps it to the
                        // adapter position of that section's first item for the scroll.
                        binding.recyclerView.scrollToPosition(mAdapter.getPositionForSection(sectionIndex));
                    }
                });
                // The adapter is created before the view model so that it is in place when the
                // view model delivers data to onDataLoaded.
                setupRecyclerView();
                viewModel = new ContactFriendViewModel(ContactFriendActivity.this, ContactFriendActivity.this);
                viewModel.onCreate();
            }

            @Override
            public void onRequestPermissionsRejected(int requestCode) {

            }
        }));
    }

    private void setupRecyclerView() {
        mAdapter = new ContactFriendAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration draws sticky headers from the same adapter, so header grouping follows
        // whatever the adapter holds.
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    public void onInviteContact(ContactInfo contact) {
        viewModel.inviteContact(contact);
    }

    @Override
    public void onDataLoaded(List<ContactInfo> contacts) {
        // The adapter is updated first because getSections() is read from it on the next line and
        // must reflect the new contacts.
        mAdapter.update(contacts);
        binding.sectionSidebar.setSections(mAdapter.getSections());
    }
}
