/*
 * Shows the contact list and recommended users in a RecyclerView with sticky headers, a letter
 * sidebar and pull-to-refresh. The view model is built with this fragment as its data listener, so
 * loads started in onCreateView come back through onInitialDataLoaded, onUpdateContact and
 * onReplaceRecommendUsers. Those callbacks push data into the adapter, rebuild the sidebar
 * sections and recompute the list's bottom padding. Bus events about invitations and removed
 * contacts are forwarded to the view model, and the bus registration made in onCreateView is
 * undone in onDestroyView.
 */
package com.lanvaza.plant.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.AcceptContactInvitationEvent;
import com.lanvaza.plant.common.event.RemoveContactEvent;
import com.lanvaza.plant.databinding.FragmentFriendListBinding;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.SpeedyLinearLayoutManager;
import com.lanvaza.plant.view.activity.AddFriendActivity;
import com.lanvaza.plant.view.activity.FriendDetailActivity;
import com.lanvaza.plant.view.adapter.FriendListAdapter;
import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;
import com.lanvaza.plant.view.widget.sidebar.Section;
import com.lanvaza.plant.viewmodel.FriendListViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class FriendListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        FriendListViewModel.OnDataLoaded,
        FriendListAdapter.FriendListListener {
    private FriendListViewModel viewModel;
    private FragmentFriendListBinding binding;
    private FriendListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Pixel size of 70dp, set in setupRecyclerView; it serves both as the base bottom padding and
     * as the scroll distance that pushes the top header out of view.
     */
    private int headerHeight;

    public FriendListFragment() {

    }

    public static FriendListFragment newInstance() {
        Bundle args = new Bundle();
        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_list, container, false);
        viewModel = new FriendListViewModel(getActivity(), this);
        binding.setViewModel(viewModel);
        binding.sectionSidebar.setFloatView(binding.floatView);
        binding.sectionSidebar.setOnTouchSectionListener(new RecyclerViewSide2.OnTouchSectionListener() {
            @Override
            public void onTouchSearchIcon() {

            }

            @Override
            public void onActiveSearch() {

            }

            @Override
            public void onTouchLetterSection(int sectionIndex, Section letterSection) {
                binding.floatTextView.setVisibility(View.VISIBLE);
                binding.floatTextView.setText(letterSection.letter);
                binding.floatSearchImage.setVisibility(View.GONE);
                // Jumps straight to the first adapter row of the touched section, while the float
                // view shows that section's letter in place of the search icon.
                binding.recyclerView.scrollToPosition(mAdapter.getPositionForSection(sectionIndex));
            }
        });
        // The adapter and layout manager are set up before viewModel.onCreate so that they exist
        // when load results reach the callbacks below.
        setupRecyclerView();
        viewModel.onCreate();
        // Registration happens here, not in onCreate, to pair with the unregister in
        // onDestroyView.
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        // Converts 70dp to pixels for the current screen density.
        headerHeight = DensityUtil.dip2px(getActivity(), 70);
        mAdapter = new FriendListAdapter(getActivity(), this);
        linearLayoutManager =
                new SpeedyLinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The sticky header decoration takes its header views from the adapter.
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.plant_color_mint));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerViewPaddingBottom() {
        // The work is posted 200 ms later so the rows from the latest adapter update are laid out;
        // child count, last view and visible position would be stale if read at once.
        new Handler().postDelayed(() -> {
            // With an empty adapter neither padding nor scroll position is touched.
            if (mAdapter.getItemCount() != 0) {
                int recyclerViewHeight = binding.recyclerView.getHeight();
                // Fewer attached children than items minus one means the rows overflow the screen,
                // so headerHeight alone is enough padding.
                // A last row with no view lies below the screen too.
                boolean isFull = binding.recyclerView.getChildCount() < mAdapter.getItemCount() - 1;
                // Asks for the view of the last item; null means that row isn't laid out on
                // screen.
                View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.getItemCount() - 1);
                if (isFull || lastView == null) {
                    binding.recyclerView.setPadding(0, 0, 0, headerHeight);
                } else {
                    int lastViewBottom = lastView.getBottom();
                    // All rows fit, so the gap below the last row is padded too. With height
                    // 1000, last bottom 600 and headerHeight 200, the padding is 200 + 400 = 600.
                    int delta = Math.abs(lastViewBottom - recyclerViewHeight);
                    binding.recyclerView.setPadding(0, 0, 0, headerHeight + delta);
                }

                // remove the empty space at the top of RecyclerView's coming first time
                if (!mAdapter.isHeaderShow()) {
                    // The first time, the header is scrolled away and marked shown, and
                    // headerHeight is taken back off the padding just set, so a padding of 600
                    // becomes 400.
                    binding.recyclerView.scrollBy(0, headerHeight);
                    mAdapter.setHeaderShow(true);
                    binding.recyclerView.setPadding(0, 0, 0, binding.recyclerView.getPaddingBottom() - headerHeight);
                } else {
                    // On later passes the header is scrolled away again only when the list isn't
                    // resting on its first row.
                    if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                        binding.recyclerView.scrollBy(0, headerHeight);
                    }
                }
            }
        }, 200L);
    }

    @Override
    public void onInitialDataLoaded(List<PlantUser> mRecommendUsers, List<Contact> contacts) {
        // Hides the pull-to-refresh spinner once data has arrived.
        setRefreshing(false);
        mAdapter.update(mRecommendUsers, contacts);
        initRecyclerViewPaddingBottom();
        // Sections are read back from the adapter after its update so the sidebar letters match
        // the new contacts.
        binding.sectionSidebar.setSections(mAdapter.getSections());
    }

    @Override
    public void onReplaceRecommendUsers(List<PlantUser> mRecommendUsers) {
        // Only the recommended users change here, so padding and sidebar sections are left as they
        // are.
        mAdapter.updateRecommendUsers(mRecommendUsers);
    }

    @Override
    public void onUpdateContact(List<Contact> contacts) {
        mAdapter.updateContact(contacts);
        initRecyclerViewPaddingBottom();
        binding.sectionSidebar.setSections(mAdapter.getSections());
    }

    @Subscribe
    public void onReceiveInvitation(NewMessageEvent event) {
        viewModel.onReceiveInvitation(event);
    }

    @Subscribe
    public void onAcceptContactInvitation(AcceptContactInvitationEvent event) {
        viewModel.acceptContactInvitation(event.getContactId());
    }

    @Subscribe
    public void onRemoveContact(RemoveContactEvent event) {
        viewModel.removeContact(event.getContactId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onEnterFriendDetail(String contactId) {
        // Logs the tap as an analytics event before opening the contact's detail screen.
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_contact);
        FriendDetailActivity.startActivity(getActivity(), contactId);
    }

    @Override
    public void onReplaceRecommendContacts() {
        viewModel.replaceRecommendUsers();
    }

    @Override
    public void onClickPlaceHolder() {
        Intent intent = new Intent(getActivity(), AddFriendActivity.class);
        startActivity(intent);
    }

    /**
     * The change is posted to the refresh layout so it runs after the current frame, and the null
     * check is repeated because the runnable runs later; passing true also starts a reload through
     * onRefresh, though this class only passes false.
     */
    private void setRefreshing(boolean refreshing) {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.post(() -> {
                if (binding.swipeRefreshLayout != null)
                    binding.swipeRefreshLayout.setRefreshing(refreshing);
            });
            if (refreshing)
                onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the initial load, so its results arrive through onInitialDataLoaded
        // like the first load.
        viewModel.onCreate();
    }
}
