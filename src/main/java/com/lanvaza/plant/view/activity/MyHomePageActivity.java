/*
 * Shows a contact's home page as a paged list of messages with sticky section headers, loaded
 * through the view model, which returns results via onMessageLoaded and onLoadMore. The endless
 * scroll listener asks the view model for further pages. A profile header collapses once the user
 * scrolls the list forward and expands again when the list is pulled past its top edge; the shared
 * hasHoverTop flag makes the two animations alternate. Entry and exit both suppress the window
 * transition.
 */
package com.lanvaza.plant.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityMyHomePageBinding;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.view.adapter.FriendHomePageAdapter;
import com.lanvaza.plant.view.widget.EndlessRecyclerOnScrollListener;
import com.lanvaza.plant.viewmodel.MyHomePageViewModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyHomePageActivity extends BaseActivity implements FriendHomePageAdapter.FriendHomePageListener,
        MyHomePageViewModel.MyHomePageListener{

    public static final String CONTACT_ID_EXTRA = "contact_id_extra";

    private ActivityMyHomePageBinding binding;
    private MyHomePageViewModel viewModel;
    private LinearLayoutManager linearLayoutManager;
    private FriendHomePageAdapter mAdapter;

    /**
     * Set when the collapse starts and cleared only when the expand animation ends, so neither
     * animation runs twice in a row.
     */
    private boolean hasHoverTop;

    public static void startActivity(Activity mContext, String contactId) {
        Intent intent = new Intent(mContext, MyHomePageActivity.class);
        intent.putExtra(CONTACT_ID_EXTRA, contactId);
        mContext.startActivity(intent);
        // Zero resource ids disable the transition animation; onBackPressed does the same on exit.
        mContext.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_home_page);

        String contactId = getIntent().getStringExtra(CONTACT_ID_EXTRA);
        viewModel = new MyHomePageViewModel(this, this, contactId);
        viewModel.onCreate();
        binding.setViewModel(viewModel);

        // Must come first: hookViewEvent builds its scroll listener from linearLayoutManager,
        // which is created in setupRecyclerView.
        setupRecyclerView();
        hookViewEvent();
    }

    private void setupRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FriendHomePageAdapter(this, this);
        binding.recyclerView.setAdapter(mAdapter);
        // The adapter also supplies the sticky headers, so header data follows the adapter's
        // updates.
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        IOverScrollDecor decor = OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // The start side of a vertical over-scroll is the top edge, so the expand animation runs
        // only on a pull-down past the list's beginning.
        decor.setOverScrollStateListener((decor1, oldState, newState) -> {
            switch (newState) {
                case IOverScrollState.STATE_DRAG_START_SIDE:
                    // Pulls while the header is already expanded are ignored.
                    if (hasHoverTop) {
                        showPullDownAnimation();
                    }
                    break;
            }
        });
    }

    private void hookViewEvent() {
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            // The last scroll state is kept because onScrolled also fires during layout changes
            // while the state is idle; only a real drag or fling may collapse the header.
            int recyclerViewState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy means the list is moving forward; the flag is set before the
                // animation starts, so later scroll events cannot start it again.
                if (recyclerViewState != RecyclerView.SCROLL_STATE_IDLE && dy > 0 && !hasHoverTop) {
                    hasHoverTop = true;
                    showHoverTopAnimation();
                }
            }

            @Override
            public void onLoadMore(int currentPage) {
                // The page number goes to the view model, and the new rows come back through
                // onLoadMore(List).
                viewModel.loadMoreActivities(currentPage);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerViewState = newState;
            }
        });
    }

    private void showHoverTopAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The avatar shrinks from 56dp to 24dp, a scale factor of 24/56, about 0.43, subject to
        // pixel rounding.
        int avatarOriginSize = DensityUtil.dip2px(this, 56);
        int avatarDesSize = DensityUtil.dip2px(this, 24);
        float avatarScaleFactor = avatarDesSize * 1f / avatarOriginSize;
        // Width of the collapsed row: a 12dp gap, the shrunken avatar and the name. At density 2
        // with a 200px name: 24 + 48 + 200 = 272px.
        int desRectWidth = DensityUtil.dip2px(this, 12) + avatarDesSize + binding.name.getWidth();

        // Centres both views in that row. With the numbers above, the avatar moves left by 136 -
        // 24 = 112px, and nameDesTranslationY = 136 - 100 = 36px, which is applied as the name's X
        // offset.
        int avatarDesTranslationX = (desRectWidth / 2 - avatarDesSize / 2);
        int nameDesTranslationY = desRectWidth / 2 - binding.name.getWidth() / 2;

        // Height is not an animatable view property, so each frame writes it into the layout
        // params; the cast requires the header to sit in a RelativeLayout.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.header.getHeight(), DensityUtil.dip2px(this, 56));
        valueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.header.getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            binding.header.setLayoutParams(lp);
        });

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.avatar, View.SCALE_X, avatarScaleFactor),
                ObjectAnimator.ofFloat(binding.avatar, View.SCALE_Y, avatarScaleFactor),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_Y, -DensityUtil.dipToPixels(this, 27)),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_X, -avatarDesTranslationX),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_Y, -DensityUtil.dipToPixels(this, 80)),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_X, nameDesTranslationY),
                valueAnimator
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The shadow appears only once the collapse has finished.
                binding.shadow.setAlpha(1);
            }
        });
        animatorSet.start();
    }

    private void showPullDownAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Always grows from 56dp to a fixed 150dp rather than from the header's current height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(DensityUtil.dip2px(this, 56), DensityUtil.dip2px(this, 150));
        valueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.header.getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            binding.header.setLayoutParams(lp);
        });

        // Scale 1 and zero translations put the avatar and name back at their layout positions.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.avatar, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(binding.avatar, View.SCALE_Y, 1f),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_X, 0),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.name, View.TRANSLATION_X, 0),
                valueAnimator
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The shadow is hidden as soon as the expansion begins.
                binding.shadow.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag only at the end means a scroll during the expansion cannot
                // start a new collapse.
                hasHoverTop = false;
            }
        });
        animatorSet.start();
    }

    @Override
    public void enterPlanDetail(String planId) {
        PlanDetailActivity.startActivity(this, planId);
    }

    @Override
    public void enterPlanGroupDetail(String planGroupId) {
        Intent intent = new Intent(this, PlanGroupDetailActivity.class);
        // The key is a literal string, so it has to match the key the detail screen reads.
        intent.putExtra("plan_group_id_extra", planGroupId);
        startActivity(intent);
    }

    @Override
    public void onMessageLoaded(List<Message> messageList) {
        // Replaces the adapter's content, whereas onLoadMore appends the next page.
        mAdapter.update(messageList);
    }

    @Override
    public void onLoadMore(List<Message> messageList) {
        mAdapter.addMessages(messageList);
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly so the exit transition can be suppressed to match the launch.
        finish();
        overridePendingTransition(0, 0);
    }
}
