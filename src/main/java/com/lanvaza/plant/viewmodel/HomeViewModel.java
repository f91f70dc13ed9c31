/*
 * Backs the home screen. It exposes the signed-in user's avatar, name and three tab badge
 * visibilities as observables, routes taps to dialogs and activities, and reports screen-level
 * events back through HomeListener. onCreate fills the observables from the PlantUser. When a link
 * payload was passed in, onCreate also parses it as a JSON invite code, joins that plan group and
 * posts a JoinPlanGroupEvent on success. Badge counters are plain ints; updateBadge, increaseBadge
 * and the decrease methods each set the matching observable from them. setCurrentItem must be
 * called whenever the tab changes, because onClickFloatingButton picks its action from the stored
 * tab index.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.JoinPlanGroupEvent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.view.activity.AddFriendActivity;
import com.lanvaza.plant.view.activity.AppSettingActivity;
import com.lanvaza.plant.view.activity.FeedbackActivity;
import com.lanvaza.plant.view.activity.ProfileActivity;
import com.lanvaza.plant.view.activity.UserGuideActivity;
import com.lanvaza.plant.view.fragment.CreatePlanGroupFragment;
import com.lanvaza.plant.view.fragment.GlobalCreatePlanFragment;
import com.lanvaza.plant.view.fragment.LogoutFragment;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;

public class HomeViewModel extends BaseViewModel {

    private static final String TAG = HomeViewModel.class.getSimpleName();

    /**
     * Request code passed to startActivityForResult for the feedback screen and checked again in
     * onActivityResult, so both places depend on this one value.
     */
    public static final int CODE_FEEDBACK = 3210;

    public ObservableField<String> avatarUrlObservable, nameObservable;
    /**
     * Each badge holds a View visibility constant, GONE or VISIBLE, not a count; all three start
     * GONE until onCreate applies the user's badges.
     */
    public ObservableInt planGroupBadgeObservable, meBadgeObservable, peopleBadgeObservable;

    private PlanGroupLogic mPlanGroupLogic;
    private HomeListener mListener;
    private Fragment mContext;
    private PlantUser mPlantUser;

    private int mCurrentItem;
    /**
     * Unread counters behind the three badges. They are not clamped, so a large decrease can take
     * them below zero.
     */
    private int unReadPlanGroupCount, unReadPlanCount, unReadFriendCount;

    private LogoutFragment logoutFragment;
    private CreatePlanGroupFragment createPlanGroupFragment;
    /**
     * JSON text of a plan group invite code, or blank for none; it is cleared when it yields no
     * code or when the join succeeds.
     */
    private String mLinkUrl = "";
    /**
     * Keeps the onboarding animation to at most one play per view model instance.
     */
    private boolean isPlayedTipAnimation;

    public HomeViewModel(Fragment context, HomeListener listener, PlantUser user, String url) {
        this.mContext = context;
        this.mListener = listener;
        this.mPlantUser = user;
        this.mLinkUrl = url;
        avatarUrlObservable = new ObservableField<>();
        nameObservable = new ObservableField<>();
        mPlanGroupLogic = new PlanGroupLogic();
        planGroupBadgeObservable = new ObservableInt(View.GONE);
        meBadgeObservable = new ObservableInt(View.GONE);
        peopleBadgeObservable = new ObservableInt(View.GONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        avatarUrlObservable.set(mPlantUser.getAvatarUrl());
        nameObservable.set(mPlantUser.getName());
        updateBadge(mPlantUser.getBadges());
        // A blank link skips the join entirely. If parsing throws, code stays null and takes the
        // same reset path as a null result from Gson.
        if (StringUtil.isNotBlank(mLinkUrl)) {
            Gson gson = new Gson();
            PlanGroupInviteCode code = null;
            try {
                code = gson.fromJson(mLinkUrl, PlanGroupInviteCode.class);
            } catch (JsonParseException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            if (code == null) {
                mLinkUrl = "";
                return;
            }
            // The link is cleared only in doOnNext, so a failed join leaves mLinkUrl set and the
            // same code is tried again on a later onCreate.
            mPlanGroupLogic.joinPlanGroupByInviteCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        Logger.e(TAG, throwable.getCause(), throwable);
                    })
                    .doOnNext(planGroup -> {
                        mLinkUrl = "";
                        BusProvider.getInstance().post(new JoinPlanGroupEvent(planGroup));
                    })
                    .subscribe(new EmptyObserver());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled feedback screen, or a result for another request
        // code, must not be reported as a successful submission.
        if (resultCode == Activity.RESULT_OK && CODE_FEEDBACK == requestCode) {
            mListener.submitFeedBackSuc();
        }
    }

    /**
     * A null Badge leaves the counters and visibilities as they were. Any non-zero count shows the
     * badge, so a count of -1 would also show it.
     */
    private void updateBadge(PlantUser.Badge badges) {
        if (badges != null) {
            unReadPlanGroupCount = badges.getUnReadPlanGroupCount();
            unReadPlanCount = badges.getUnReadMessageCount();
            unReadFriendCount = badges.getUnReadContactsCount();
            planGroupBadgeObservable.set(unReadPlanGroupCount == 0 ? View.GONE : View.VISIBLE);
            meBadgeObservable.set(unReadPlanCount == 0 ? View.GONE : View.VISIBLE);
            peopleBadgeObservable.set(unReadFriendCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A new dialog is built on each call for the given plan group id; the floating button passes
     * an empty id from tab 1.
     */
    public void showGlobalCreatePlanFragment(String selectedPlanGroupId) {
        GlobalCreatePlanFragment fragment = GlobalCreatePlanFragment.newInstance(selectedPlanGroupId);
        if (!fragment.isAdded()) {
            fragment.show(mContext.getActivity().getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * The action depends on mCurrentItem: 0 opens the create-plan-group dialog, 1 the create-plan
     * dialog and 2 the add-friend screen; any other index does nothing.
     */
    public void onClickFloatingButton(View view) {
        switch (mCurrentItem) {
            case 0:
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_lists)
                        .putProps(R.string.a_eprop_type, R.string.a_type_list)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_add_content);
                // The dialog is created once and reused; the isAdded check keeps a second tap from
                // showing it while it is already attached.
                if (createPlanGroupFragment == null) {
                    createPlanGroupFragment = CreatePlanGroupFragment.newInstance();
                }
                if (!createPlanGroupFragment.isAdded()) {
                    createPlanGroupFragment.show(mContext.getActivity().getSupportFragmentManager(), createPlanGroupFragment.getTag());
                }
                break;
            case 1:
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me)
                        .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                        .putProps(R.string.a_eprop_control, R.string.a_control_add_button)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_add_content);
                showGlobalCreatePlanFragment("");
                break;
            case 2:
                Intent intent = new Intent(mContext.getActivity(), AddFriendActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void onClickSettingBackView(View view) {
        mListener.onExitSetting();
    }

    /**
     * Messages created by the current user are ignored. At most one counter is bumped per message,
     * checked in this order: group invitation, then a plan the user takes part in, then contact
     * invitation. For example, a group invitation whose plan also lists the user raises only the
     * plan group badge. The action, display and entities are dereferenced without checks, so they
     * must be non-null.
     */
    public void increaseBadge(Message message) {
        boolean isCreator = getUserId().equals(message.get_creatorId());
        String action = message.getAction();
        Plan plan = message.getDisplay().getEntities().getPlan();
        boolean isPlanGroInvitation = action.equals(MessageActionType.inviteToPlanGroup.name());
        boolean isPlan = plan != null && plan.getParticipants().contains(getUserId());
        boolean isContactInvitation = action.equals(MessageActionType.inviteToContacts.name());
        if (!isCreator) {
            if (isPlanGroInvitation) {
                unReadPlanGroupCount++;
                planGroupBadgeObservable.set(View.VISIBLE);
            }
            else if (isPlan) {
                unReadPlanCount++;
                meBadgeObservable.set(View.VISIBLE);
            }
            else if (isContactInvitation) {
                unReadFriendCount++;
                peopleBadgeObservable.set(View.VISIBLE);
            }
        }
    }

    /**
     * Decrements by one and hides the badge at zero or below; for example, 1 goes to 0 and the
     * badge becomes GONE.
     */
    public void decreasePlanGroupBadge() {
        unReadPlanGroupCount--;
        planGroupBadgeObservable.set(unReadPlanGroupCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: with a count of 2, decreaseMeBadge(3) gives -1 and the badge becomes GONE. A later
     * increaseBadge raises the count to 0 yet sets VISIBLE, because increaseBadge shows the badge
     * without looking at the count.
     */
    public void decreaseMeBadge(int decreasedBadgeCount) {
        unReadPlanCount -= decreasedBadgeCount;
        meBadgeObservable.set(unReadPlanCount <= 0 ? View.GONE : View.VISIBLE);
    }

    public void decreaseFriendBadge(int decreasedBadgeCount) {
        unReadFriendCount -= decreasedBadgeCount;
        peopleBadgeObservable.set(unReadFriendCount <= 0 ? View.GONE : View.VISIBLE);
    }

    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
        // Only tab 1, for a user not yet onboarded, triggers the tip animation. The flag is set
        // before the callback, so repeated tab switches do not replay it.
        if (mCurrentItem == 1 && !mPlantUser.isOnBoarded() && !isPlayedTipAnimation) {
            isPlayedTipAnimation = true;
            mListener.playOnBoardingAnimation();
        }
    }

    public void updateUserName(String name) {
        mPlantUser.setName(name);
        nameObservable.set(name);
    }

    /**
     * Email and phone only update the user model; no observable is bound to them, so nothing on
     * screen changes here.
     */
    public void updateUserEmail(String email) {
        mPlantUser.setEmail(email);
    }

    public void updateUserPhone(String phone) {
        mPlantUser.setPhone(phone);
    }

    public void updateUserAvatar(String url) {
        mPlantUser.setAvatarUrl(url);
        avatarUrlObservable.set(url);
    }

    public void onClickProfile(View view) {
        Intent intent = new Intent(mContext.getActivity(), ProfileActivity.class);
        // The current user object is passed to the profile screen under the key user_extra.
        intent.putExtra("user_extra", mPlantUser);
        mContext.startActivity(intent);
    }

    public void onClickAppSetting(View view) {
        Intent intent = new Intent(mContext.getActivity(), AppSettingActivity.class);
        mContext.startActivity(intent);
    }

    public void onClickUserGuide(View view) {
        Intent intent = new Intent(mContext.getActivity(), UserGuideActivity.class);
        mContext.startActivity(intent);
    }

    public void onClickFeedbackView(View view) {
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_feedback);
        Intent intent = new Intent(mContext.getActivity(), FeedbackActivity.class);
        // The screen is started from the fragment with CODE_FEEDBACK so its result can be matched
        // in onActivityResult.
        mContext.startActivityForResult(intent, CODE_FEEDBACK);
    }

    public void logout(View view) {
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_log_out);
        // The logout dialog is created on first use, and later taps show the same instance.
        if (logoutFragment == null) {
            logoutFragment = LogoutFragment.newInstance();
        }
        logoutFragment.show(mContext.getActivity().getSupportFragmentManager(), logoutFragment.getTag());
    }

    /**
     * Binding adapter for the userAvatarUrl attribute: it loads the image with Picasso, crops it
     * to a circle and shows the avatar placeholder if loading fails.
     */
    @BindingAdapter(value = "userAvatarUrl")
    public static void loadImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext())
                .load(url)
                .transform(new CircleTransformation())
                .error(R.drawable.avatar_placeholder)
                .into(imageView);
    }

    /**
     * Callbacks to the hosting screen: leaving the settings view, a successful feedback
     * submission, and starting the onboarding tip animation.
     */
    public interface HomeListener {
        void onExitSetting();
        void submitFeedBackSuc();
        void playOnBoardingAnimation();
    }
}
