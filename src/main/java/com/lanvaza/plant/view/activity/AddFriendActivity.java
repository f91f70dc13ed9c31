/*
 * Screen for adding friends, with one row for a contact-based flow, one for a WeChat-based flow,
 * and a search box that switches the page into a search mode. Focusing the search box runs
 * startSearchAnimation, which slides the header, tab shadow, search bar and both rows up by 56dp,
 * narrows the box by 50dp and slides the cancel button in. resetSearchAnimation reverses all of
 * that. isSearchMode records which state is showing, so the back key leaves search mode before it
 * leaves the screen. The view model reports outcomes through sendContactInvitationSuc and
 * showErrorTip, which show messages on the root view through TSnackBarWrapper.
 */
package com.lanvaza.plant.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityAddFriendBinding;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.viewmodel.AddFriendViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

/**
 * 添加朋友Activity
 */
public class AddFriendActivity extends BaseActivity implements View.OnClickListener, AddFriendViewModel.OnDataLoadedListener {
    /**
     * Built in onCreate with this activity passed twice; the activity implements
     * AddFriendViewModel.OnDataLoadedListener.
     */
    private AddFriendViewModel viewModel;

    private ActivityAddFriendBinding binding;

    /**
     * True from the start of startSearchAnimation until resetSearchAnimation begins; onBackPressed
     * reads it to decide what back does.
     */
    private boolean isSearchMode;

