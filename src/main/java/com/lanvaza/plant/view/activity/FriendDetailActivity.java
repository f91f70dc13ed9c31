/*
 * Shows a friend's details inside one container. It starts with a home-page fragment and stacks a
 * cooperating fragment on top when a bus event asks to see co-plan groups, co-plans or personal
 * plans. The activity registers on the bus in onCreate and unregisters in onDestroy. The back
 * button pops one level, while the cross and the system back button both finish the activity with
 * no transition.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.SeeCoPlanEvent;
import com.lanvaza.plant.common.event.SeeCoPlanGroupEvent;
import com.lanvaza.plant.common.event.SeePersonalPlanEvent;
import com.lanvaza.plant.databinding.ActivityFriendDetailBinding;
import com.lanvaza.plant.view.fragment.FriendCooperatingFragment;
import com.lanvaza.plant.view.fragment.FriendHomePageFragment;

public class FriendDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in onCreate; the contact id and the message id both go to the
     * home-page fragment.
     */
    public static final String EXTRA_CONTACT_ID = "extra_contact_id";
    public static final String EXTRA_MESSAGE_ID = "extra_message_id";

    private ActivityFriendDetailBinding binding;
    private Fragment friendInfoFragment;

    /**
     * Only the contact id is set here, so the message id read in onCreate is null unless a caller
     * adds EXTRA_MESSAGE_ID itself.
     */
    public static void startActivity(Activity context, String contactId) {
        Intent intent = new Intent(context, FriendDetailActivity.class);
        intent.putExtra(EXTRA_CONTACT_ID, contactId);
        context.startActivity(intent);
        // Passing 0 for both animations makes the screen switch instantly.
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_detail);
        String contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
        String messageId = getIntent().getStringExtra(EXTRA_MESSAGE_ID);
        // Kept in a field so that later transactions can hide it under a stacked fragment instead
        // of removing it.
        friendInfoFragment = FriendHomePageFragment.newInstance(contactId, messageId);
        getSupportFragmentManager().beginTransaction().add(R.id.container, friendInfoFragment).commit();
        hookViewEvent();
        // Registering after the views and the first fragment exist means event handlers always
        // find them ready.
        BusProvider.getInstance().register(this);
    }

    private void hookViewEvent() {
        binding.cross.setOnClickListener(this);
        binding.back.setOnClickListener(this);
    }

    @Subscribe
    public void onSeeCoPlanGroup(SeeCoPlanGroupEvent event) {
        // The bus delivers to every registered instance, so only an instance for which
        // isLastOfItsKind() holds reacts, and the others return here.
        if (!isLastOfItsKind()) {
            return;
        }
        binding.back.setVisibility(View.VISIBLE);
        // The second argument is 0 here, 1 for co-plans and 2 for personal plans; otherwise the
        // three handlers do the same thing.
        Fragment fragment = FriendCooperatingFragment.newInstance(event.getContact(), 0);
        // The animations are for enter, exit, pop-enter and pop-exit. Hiding rather than replacing
        // keeps the home page alive, and addToBackStack lets popBackStack undo the hide and add.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.anim_left_in, 0, R.anim.fade_in, R.anim.anim_right_out)
                .hide(friendInfoFragment).add(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Subscribe
    public void onSeeCoPlan(SeeCoPlanEvent event) {
        if (!isLastOfItsKind()) {
            return;
        }
        binding.back.setVisibility(View.VISIBLE);
        // Same transaction as the co-plan-group handler, with mode 1.
        Fragment fragment = FriendCooperatingFragment.newInstance(event.getContact(), 1);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.anim_left_in, 0, R.anim.fade_in, R.anim.anim_right_out)
                .hide(friendInfoFragment).add(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Subscribe
    public void onSeePersonalPlan(SeePersonalPlanEvent event) {
        if (!isLastOfItsKind()) {
            return;
        }
        binding.back.setVisibility(View.VISIBLE);
        // Same transaction again, with mode 2.
        Fragment fragment = FriendCooperatingFragment.newInstance(event.getContact(), 2);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.anim_left_in, 0, R.anim.fade_in, R.anim.anim_right_out)
                .hide(friendInfoFragment).add(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cross:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.back:
                // The stack-count check makes a back tap with nothing stacked do nothing;
                // otherwise one pop brings the home page back.
                if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    getSupportFragmentManager().popBackStack();
                    binding.back.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The system back button closes the whole activity rather than popping the fragment stack,
        // unlike the on-screen back button.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity.
        BusProvider.getInstance().unregister(this);
    }
}
