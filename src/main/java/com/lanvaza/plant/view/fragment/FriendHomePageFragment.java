/*
 * Shows a contact's home page as a RecyclerView of Message items with sticky headers and paging,
 * plus a header that collapses when the list is scrolled down and expands on an overscroll pull at
 * the top. FriendHomePageViewModel loads data and reports back through FriendDetailListener, while
 * the adapter calls back to open plan or plan-group screens. The scroll listener, the overscroll
 * listener and the expand animation share the hasHoverTop flag, so each animation runs only from
 * the opposite state. Bus events to accept or remove the contact arrive only while the view
 * exists.
 */
package com.lanvaza.plant.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.AcceptContactInvitationEvent;
import com.lanvaza.plant.common.event.RemoveContactEvent;
import com.lanvaza.plant.databinding.FragmentFriendHomepageBinding;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.view.activity.PlanDetailActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;
import com.lanvaza.plant.view.adapter.FriendHomePageAdapter;
import com.lanvaza.plant.view.widget.EndlessRecyclerOnScrollListener;
import com.lanvaza.plant.viewmodel.FriendHomePageViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FriendHomePageFragment extends Fragment implements FriendHomePageViewModel.FriendDetailListener,
        FriendHomePageAdapter.FriendHomePageListener {
    private FragmentFriendHomepageBinding binding;
    private FriendHomePageViewModel viewModel;
    private FriendHomePageAdapter mAdapter;
    /**
     * Shared with the endless scroll listener, so setupRecyclerView has to create it before
     * hookViewEvent runs.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * True while the header is collapsed. A downward scroll sets it and starts the collapse, and
     * only the end of the expand animation clears it.
     */
    private boolean hasHoverTop;

    public static FriendHomePageFragment newInstance(String contactId, String messageId) {
        Bundle args = new Bundle();
        args.putString("extra_contact_id", contactId);
        FriendHomePageFragment fragment = new FriendHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so each re-creation of the view registers once
        // and unregisters once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_friend_homepage, null, false);
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the layout manager and adapter must exist before hookViewEvent attaches
        // the scroll listener, and before viewModel.onCreate runs and can call back into the
        // adapter.
        setupRecyclerView();
        hookViewEvent();
        String contactId = getArguments().getString("extra_contact_id");
        viewModel = new FriendHomePageViewModel(getActivity(), this, contactId);
        binding.setViewModel(viewModel);
        viewModel.onCreate();
    }

    private void setupRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FriendHomePageAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Adds vertical overscroll bounce to the list. Dragging past the top edge
        // (STATE_DRAG_START_SIDE) expands the header, but only when it is collapsed.
        IOverScrollDecor decor = OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        decor.setOverScrollStateListener((decor1, oldState, newState) -> {
            switch (newState) {
                case IOverScrollState.STATE_DRAG_START_SIDE:
                    if (hasHoverTop) {
                        showPullDownAnimation();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void hookViewEvent() {
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            // Holds the last state passed to onScrollStateChanged and starts out idle, so
            // onScrolled can ignore callbacks that arrive while the list is not being scrolled.
            int recyclerViewState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Collapses only on downward movement during an active scroll and only from the
                // expanded state. The flag is set before the animation starts, so later callbacks
                // in the same gesture do not restart it.
                if (recyclerViewState != RecyclerView.SCROLL_STATE_IDLE && dy > 0
                        && !hasHoverTop) {
                    hasHoverTop = true;
                    showHoverTopAnimation();
                }
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from the base listener unchanged, and the results return
                // through onLoadMore(List).
                viewModel.loadMoreActivities(page);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerViewState = newState;
            }
        });
    }

    /**
     * Shrinks the avatar and moves it up and left, slides the name up and sideways so the two sit
     * in one row, fades out the contact info, and shrinks the header to 80dp, all in one
     * AnimatorSet.
     */
    private void showHoverTopAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();

        int avatarOriginSize = DensityUtil.dip2px(getActivity(), 56);
        int avatarDesSize = DensityUtil.dip2px(getActivity(), 24);
        // Scale that turns the 56dp avatar into 24dp: 24/56 ≈ 0.43, give or take the pixel
        // rounding in dip2px.
        float avatarScaleFactor = (avatarDesSize * 1.0f / avatarOriginSize);
        // Width of the collapsed row: small avatar, a 12dp gap and the name. At one pixel per dp
        // with a 100px name, this gives 24 + 12 + 100 = 136, so the avatar moves left by 68 - 12 =
        // 56 and the name's X translation is 68 - 50 = 18.
        int desRectWidth = avatarDesSize + DensityUtil.dip2px(getActivity(), 12) + binding.name.getWidth();
        int avatarDesTranslationX = desRectWidth / 2 - avatarDesSize / 2;
        int nameDesTranslationY = desRectWidth / 2 - binding.name.getWidth() / 2;

        // Runs from the header's current measured height down to 80dp. Each frame writes the value
        // into the header's params, which must be RelativeLayout.LayoutParams for the cast to
        // work.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.header.getHeight(), DensityUtil.dip2px(getActivity(), 80));
        valueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.header.getLayoutParams();
            lp.height = (Integer) animation.getAnimatedValue();
            binding.header.setLayoutParams(lp);
        });

        // The avatar and name animators give only end values, so they start from the views'
        // current properties.
        animatorSet.playTogether(ObjectAnimator.ofFloat(binding.avatar, View.SCALE_X, avatarScaleFactor),
                ObjectAnimator.ofFloat(binding.avatar, View.SCALE_Y, avatarScaleFactor),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_Y, -DensityUtil.dipToPixels(getActivity(), 27)),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_X, -avatarDesTranslationX),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_Y, -DensityUtil.dipToPixels(getActivity(), 80)),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_X, nameDesTranslationY),
                ObjectAnimator.ofFloat(binding.contactInfoLayout, View.ALPHA, 0.5f, 0f),
                valueAnimator);
        animatorSet.start();
    }

    /**
     * Reverses the collapse: it returns the avatar and name to scale 1 and zero translation and
     * grows the header from a fixed 80dp, the collapsed height, to 208dp.
     */
    private void showPullDownAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(DensityUtil.dip2px(getActivity(), 80),
                DensityUtil.dip2px(getActivity(), 208));
        valueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.header.getLayoutParams();
            lp.height = (Integer) animation.getAnimatedValue();
            binding.header.setLayoutParams(lp);
        });

        animatorSet.playTogether(ObjectAnimator.ofFloat(binding.avatar, View.SCALE_X, 1),
                ObjectAnimator.ofFloat(binding.avatar, View.SCALE_Y, 1),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_X, 0),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_X, 0),
                valueAnimator);
        // The fade-in runs on its own ViewPropertyAnimator, outside the set, so the set's end
        // listener below does not wait for it.
        binding.contactInfoLayout.animate().alpha(1f).start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag only once the expansion finishes stops a new scroll from
                // starting the collapse while the header is still growing.
                hasHoverTop = false;
            }
        });
        animatorSet.start();
    }

    @Override
    public void onMessageLoaded(List<Message> messages) {
        // The first load goes to adapter.update, while later pages from loadMoreActivities come
        // through onLoadMore and are added with addMessages.
        mAdapter.update(messages);
    }

    @Override
    public void onLoadMore(List<Message> messages) {
        mAdapter.addMessages(messages);
    }

    @Override
    public void enterPlanDetail(String planId) {
        PlanDetailActivity.startActivity(getActivity(), planId);
    }

    @Override
    public void enterPlanGroupDetail(String planGroupId) {
        Intent intent = new Intent(getActivity(), PlanGroupDetailActivity.class);
        intent.putExtra("plan_group_id_extra", planGroupId);
        getActivity().startActivity(intent);
    }

    @Subscribe
    public void onAcceptContactInvitationEvent(AcceptContactInvitationEvent event) {
        // The contact id comes from the event, not from this fragment's arguments.
        viewModel.acceptContactInvitation(event.getContactId());
    }

    @Subscribe
    public void onRemoveFriendEvent(RemoveContactEvent event) {
        // The analytics event is tracked before the removal is handed to the view model.
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_type, R.string.a_type_contact)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_remove_contact);
        viewModel.removeFriend(event.getContactId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
}