    /**
     * Width of the search box before any narrowing, captured on the first search animation; 0
     * means it has not been measured yet.
     */
    private int mSearchOriginWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_friend);
        viewModel = new AddFriendViewModel(this, this);
        binding.setViewModel(viewModel);
        // Listeners are wired only after the binding exists, since every one of them references
        // views on it.
        hookViewEvent();
    }

    private void hookViewEvent() {
        binding.contactFriendLayout.setOnClickListener(this);
        binding.wechatFriendLayout.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        // Gaining focus logs a search analytics event and enters search mode; losing focus does
        // nothing here, because leaving search mode goes through cancel, mask or back.
        binding.search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_search_contact);
                startSearchAnimation();
            }
        });
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Accepts only the keyboard's search action. The event is null when the IME sends the
            // action directly, and for hardware keys only ACTION_DOWN counts, so one press
            // searches once.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.resultLayout.setVisibility(View.VISIBLE);
                // The query goes to the view model as typed; empty text is not filtered here.
                viewModel.searchUsers(v.getText().toString());
                handled = true;
            }
            // Returning false for other actions leaves them to default handling.
            return handled;
        });
        // The mask becomes visible only after the search animation ends, and tapping it leaves
        // search mode.
        binding.mask.setOnClickListener(this);
    }

    private void startSearchAnimation() {
        isSearchMode = true;
        AnimatorSet animatorSet = new AnimatorSet();

        // Measured only on the first run, while the box still has its layout width; a later read
        // could return the narrowed width if focus comes back before a reset.
        if (mSearchOriginWidth == 0) {
            mSearchOriginWidth = binding.search.getWidth();
        }
        // Shrinks the box by 50dp in pixels: for example, if 50dp converts to 150px, a width of
        // 1000 animates to 850.
        final ValueAnimator searchAnimator = ValueAnimator.ofInt(mSearchOriginWidth, mSearchOriginWidth - DensityUtil.dip2px(this, 50));
        searchAnimator.addUpdateListener(animation -> {
            // The width is written through layout params on each frame, which forces a relayout;
            // the cast requires the search box to sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.search.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            binding.search.setLayoutParams(layoutParams);
        });

        // Moves the cancel button's end margin from -50dp, which holds it off screen, to 10dp, so
        // it slides into the space the narrowed box frees.
        final ValueAnimator cancelAnimator = ValueAnimator.ofInt(-DensityUtil.dip2px(this, 50), DensityUtil.dip2px(this, 10));
        cancelAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cancel.getLayoutParams();
            layoutParams.setMarginEnd((int) animation.getAnimatedValue());
            binding.cancel.setLayoutParams(layoutParams);
        });

        // All five views shift up by the same 56dp so they move as one block. Translation leaves
        // the layout untouched, unlike the width and margin animators.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.header, View.TRANSLATION_Y, -DensityUtil.dip2px(this, 56)),
                ObjectAnimator.ofFloat(binding.tabShadow, View.TRANSLATION_Y, -DensityUtil.dip2px(this, 56)),
                ObjectAnimator.ofFloat(binding.searchLayout, View.TRANSLATION_Y, -DensityUtil.dip2px(this, 56)),
                ObjectAnimator.ofFloat(binding.contactFriendLayout, View.TRANSLATION_Y, -DensityUtil.dip2px(this, 56)),
                ObjectAnimator.ofFloat(binding.wechatFriendLayout, View.TRANSLATION_Y, -DensityUtil.dip2px(this, 56))
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Mask and shadow appear only once the slide finishes, so they never cover views
                // that are still moving.
                binding.mask.setVisibility(View.VISIBLE);
                binding.searchShadow.setVisibility(View.VISIBLE);
            }
        });

        // The width and margin animators start alongside the set rather than inside it; none sets
        // a duration, so all use the default and end together.
        animatorSet.start();
        searchAnimator.start();
        cancelAnimator.start();
    }

    private void resetSearchAnimation() {
        // Cleared before the animation runs, so a second back press during the reset falls through
        // to closing the activity.
        isSearchMode = false;
        AnimatorSet animatorSet = new AnimatorSet();

        // Relies on mSearchOriginWidth being set by startSearchAnimation; if it were still 0, the
        // box would animate from a negative width to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mSearchOriginWidth - DensityUtil.dip2px(this, 50), mSearchOriginWidth);
        valueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.search.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            binding.search.setLayoutParams(layoutParams);
        });

        // Slides the cancel button back out, from a 10dp end margin to -50dp.
        final ValueAnimator cancelAnimator = ValueAnimator.ofInt(DensityUtil.dip2px(this, 10), -DensityUtil.dip2px(this, 50));
        cancelAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cancel.getLayoutParams();
            layoutParams.setMarginEnd((int) animation.getAnimatedValue());
            binding.cancel.setLayoutParams(layoutParams);
        });

        // Targets of 0 return each view to its laid-out position, whatever offset it had reached.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.header, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.tabShadow, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.searchLayout, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.contactFriendLayout, View.TRANSLATION_Y, 0),
                ObjectAnimator.ofFloat(binding.wechatFriendLayout, View.TRANSLATION_Y, 0)
        );

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Cleanup runs at the start rather than the end, so the mask stops catching taps
                // and the keyboard closes at once; clearFocus lets the next focus gain enter
                // search mode again.
                binding.mask.setVisibility(View.GONE);
                binding.searchShadow.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.GONE);
                binding.search.setText("");
                binding.search.clearFocus();
                UiUtil.hideKeyboard(AddFriendActivity.this);
            }
        });

        valueAnimator.start();
        animatorSet.start();
        cancelAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view and dispatches by view id; ids without a case
        // are ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Cancel and mask both leave search mode the same way.
                resetSearchAnimation();
                break;
            case R.id.contact_friend_layout:
                // Logs the send-application event, typed as a new contact, before opening the
                // contact screen.
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                        .putProps(R.string.a_eprop_type, R.string.a_type_new_contact)
                        .putProps(R.string.a_eprop_category, R.string.a_category_wechat)
                        .trackEvent(R.string.a_event_send_application);
                Intent intent = new Intent(this, ContactFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.wechat_friend_layout:
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                        .putProps(R.string.a_eprop_type, R.string.a_type_third_party)
                        .putProps(R.string.a_eprop_category, R.string.a_category_wechat)
                        .trackEvent(R.string.a_event_send_application);
                // The WeChat flow is handed to the view model; its outcome comes back through the
                // listener callbacks below.
                viewModel.addFriendByWeChat();
                break;
            case R.id.mask:
                resetSearchAnimation();
                break;
        }
    }

    @Override
    public void sendContactInvitationSuc() {
        // Called by the view model once contact invitations have been sent.
        TSnackBarWrapper.showHappyToast(this, binding.root, R.string.has_send_invitations);
    }

    @Override
    public void showErrorTip(String tip) {
        // Error text from the view model is shown exactly as given.
        TSnackBarWrapper.showHappyToast(this, binding.root, tip);
    }

    @Override
    public void onBackPressed() {
        // While searching, back only leaves search mode; a second press then closes the screen.
        if (isSearchMode) {
            resetSearchAnimation();
        } else {
            super.onBackPressed();
        }
    }
}
