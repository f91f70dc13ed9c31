/*
 * Hosts a three-page ViewPager under a custom tab bar whose tabs slide and fade through Rebound
 * springs as the pager settles, opens a settings view by shrinking the main layout, shows a
 * onboarding tip popup, and forwards Otto bus events to a HomeViewModel. onCreateView builds the
 * binding and view model and registers on the bus, and onDestroyView unregisters.
 * onActivityCreated then wires views, springs, listeners, popup and the starting page in that
 * order. Tab positions are measured lazily on the first plan/me spring update. The flag
 * isSwitchPlanWithMe decides which spring owns the me tab's position, while isShowSetting and
 * mOldTranslationX carry state from opening settings in onClick to closing it in onBackPressed.
 */
package com.lanvaza.plant.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.squareup.otto.Subscribe;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.DecreaseFriendBadgeEvent;
import com.lanvaza.plant.common.event.DecreaseMeBadgeEvent;
import com.lanvaza.plant.common.event.DecreasePlanGroupEvent;
import com.lanvaza.plant.common.event.SelectPlanGroupEvent;
import com.lanvaza.plant.common.event.UpdateUseEmailEvent;
import com.lanvaza.plant.common.event.UpdateUserAvatarEvent;
import com.lanvaza.plant.common.event.UpdateUserNameEvent;
import com.lanvaza.plant.common.event.UpdateUserPhoneEvent;
import com.lanvaza.plant.databinding.FragmentHomeBinding;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.view.activity.AboutPlantActivity;
import com.lanvaza.plant.viewmodel.HomeViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeViewModel.HomeListener {

    /**
     * Argument keys read back in onCreateView; the notification type key is written and read as an
     * inline literal instead.
     */
    public static final String PLANT_USER_EXTRA = "plant_user_extra";
    public static final String SHARE_LINK_EXTRA = "share_link_extra";
    private ViewPager viewPager;
    /**
     * Pixel distances filled by calculationPosition; the springs translate tabs by the negatives
     * of these values.
     */
    private int planTabOffset;
    private int meTabOffset;
    private int meTabOffset2;
    private int friendTabOffset;
    private View planTab;
    private View meTab;
    private View friendTab;
    private View planIcon;
    private View meIcon;
    private View friendIcon;
    private View planText;
    private View meText;
    private View friendText;
    private FragmentHomeBinding binding;
    /**
     * True while the last settled swipe was between pages 0 and 1, false for pages 1 and 2; it
     * chooses whether switchPlanAndMe or switchMeAndFriend moves the me tab, icon and badge.
     */
    private boolean isSwitchPlanWithMe;
    private Spring switchPlanWithMeSpring;
    private Spring switchMeWithFriendSpring;
    private HomeViewModel viewModel;
    /**
     * Set when the settings view is opened from the me text and cleared by onBackPressed, which
     * uses it to decide whether the back press was consumed.
     */
    private boolean isShowSetting;
    /**
     * The me icon's horizontal translation captured just before the settings animation, so
     * onBackPressed can return the icon to the tab position it had.
     */
    private float mOldTranslationX;
    /**
     * Notification type from the arguments; initDisplayPosition maps it to a starting page and
     * leaves the pager on page 0 for null or unknown values.
     */
    private String homePageDisplayType;
    private Spring circleSpring;
    private Spring tipSpring;
    private PopupWindow onBoardingWindow;
    private View settingTipCircle;
    private View settingTipTv;
    /**
     * Reused buffers for getLocationOnScreen, holding x at index 0 and y at index 1.
     */
    private int[] meTabLocation = new int[2];
    private int[] friendTabLocation = new int[2];

    /**
     * Packs the user, share link and notification type into the arguments bundle, so they survive
     * fragment re-creation and are read in onCreateView.
     */
    public static HomeFragment newInstance(PlantUser plantUser, String shareLink, String notificationType) {
        Bundle args = new Bundle();
        args.putParcelable(PLANT_USER_EXTRA, plantUser);
        args.putString(SHARE_LINK_EXTRA, shareLink);
        args.putString("notification_type_extra", notificationType);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is created and registered on the bus here, before onActivityCreated wires
        // views, so bus events can reach the view model from this point until onDestroyView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        PlantUser plantUser = getArguments().getParcelable(PLANT_USER_EXTRA);
        String shareLinkUrl = getArguments().getString(SHARE_LINK_EXTRA);
        homePageDisplayType = getArguments().getString("notification_type_extra");
        viewModel = new HomeViewModel(this, this, plantUser, shareLinkUrl);
        binding.setViewModel(viewModel);
        viewModel.onCreate();
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    /**
     * The order matters: initBindingView fills the view fields every later step reads, and the
     * springs must exist before hookViewEvent's page listener can set their end values.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBindingView();
        initSpringAnimation();
        hookViewEvent();
        initOnBoardingPopUpWindow();
        initDisplayPosition();
    }

    private void initBindingView() {
        planTab = binding.plan;
        planIcon = binding.icPlan;
        planText = binding.textPlan;
        meTab = binding.me;
        meIcon = binding.icMe;
        meText = binding.textMe;
        friendTab = binding.people;
        friendIcon = binding.icPeople;
        friendText = binding.textPeople;
        viewPager = binding.viewPager;
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never destroys
        // and recreates a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        // Posted so it runs after layout, when the placeholders have real screen rectangles. The
        // root layout's top in the window is subtracted because the global rect is measured from
        // the top of the window, which may include the status bar.
        binding.icMePlaceHolder.post(() -> {
            int[] rootInWindow = new int[2];
            binding.rootLayout.getLocationInWindow(rootInWindow);
            Rect icMeRect = new Rect();
            binding.icMePlaceHolder.getGlobalVisibleRect(icMeRect);
            CoordinatorLayout.LayoutParams meIconParams = (CoordinatorLayout.LayoutParams) meIcon.getLayoutParams();
            meIconParams.setMargins(icMeRect.left, icMeRect.top - rootInWindow[1], icMeRect.right, icMeRect.bottom);
            meIcon.setLayoutParams(meIconParams);
            // Same placement as the me icon above, applied to the badge so it sits over its own
            // placeholder.
            Rect meBadgeRect = new Rect();
            binding.meBadgePlaceHolder.getGlobalVisibleRect(meBadgeRect);
            CoordinatorLayout.LayoutParams meBadgeParams = (CoordinatorLayout.LayoutParams) binding.meBadge.getLayoutParams();
            meBadgeParams.setMargins(meBadgeRect.left, meBadgeRect.top - rootInWindow[1], meBadgeRect.right, meBadgeRect.bottom);
            binding.meBadge.setLayoutParams(meBadgeParams);
        });
    }

    /**
     * Guards calculationPosition so the measurements run once, on the first plan/me spring update,
     * after layout has given the tabs real positions.
     */
    private boolean hasInitPosition;

    /**
     * 计算各布局位置
     */
    private void calculationPosition() {
        planTabOffset = planTab.getLeft();
        meTab.getLocationOnScreen(meTabLocation);
        meTabOffset = meTabLocation[0] + meTab.getWidth() / 2 - DensityUtil.screenWidthInPix(getActivity()) / 2;
        meTabOffset2 = meTabOffset + planTabOffset - planIcon.getWidth() - DensityUtil.dip2px(getActivity(), 10);
        friendTab.getLocationOnScreen(friendTabLocation);
        friendTabOffset = friendTabLocation[0] + friendTab.getWidth() / 2 - DensityUtil.screenWidthInPix(getActivity()) / 2;
    }

    /**
     * All four springs run from 0 to 1. The two tab springs use tension 200 and friction 40 to
     * settle without much bounce. The two tip springs use friction 10, so the scale they drive
     * overshoots past 1 before settling, giving the popup a bouncy entrance.
     */
    private void initSpringAnimation() {
        // spring 动画控制
        switchPlanWithMeSpring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(200, 40))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        switchPlanAndMe(spring);
                    }
                });

        switchMeWithFriendSpring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(200, 40))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        switchMeAndFriend(spring);
                    }
                });

        circleSpring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(200, 10))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        settingTipCircle.setScaleX((float) spring.getCurrentValue());
                        settingTipCircle.setScaleY((float) spring.getCurrentValue());
                    }
                });

        tipSpring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(200, 10))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        settingTipTv.setScaleX((float) spring.getCurrentValue());
                        settingTipTv.setScaleY((float) spring.getCurrentValue());
                    }
                });
    }

    /**
     * plan 和 me 滑动
     *
     * @param spring
     */
    private void switchPlanAndMe(Spring spring) {
        if (!hasInitPosition) {
            hasInitPosition = true;
            calculationPosition();
        }
        float planTabPosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, -planTabOffset);
        planTab.setTranslationX(planTabPosition);
        float planIconAlpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, 0.4);
        planIcon.setAlpha(planIconAlpha);
        planText.setAlpha((float) (1 - spring.getCurrentValue() * 1.5));

        if (isSwitchPlanWithMe) {
            float meTabPosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, -meTabOffset);
            meTab.setTranslationX(meTabPosition);
            meIcon.setTranslationX(meTabPosition);
            binding.meBadge.setTranslationX(meTabPosition);
            float meIconAlpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0.4, 1);
            meIcon.setAlpha(meIconAlpha);
            meText.setAlpha((float) (spring.getCurrentValue() * 1.2 - 0.2));
            meText.setEnabled(meText.getAlpha() > 0);
        }
    }

    /**
     * me 和 frind 滑动
     *
     * @param spring
     */
    private void switchMeAndFriend(Spring spring) {
        if (!isSwitchPlanWithMe) {
            float mePosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, -meTabOffset, -meTabOffset2);
            meTab.setTranslationX(mePosition);
            meIcon.setTranslationX(mePosition);
            binding.meBadge.setTranslationX(mePosition);
            float meIconAlpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, 0.4);
            meIcon.setAlpha(meIconAlpha);
            meText.setAlpha((float) (1 - spring.getCurrentValue() * 1.5));
            meText.setEnabled(meText.getAlpha() > 0);
        }
        float friendPosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, -friendTabOffset);
        friendTab.setTranslationX(friendPosition);
        float friendIconAlpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0.4, 1);
        friendIcon.setAlpha(friendIconAlpha);
        friendText.setAlpha((float) (spring.getCurrentValue() * 1.2 - 0.2));
    }

    /**
     * Tab taps and the me icon and text all go to onClick; the page listener below turns pager
     * motion into spring targets.
     */
    private void hookViewEvent() {
        planTab.setOnClickListener(this);
        meIcon.setOnClickListener(this);
        friendTab.setOnClickListener(this);
        meText.setOnClickListener(this);
        binding.settingIncluded.aboutPlantLayout.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 初始为 0
             */
            int currentState = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0.6 or more counts as heading to the right page, and an offset
                // above 0 up to 0.4 counts as heading to the left page. Between 0.4 and 0.6
                // neither case applies, and an offset of exactly 0 is ignored. For example,
                // position 0 with offset 0.7 while settling sets the plan/me spring to 1. The
                // getEndValue checks stop the target from being reset on every scroll frame.
                boolean isSwipeOutOnRightSide = positionOffset >= 0.6 ? true : false;
                boolean isSwipeOutOnLeftSide = positionOffset > 0 && positionOffset <= 0.4 ? true : false;
                /**
                 * CLICK_SCROLL && SWIPE_SCROLL, currentState 为 2
                 */
                if (currentState == 2) {
                    // position is the left page of the pair currently on screen, so 0 covers pages
                    // 0 and 1 and 1 covers pages 1 and 2. Position 2 has no right neighbour and
                    // changes nothing.
                    switch (position) {
                        case 0:
                            if (isSwipeOutOnRightSide && switchPlanWithMeSpring.getEndValue() != 1) {
                                isSwitchPlanWithMe = true;
                                switchPlanWithMeSpring.setEndValue(1);
                            }
                            if (isSwipeOutOnLeftSide && switchPlanWithMeSpring.getEndValue() != 0) {
                                isSwitchPlanWithMe = true;
                                switchPlanWithMeSpring.setEndValue(0);
                            }
                            break;
                        case 1:
                            if (isSwipeOutOnRightSide && switchMeWithFriendSpring.getEndValue() != 1) {
                                // Clearing the flag hands the me tab from switchPlanAndMe to
                                // switchMeAndFriend before that spring starts moving.
                                isSwitchPlanWithMe = false;
                                switchMeWithFriendSpring.setEndValue(1);
                            }
                            if (isSwipeOutOnLeftSide && switchMeWithFriendSpring.getEndValue() != 0) {
                                isSwitchPlanWithMe = false;
                                switchMeWithFriendSpring.setEndValue(0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // Each page gets its own floating-button icon, and the view model is told the new
            // index.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.createFb.setImageResource(R.drawable.ic_add_plan_group);
                        break;
                    case 1:
                        binding.createFb.setImageResource(R.drawable.ic_plus_active);
                        break;
                    case 2:
                        binding.createFb.setImageResource(R.drawable.ic_add_friend);
                        break;
                    default:
                        break;
                }
                viewModel.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                currentState = state;
            }

        });

    }

    /**
     * The content is inflated with rootLayout as parent only for layout params, without attaching
     * it. A transparent background plus outside-touchable lets taps outside the popup close it.
     * settingTipCircle and settingTipTv are fetched here because the tip springs scale them.
     */
    private void initOnBoardingPopUpWindow() {
        onBoardingWindow = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_on_boarding_setting, binding.rootLayout, false);
        settingTipCircle = contentView.findViewById(R.id.setting_tip_circle);
        settingTipTv = contentView.findViewById(R.id.setting_tip_tv);
        onBoardingWindow.setContentView(contentView);
        onBoardingWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        onBoardingWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        onBoardingWindow.setOutsideTouchable(true);
        onBoardingWindow.setFocusable(true);
        onBoardingWindow.setTouchable(true);
        onBoardingWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Posted so the pager is attached and laid out first. Changing the item makes the pager
     * settle, which drives the tab springs through the page listener, so the tab bar follows the
     * chosen page. Comparing against the literal keeps a null type safe.
     */
    private void initDisplayPosition() {
        viewPager.post(() -> {
            if ("plangroup".equals(homePageDisplayType)) {
                viewPager.setCurrentItem(0);
            } else if ("plan".equals(homePageDisplayType)) {
                viewPager.setCurrentItem(1);
            } else if ("user".equals(homePageDisplayType)) {
                viewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * These handlers run only while the fragment is registered on the bus, between onCreateView
     * and onDestroyView. Each passes the event's payload straight to the matching view model
     * method.
     */
    @Subscribe
    public void onSelectPlanGroupEvent(SelectPlanGroupEvent event) {
        viewModel.showGlobalCreatePlanFragment(event.getPlanGroupId());
    }

    @Subscribe
    public void onIncreaseBadge(NewMessageEvent event) {
        viewModel.increaseBadge(event.getMessage());
    }

    @Subscribe
    public void onDecreasePlanGroupBadge(DecreasePlanGroupEvent event) {
        viewModel.decreasePlanGroupBadge();
    }

    @Subscribe
    public void onDecreaseMeBadge(DecreaseMeBadgeEvent event) {
        viewModel.decreaseMeBadge(event.getBadgeCount());
    }

    @Subscribe
    public void onDecreaseFriendBadge(DecreaseFriendBadgeEvent event) {
        viewModel.decreaseFriendBadge(event.getBadgeCount());
    }

    @Subscribe
    public void onUpdateUserAvatarEvent(UpdateUserAvatarEvent event) {
        viewModel.updateUserAvatar(event.getAvatarUrl());
    }

    @Subscribe
    public void onUpdateUserNameEvent(UpdateUserNameEvent event) {
        viewModel.updateUserName(event.getUserName());
    }

    @Subscribe
    public void onUpdateUserEmailEvent(UpdateUseEmailEvent event) {
        viewModel.updateUserEmail(event.getEmail());
    }

    @Subscribe
    public void onUpdateUserPhoneEvent(UpdateUserPhoneEvent event) {
        viewModel.updateUserPhone(event.getPhone());
    }

    /**
     * Results are forwarded so the view model can handle replies to activities it starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan:
                if (viewPager.getCurrentItem() != 0) {
                    if (viewPager.getCurrentItem() == 1) {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me)
                                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                                .trackEvent(R.string.a_event_open_detail);
                    } else {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                                .trackEvent(R.string.a_event_open_detail);
                    }
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.people:
                if (viewPager.getCurrentItem() != 2) {
                    if (viewPager.getCurrentItem() == 0) {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_lists)
                                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                                .trackEvent(R.string.a_event_open_detail);
                    } else {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me)
                                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                                .trackEvent(R.string.a_event_open_detail);
                    }
                    viewPager.setCurrentItem(2);
                }
                break;
            // The settings view opens only when the spring that currently owns the me tab is at
            // rest, so taps during a tab animation are ignored.
            case R.id.text_me:
                if ((isSwitchPlanWithMe && switchPlanWithMeSpring.isAtRest())
                        || (!isSwitchPlanWithMe && switchMeWithFriendSpring.isAtRest())) {
                    isShowSetting = true;
                    AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me)
                            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                            .trackEvent(R.string.a_event_open_me_settings);
                    // The window background turns white so the area uncovered when the main layout
                    // shrinks and moves down is not left blank.
                    getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    binding.mainLayout.animate()
                            .scaleX(0.9f)
                            .scaleY(0.9f)
                            .translationY(binding.mainLayout.getHeight() - DensityUtil.dip2px(getActivity(), 80))
                            .setDuration(400)
                            .start();

                    // Scaling by 56/24 (about 2.33) grows the 24 dp me icon to 56 dp while it
                    // moves down 40 dp and right 30 dp from where it was.
                    int mOriginWidth = DensityUtil.dip2px(getActivity(), 24);
                    int mOriginHeight = DensityUtil.dip2px(getActivity(), 24);
                    int mDesWidth = DensityUtil.dip2px(getActivity(), 56);
                    int mDesHeight = DensityUtil.dip2px(getActivity(), 56);

                    mOldTranslationX = meIcon.getTranslationX();
                    meIcon.animate()
                          .translationY(DensityUtil.dip2px(getActivity(), 40))
                          .translationX(mOldTranslationX + DensityUtil.dipToPixels(getActivity(), 30))
                          .scaleX(mDesWidth * 1.0f / mOriginWidth).scaleY(mDesHeight * 1.0f / mOriginHeight)
                          .setDuration(300)
                          .withStartAction(() -> {
                              binding.arrow.setVisibility(View.VISIBLE);
                              binding.createFb.setVisibility(View.GONE);
                              meTab.setVisibility(View.GONE);
                              binding.meBadge.setVisibility(View.GONE);
                          })
                          .start();

                    // The overlay starts fading in 100 ms into the 300 ms icon animation, and it
                    // stops at 0.7 alpha so the layout behind stays visible.
                    binding.overlay.animate().alpha(0.7f).setDuration(100)
                            .setStartDelay(100)
                            .withStartAction(() -> binding.overlay.setVisibility(View.VISIBLE))
                            .start();
                }
                break;
            case R.id.ic_me:
                if (viewPager.getCurrentItem() != 1) {
                    if (viewPager.getCurrentItem() == 0) {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_lists)
                                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                                .trackEvent(R.string.a_event_open_detail);
                    } else {
                        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                                .trackEvent(R.string.a_event_open_detail);
                    }
                    viewPager.setCurrentItem(1);
                }
                break;
            // Opens the about screen from the settings view's item.
            case R.id.about_plant_layout:
                startActivity(new Intent(getActivity(), AboutPlantActivity.class));
                break;
            default:
                break;


        }
    }

    /**
     * Pairs with the register call in onCreateView, so a re-created view does not register the
     * fragment twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * implements {@link HomeViewModel.HomeListener}
     */

    @Override
    public void onExitSetting() {
        onBackPressed();
    }

    @Override
    public void playOnBoardingAnimation() {
        new Handler().postDelayed(() -> {
            int[] locations = new int[2];
            binding.textMe.getLocationOnScreen(locations);
            RelativeLayout.LayoutParams circleParams = (RelativeLayout.LayoutParams) settingTipCircle.getLayoutParams();
            circleParams.rightMargin = locations[0] - binding.textMe.getWidth() + DensityUtil.dip2px(getActivity(), 10);
            settingTipCircle.setLayoutParams(circleParams);

            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) settingTipTv.getLayoutParams();
            textParams.rightMargin = locations[0] - binding.textMe.getWidth() + DensityUtil.dip2px(getActivity(), 30);
            settingTipTv.setLayoutParams(textParams);
            onBoardingWindow.showAtLocation(binding.rootLayout, 0, locations[0], locations[1] - DensityUtil.getStatusBarHeight(getActivity()));
            settingTipTv.setPivotX(textParams.rightMargin);
            settingTipTv.setPivotY(0);
            circleSpring.setEndValue(1);
            new Handler().postDelayed(() -> {
                tipSpring.setEndValue(1);
            }, 200);
        }, 600);
    }

    @Override
    public void submitFeedBackSuc() {
        new Handler().postDelayed(() -> {
            TSnackBarWrapper.showHappyToast(getActivity(), binding.rootLayout, R.string.submit_suc);
        }, 200);
    }

    /**
     * Returns true only when the settings view was open and is now animating closed, so the caller
     * can tell whether the back press was consumed. The layout and the icon run the same 280 ms
     * reverse animation. The icon returns to mOldTranslationX, and the badge and arrow are reset
     * only in the icon's end action.
     */
    public boolean onBackPressed() {
        boolean handled = false;
        if (isShowSetting) {
            isShowSetting = false;
            binding.mainLayout.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .translationY(0)
                    .setDuration(280)
                    .withStartAction(() -> {
                        binding.overlay.setVisibility(View.GONE);
                        binding.createFb.setVisibility(View.VISIBLE);
                        meTab.setVisibility(View.VISIBLE);
                    })
                    .start();
            meIcon.animate()
                    .translationY(0)
                    .translationX(mOldTranslationX)
                    .scaleX(1)
                    .scaleY(1)
                    .withEndAction(() -> {
                        if (viewModel.meBadgeObservable.get() == 0) {
                            binding.meBadge.setVisibility(View.VISIBLE);
                        } else {
                            binding.meBadge.setVisibility(View.GONE);
                        }
                        binding.arrow.setVisibility(View.GONE);
                    })
                    .setDuration(280)
                    .start();
            handled = true;
        }
        return handled;
    }

    /**
     * Creates the three page fragments once, in the constructor, and keeps them in a list. Their
     * indices 0, 1 and 2 are the page numbers that onClick, onPageSelected and initDisplayPosition
     * use.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(PlanGroupListFragment.newInstance());
            fragments.add(MeFragment.newInstance());
            fragments.add(FriendListFragment.newInstance());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
