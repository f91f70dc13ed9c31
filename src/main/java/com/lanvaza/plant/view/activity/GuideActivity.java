/*
 * Runs a full-screen, four-page onboarding guide. The ViewPager pages are blank views, and all
 * visible content is SparkleMotion decor layers that move with the pager's scroll offset. onCreate
 * first computes static screen-to-design scale factors, then creates two Rebound springs and
 * builds the decors for each page. It then attaches a page-change listener. The listener
 * hand-animates the phone zoom and the snapshot slides, and sets spring targets that slide the
 * bottom navigation tabs. The tab offsets those springs need are measured lazily, on the first
 * spring update. The start or skip button closes the guide, opening the main activity only on the
 * first launch.
 */
package com.lanvaza.plant.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.ifttt.sparklemotion.Decor;
import com.ifttt.sparklemotion.Page;
import com.ifttt.sparklemotion.SparkleMotion;
import com.ifttt.sparklemotion.SparkleViewPagerLayout;
import com.ifttt.sparklemotion.animations.AlphaAnimation;
import com.ifttt.sparklemotion.animations.ScaleAnimation;
import com.ifttt.sparklemotion.animations.TranslationAnimation;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.databinding.ActivityGuideBinding;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.view.widget.IndicatorView;

public class GuideActivity  extends BaseActivity implements View.OnClickListener{

    /**
     * Ratio of the device's pixel width to a 375 design width converted by
     * DensityUtil.dipToPixels. For example, a 1080-pixel screen against a 1125-pixel design width
     * gives 0.96. It is static and stays 0 until initConstant runs.
     */
    private static float WIDTH_FACTOR;
    /**
     * Same ratio vertically, against a 667 design height. setViewMargin and translateHeight
     * multiply by it.
     */
    private static float HEIGHT_FACTOR;
    private static int DEVICE_WIDTH;
    private static float DESIGN_WIDTH;
    private static int DEVICE_HEIGHT;
    private static float DESIGN_HEIGHT;
    /**
     * Reused output buffers for getLocationOnScreen in calculationPosition. Index 0 holds the
     * tab's x on screen.
     */
    private int[] meTabLocation = new int[2];
    private int[] friendTabLocation = new int[2];
    public static final int VIEW_COUNT = 4;
    /**
     * Filled once by calculationPosition. The springs translate tabs by the negative of these
     * offsets, so they stay 0 until the first switchPlanAndMe update.
     */
    private int planTabOffset;
    private int meTabOffset;
    private int meTabOffset2;
    private int friendTabOffset;

    private View planTab;
    private View planIcon;
    private View planText;
    private View meTab;
    private View meIcon;
    private View meText;
    private View friendTab;
    private View friendIcon;
    private View friendText;
    /**
     * Each spring runs from 0 to 1. An end value of 1 means the later tab, me or friend, is the
     * active one, and every update of the current value repositions the tabs.
     */
    private Spring switchPlanWithMeSpring;
    private Spring switchMeWithFriendSpring;

    private LayoutInflater mInflater;
    private ActivityGuideBinding binding;
    private IndicatorView indicator;

    private View sunlight;
    private ImageView smallPhone;
    private CardView bigPhone;
    private View planListSnapShot;
    private View navPlanView;
    private View meSnapShot;
    private View contactSnapShot;

    /**
     * Scale and translation that make the big phone card exactly cover the small phone image. They
     * are measured after layout in buildDecorForPage0. Scrolling page 0 interpolates from these
     * values to identity.
     */
    private float phoneScaleXIn;
    private float phoneScaleYIn;
    private float phoneTranslationXIn;
    private float phoneTranslationYIn;
    /**
     * Records which spring was last given a target. True lets switchPlanAndMe move the me tab, and
     * false lets switchMeAndFriend move it, so the two springs do not both write meTab's
     * translation.
     */
    private boolean isSwitchPlanWithMe;
    /**
     * Stays true until the first nonzero scroll on page 0. Until then, an offset of zero leaves
     * the big phone's visibility as the post-layout setup made it.
     */
    private boolean isFirstIn = true;
    /**
     * True while the plan-list entry animation started in onPageSelected(1) is running. During
     * that time, page-0 scrolling does not overwrite the same properties.
     */
    private boolean isPlayedPlanListAnimation;
    /**
     * Guards calculationPosition so the tab positions are measured only once, after layout.
     */
    private boolean hasInitPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.skip.setOnClickListener(this);
        // initConstant must run before the decor builders, because they use mInflater and the
        // static scale factors.
        initConstant();
        initSpringAnimation();
        // The builders store view references that the scroll listener reads (sunlight, both
        // phones, the snapshots, the tabs and the indicator). So they run before the adapter is
        // set and scrolling can begin.
        SparkleMotion sparkleMotion = SparkleMotion.with(binding.viewPagerLayout);
        buildDecorForPage0(binding.viewPagerLayout, sparkleMotion);
        buildDecorForPage1(binding.viewPagerLayout, sparkleMotion);
        buildDecorForPage2(binding.viewPagerLayout, sparkleMotion);
        buildDecorForPage3(binding.viewPagerLayout, sparkleMotion);
        buildDecorForAllPages(binding.viewPagerLayout, sparkleMotion);
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        ViewPager viewPager = binding.viewPagerLayout.getViewPager();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int mState = ViewPager.SCROLL_STATE_IDLE;
            int currentPosition = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Two thresholds split the offset. At 0.6 or more, the swipe is mostly toward the
                // next page. Above 0 and up to 0.4, it is back near the current page. Between 0.4
                // and 0.6 neither fires, so at offset 0.5 no spring target changes and the tabs do
                // not flip back and forth.
                boolean isSwipeOutOnRightSide = positionOffset >= 0.6;
                boolean isSwipeOutOnLeftSide = positionOffset > 0 && positionOffset <= 0.4;
                switch (position) {
                    //homepage
                    case 0:
                        // The views come from the decor builders. The check skips frames that
                        // arrive before they exist.
                        if (sunlight == null || smallPhone == null || bigPhone == null || planListSnapShot == null)
                            break;
                        // Sunlight starts at 0.6 alpha and fades quickly, reaching 0 at an offset
                        // of 0.1. At an offset of 0.05 it is 0.3.
                        sunlight.setAlpha(0.6f - 6 * positionOffset);
                        // At rest on page 0 the static small phone image shows. Once dragging
                        // starts, it is swapped for the big card, which then zooms out.
                        if (positionOffset == 0) {
                            smallPhone.setVisibility(View.VISIBLE);
                            if (!isFirstIn)
                                bigPhone.setVisibility(View.INVISIBLE);
                        } else {
                            isFirstIn = false;
                            smallPhone.setVisibility(View.GONE);
                            bigPhone.setVisibility(View.VISIBLE);
                        }
                        float curPosition =  Math.abs(positionOffset);
                        // Linear interpolation from the covering scale to full size. With
                        // phoneScaleXIn at 0.25 and an offset of 0.5, the scale is 0.625, and at
                        // an offset near 1 it approaches 1.
                        bigPhone.setScaleX(phoneScaleXIn + (1f - phoneScaleXIn) * curPosition);
                        bigPhone.setScaleY(phoneScaleYIn + (1f - phoneScaleYIn) * curPosition);
                        // Translation shrinks from the small phone's offset toward 0 as the swipe
                        // completes.
                        bigPhone.setTranslationX(phoneTranslationXIn * (1f - curPosition));
                        bigPhone.setTranslationY(phoneTranslationYIn * (1f - curPosition));
                        if (!isPlayedPlanListAnimation) {
                            // 2·offset−1 reaches 0 at half the swipe and 1 at the end, so the plan
                            // list grows and appears only in the second half. It also rises from
                            // 300dp below. At an offset of 0.75 the scale and alpha are 0.5, and
                            // translationY is 75dp in pixels.
                            planListSnapShot.setScaleX(2f * curPosition - 1f);
                            planListSnapShot.setScaleY(2f * curPosition - 1f);
                            planListSnapShot.setTranslationY((1f - curPosition)
                                    * DensityUtil.dip2px(GuideActivity.this, 300));
                            planListSnapShot.setAlpha(2f * curPosition - 1f);
                        }
                        break;
                    case 1:
                        if (planListSnapShot == null || meSnapShot == null)
                            break;
                        // Scrolling from page 1 to 2 slides the plan list off to the left by a
                        // full screen while the me snapshot enters from the right. At an offset of
                        // 0.3 they sit at −0.3 and 0.7 of DEVICE_WIDTH.
                        planListSnapShot.setTranslationX(-DEVICE_WIDTH * Math.abs(positionOffset));
                        meSnapShot.setTranslationX(DEVICE_WIDTH * Math.abs(1f - positionOffset));
                        // Comparing against getEndValue sets each target only once per crossing,
                        // rather than on every scroll frame.
                        if (isSwipeOutOnRightSide && switchPlanWithMeSpring.getEndValue() != 1) {
                            isSwitchPlanWithMe = true;
                            switchPlanWithMeSpring.setEndValue(1);
                        }
                        if (isSwipeOutOnLeftSide && switchPlanWithMeSpring.getEndValue() != 0) {
                            isSwitchPlanWithMe = true;
                            switchPlanWithMeSpring.setEndValue(0);
                        }
                        break;
                    case 2:
                        if (meSnapShot == null || contactSnapShot == null)
                            break;
                        // Same handoff one page later: the me snapshot leaves to the left and the
                        // contact snapshot enters from the right.
                        meSnapShot.setTranslationX(-DEVICE_WIDTH * Math.abs(positionOffset));
                        contactSnapShot.setTranslationX(DEVICE_WIDTH * Math.abs(1f - positionOffset));
                        if (isSwipeOutOnRightSide && switchMeWithFriendSpring.getEndValue() != 1) {
                            // Hands control of the me tab to switchMeAndFriend, which moves it
                            // aside for the friend tab.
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

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Keeps the dot indicator in step with the selected page.
                indicator.updateActivePosition(position);
                switch (position) {
                    case 0:
                        // Hiding the plan list here is what lets onPageSelected(1) replay its
                        // entry animation on the next visit.
                        planListSnapShot.setAlpha(0f);
                        binding.skip.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.skip.setVisibility(View.VISIBLE);
                        // The navigation bar fades in after a 100 ms delay on reaching page 1.
                        navPlanView.animate().alpha(1f).setDuration(500).setStartDelay(100).start();
                        // Animates the plan list to its rest state only when its alpha is exactly
                        // zero. The flag blocks page-0 scroll writes until the end action clears
                        // it.
                        if (planListSnapShot.getAlpha() == 0f) {
                            isPlayedPlanListAnimation = true;
                            planListSnapShot.animate().translationY(0f).alpha(1f).scaleX(1f).scaleY(1f)
                                    .setInterpolator(PathInterpolatorCompat.create(0.1f, 0.8f, 0.4f, 1f))
                                    .setDuration(500)
                                    .withEndAction(() -> isPlayedPlanListAnimation = false)
                                    .setStartDelay(100)
                                    .start();
                        }
                        break;
                    case 3:
                        // The last page hides skip. The start button decor, faded in during the
                        // page 2→3 scroll, takes its place.
                        binding.skip.setVisibility(View.GONE);
                        break;
                    default:
                        binding.skip.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mState = state;
            }
        });
        // The adapter is set last, after every decor and the listener are in place.
        viewPager.setAdapter(adapter);
    }

    /**
     * Device size in pixels divided by the design size. For example, a 1920-pixel height against a
     * 2001-pixel design height gives about 0.96. The layout inflater is also cached here for the
     * builders.
     */
    private void initConstant() {
        DEVICE_WIDTH = DensityUtil.screenWidthInPix(this);
        DEVICE_HEIGHT = DensityUtil.screenHeightInPix(this);
        DESIGN_WIDTH = DensityUtil.dipToPixels(this, 375);
        DESIGN_HEIGHT = DensityUtil.dipToPixels(this, 667);
        WIDTH_FACTOR = (float) (DEVICE_WIDTH * 1.0 / DESIGN_WIDTH);
        HEIGHT_FACTOR = (float) (DEVICE_HEIGHT * 1.0 / DESIGN_HEIGHT);
        mInflater = LayoutInflater.from(this);
    }

    /**
     * Builds the page-0 room scene. Each object gets a translation, most with a 2× or 4× scale,
     * that runs over the page-0 scroll, so the objects fly apart as if the camera zooms into the
     * phone. Only the phone body is shown on every page without being animated by SparkleMotion.
     */
    private void buildDecorForPage0(SparkleViewPagerLayout parent, SparkleMotion sparkleMotion) {
        // Shared animations that scale from 1 up to 2 or 4 over page 0. They are reused across
        // several decors.
        ScaleAnimation doubleScale = new ScaleAnimation(Page.singlePage(0), 1f, 1f, 2f, 2f);
        ScaleAnimation quadrupleScale = new ScaleAnimation(Page.singlePage(0), 1f, 1f, 4f, 4f);

        View windowView = mInflater.inflate(R.layout.layout_guide_window, parent, false);
        Decor windowDecor = new Decor.Builder(windowView).setPage(Page.allPages()).withLayer().build();
        TranslationAnimation windowTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                -translateWidth(145), -translateHeight(40), true);
        sparkleMotion.animate(windowTranslation, quadrupleScale).on(windowDecor);

        View sunlightView = mInflater.inflate(R.layout.layout_guide_sunlight, parent, false);
        // Kept so the scroll listener can fade the sunlight.
        sunlight = sunlightView.findViewById(R.id.sunlight);
        Decor sunlightDecor = new Decor.Builder(sunlightView).setPage(Page.singlePage(0)).withLayer().build();
        sparkleMotion.on(sunlightDecor);

        View sunView = mInflater.inflate(R.layout.layout_guide_sun, parent, false);
        // Rescales the layout's margins to this screen's proportions. The same call recurs below
        // for other decors.
        setViewMargin(sunView.findViewById(R.id.ic_sun));
        Decor sunDecor = new Decor.Builder(sunView).setPage(Page.singlePage(0)).withLayer().build();
        TranslationAnimation sunTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                -translateWidth(1000), -translateHeight(1000), true);
        sparkleMotion.animate(sunTranslation).on(sunDecor);

        View windowBarView = mInflater.inflate(R.layout.layout_guide_window_bar, parent, false);
        setViewMargin(windowBarView.findViewById(R.id.window_bar));
        Decor windowBarDecor = new Decor.Builder(windowBarView).setPage(Page.singlePage(0)).build();
        TranslationAnimation windowBarTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                -translateWidth(145), -translateHeight(200), true);
        sparkleMotion.animate(windowBarTranslation, quadrupleScale).on(windowBarDecor);

        View vaseView = mInflater.inflate(R.layout.layout_guide_vase, parent, false);
        Decor vaseDecor = new Decor.Builder(vaseView).setPage(Page.singlePage(0)).build();
        TranslationAnimation vaseTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                -translateWidth(200), -translateHeight(40), true);
        sparkleMotion.animate(vaseTranslation, quadrupleScale).on(vaseDecor);

        View clockView = mInflater.inflate(R.layout.layout_guide_clock, parent, false);
        setViewMargin(clockView.findViewById(R.id.ic_clock));
        Decor clockDecor = new Decor.Builder(clockView).setPage(Page.singlePage(0)).withLayer().build();
        TranslationAnimation clockTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                translateWidth(120), -translateHeight(160), true);
        sparkleMotion.animate(clockTranslation, doubleScale).on(clockDecor);

        View deskView = mInflater.inflate(R.layout.layout_guide_desk, parent, false);
        setViewMargin(deskView.findViewById(R.id.ic_desk));
        Decor deskDecor = new Decor.Builder(deskView).setPage(Page.allPages()).withLayer().build();
        TranslationAnimation deskTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0, 0,
                translateHeight(60), true);
        sparkleMotion.animate(deskTranslation, doubleScale).on(deskDecor);

        View bookView = mInflater.inflate(R.layout.layout_guide_book, parent, false);
        setViewMargin(bookView.findViewById(R.id.ic_book));
        Decor bookDecor = new Decor.Builder(bookView).setPage(Page.singlePage(0)).withLayer().build();
        TranslationAnimation bookTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                -translateWidth(500), translateHeight(200), true);
        sparkleMotion.animate(bookTranslation, doubleScale).on(bookDecor);

        View macView = mInflater.inflate(R.layout.layout_guide_mac, parent, false);
        Decor macDecor = new Decor.Builder(macView).setPage(Page.singlePage(0)).withLayer().build();
        TranslationAnimation macTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0,
                translateWidth(1700), translateHeight(200), true);
        sparkleMotion.animate(macTranslation, doubleScale).on(macDecor);

        View phoneDockView = mInflater.inflate(R.layout.layout_guide_phone_dock, parent, false);
        Decor phoneDockDecor = new Decor.Builder(phoneDockView).setPage(Page.singlePage(0)).withLayer().build();
        sparkleMotion.on(phoneDockDecor);

        View phoneBodyView = mInflater.inflate(R.layout.layout_guide_phone_body, parent, false);
        // Both phone views are kept for the hand-driven zoom in the scroll listener.
        bigPhone = (CardView) phoneBodyView.findViewById(R.id.scale_phone);
        smallPhone = (ImageView) phoneBodyView.findViewById(R.id.small_phone);
        Decor phoneBodyDecor = new Decor.Builder(phoneBodyView).setPage(Page.allPages()).build();
        sparkleMotion.on(phoneBodyDecor);
        // once laid out, shrink the big phone onto the small phone's position
        phoneBodyView.post(() -> {
            // Scale is the small-to-big size ratio per axis; for example, 200 over 800 gives 0.25.
            // It is applied before measuring bigRect, so the translation compares the scaled
            // card's corner with the small phone's corner. The card is then hidden until page 0
            // scrolling reveals it.
            phoneScaleXIn = smallPhone.getWidth() * 1f / bigPhone.getWidth();
            phoneScaleYIn = smallPhone.getHeight() * 1f / bigPhone.getHeight();
            Rect smallRect = new Rect();
            smallPhone.getGlobalVisibleRect(smallRect);
            bigPhone.setScaleX(phoneScaleXIn);
            bigPhone.setScaleY(phoneScaleYIn);
            Rect bigRect = new Rect();
            bigPhone.getGlobalVisibleRect(bigRect);
            phoneTranslationXIn = smallRect.left - bigRect.left;
            phoneTranslationYIn = smallRect.top - bigRect.top;
            bigPhone.setTranslationX(phoneTranslationXIn);
            bigPhone.setTranslationY(phoneTranslationYIn);
            bigPhone.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Builds layers that span several pages: the background, one caption per page, the indicator
     * and the start button. Each caption after the first enters from one screen width to the right
     * while its previous page scrolls, then leaves one width to the left while its own page
     * scrolls.
     */
    private void buildDecorForAllPages(SparkleViewPagerLayout parent, SparkleMotion sparkleMotion) {
        View bg = mInflater.inflate(R.layout.layout_guide_bg, parent, false);
        setViewMargin(bg.findViewById(R.id.guide_bg));
        setViewMargin(bg.findViewById(R.id.bottom_shadow));
        Decor bgDecor = new Decor.Builder(bg).setPage(Page.allPages()).withLayer().build();
        sparkleMotion.on(bgDecor);

        View homePageText = mInflater.inflate(R.layout.layout_guide_page_0, parent, false);
        setViewMargin(homePageText.findViewById(R.id.bottom_text_layout));
        Decor homePageTextDecor = new Decor.Builder(homePageText).setPage(Page.singlePage(0)).withLayer().build();
        // The page-0 caption slides out to the left by a full screen during the page-0 scroll.
        TranslationAnimation homePageTextTranslation = new TranslationAnimation(Page.singlePage(0), 0, 0, -DEVICE_WIDTH, 0, true);
        sparkleMotion.animate(homePageTextTranslation).on(homePageTextDecor);

        View planListText = mInflater.inflate(R.layout.layout_guide_page_1, parent, false);
        setViewMargin(planListText.findViewById(R.id.bottom_text_layout));
        Decor planListTextDecor = new Decor.Builder(planListText).setPage(Page.pageRange(0, 1)).withLayer().build();
        // Two animations on one decor. The first runs across pages 0 and 1 and moves the caption
        // in from DEVICE_WIDTH. The second, on page 1 only, moves it out to −DEVICE_WIDTH.
        TranslationAnimation planListTextTranslation = new TranslationAnimation(Page.pageRange(0, 1), DEVICE_WIDTH, 0, 0, 0,
                true);
        TranslationAnimation planListTextTranslation2 = new TranslationAnimation(Page.singlePage(1), 0, 0, -DEVICE_WIDTH, 0, true);
        sparkleMotion.animate(planListTextTranslation, planListTextTranslation2).on(planListTextDecor);

        View meText = mInflater.inflate(R.layout.layout_guide_page_2, parent, false);
        setViewMargin(meText.findViewById(R.id.bottom_text_layout));
        Decor meTextDecor = new Decor.Builder(meText).setPage(Page.pageRange(1, 2)).withLayer().build();
        TranslationAnimation meTextTranslation = new TranslationAnimation(Page.pageRange(1, 2), DEVICE_WIDTH, 0, 0, 0, true);
        TranslationAnimation meTextTranslation2 = new TranslationAnimation(Page.singlePage(2), 0, 0, -DEVICE_WIDTH, 0,
                        true);
        sparkleMotion.animate(meTextTranslation, meTextTranslation2).on(meTextDecor);

        View contactText = mInflater.inflate(R.layout.layout_guide_page_3, parent, false);
        setViewMargin(contactText.findViewById(R.id.bottom_text_layout));
        Decor contactTextDecor = new Decor.Builder(contactText).setPage(Page.pageRange(2, 3)).withLayer().build();
        TranslationAnimation contactTextTranslation = new TranslationAnimation(Page.pageRange(2, 3), DEVICE_WIDTH, 0, 0, 0,
                        true);
        TranslationAnimation contactTextTranslation2 = new TranslationAnimation(Page.singlePage(3), 0, 0, -DEVICE_WIDTH, 0,
                        true);
        sparkleMotion.animate(contactTextTranslation, contactTextTranslation2).on(contactTextDecor);

        View indicatorView = mInflater.inflate(R.layout.layout_guide_indicator, parent, false);
        indicator = (IndicatorView) indicatorView.findViewById(R.id.guide_indicator);
        // The indicator is sized to four dots, matching VIEW_COUNT.
        indicator.initCount(4);
        Decor indicatorDecor = new Decor.Builder(indicatorView).setPage(Page.allPages()).build();
        sparkleMotion.on(indicatorDecor);

        View startButton = mInflater.inflate(R.layout.layout_guide_start, parent, false);
        View startView = startButton.findViewById(R.id.start);
        // The start button shares onClick with skip.
        startView.setOnClickListener(this);
        setViewMargin(startView);
        Decor startDecor = new Decor.Builder(startButton).setPage(Page.pageRange(2,3)).withLayer().build();
        // The start button fades in during the page 2→3 scroll and is set to fade out on page 3.
        AlphaAnimation startAlpha = new AlphaAnimation(Page.singlePage(2), 0f, 1f);
        AlphaAnimation startAlpha1 = new AlphaAnimation(Page.singlePage(3), 1f, 0f);
        sparkleMotion.animate(startAlpha, startAlpha1).on(startDecor);
    }

    /**
     * Creates the plan-list snapshot, which begins 148dp low and is moved by the scroll listener.
     * Also creates the three-tab navigation bar, visible on pages 1 to 3, and stores its tab, icon
     * and text views for the springs.
     */
    private void buildDecorForPage1(SparkleViewPagerLayout parent, SparkleMotion sparkleMotion) {
        View planListsView = mInflater.inflate(R.layout.layout_guide_plan_lists, parent, false);
        planListSnapShot = planListsView.findViewById(R.id.ic_plan_list);
        planListSnapShot.setTranslationY(DensityUtil.dip2px(this, 148));
        setViewMargin(planListSnapShot);
        Decor planListDecor = new Decor.Builder(planListsView).setPage(Page.pageRange(0, 1)).build();
        sparkleMotion.on(planListDecor);

        navPlanView = mInflater.inflate(R.layout.layout_guide_nav_plan_icon, parent, false);
        planTab = navPlanView.findViewById(R.id.plan);
        planIcon = navPlanView.findViewById(R.id.ic_plan);
        planText = navPlanView.findViewById(R.id.text_plan);
        meTab = navPlanView.findViewById(R.id.me);
        meIcon = navPlanView.findViewById(R.id.ic_me);
        meText = navPlanView.findViewById(R.id.text_me);
        friendTab = navPlanView.findViewById(R.id.people);
        friendIcon = navPlanView.findViewById(R.id.ic_people);
        friendText = navPlanView.findViewById(R.id.text_people);

        Decor navPlanDecor = new Decor.Builder(navPlanView).setPage(Page.pageRange(1, 3)).build();
        sparkleMotion.on(navPlanDecor);
    }

    private void buildDecorForPage2(SparkleViewPagerLayout parent, SparkleMotion sparkleMotion) {
        View meView = mInflater.inflate(R.layout.layout_guide_me, parent, false);
        meSnapShot = meView.findViewById(R.id.ic_me_snapshot);
        // Starts one screen to the right. The scroll listener, not a SparkleMotion animation,
        // slides it in.
        meSnapShot.setTranslationX(DEVICE_WIDTH);
        setViewMargin(meSnapShot);
        Decor meDecor = new Decor.Builder(meView).setPage(Page.pageRange(1, 2)).withLayer().build();
        sparkleMotion.on(meDecor);
    }

    private void buildDecorForPage3(SparkleViewPagerLayout parent, SparkleMotion sparkleMotion) {
        View contactView = mInflater.inflate(R.layout.layout_guide_contact, parent, false);
        contactSnapShot = contactView.findViewById(R.id.ic_contact_snapshot);
        // Also parked one screen to the right, to be slid in by the listener's page-2 case.
        contactSnapShot.setTranslationX(DEVICE_WIDTH);
        setViewMargin(contactSnapShot);
        Decor contactDecor = new Decor.Builder(contactView).setPage(Page.pageRange(2, 3)).withLayer().build();
        sparkleMotion.on(contactDecor);
    }

    /**
     * Multiplies horizontal margins by WIDTH_FACTOR and vertical margins by HEIGHT_FACTOR,
     * truncating to int. For example, a leftMargin of 48 with a factor of 0.96 becomes 46. The
     * view's layout params must be MarginLayoutParams or the cast throws. Before initConstant, the
     * factors are 0 and every margin becomes 0.
     */
    public static void setViewMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int left = (int) (layoutParams.leftMargin * WIDTH_FACTOR);
        int right = (int) (layoutParams.rightMargin * WIDTH_FACTOR);
        int top = (int) (layoutParams.topMargin * HEIGHT_FACTOR);
        int bottom = (int) (layoutParams.bottomMargin * HEIGHT_FACTOR);
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    private float translateWidth(float width) {
        // Converts a design value from dp to pixels, then scales it by the width ratio so
        // translations keep the same screen proportion.
        return DensityUtil.dipToPixels(this, width) * WIDTH_FACTOR;
    }

    private float translateHeight(float height) {
        return DensityUtil.dipToPixels(this, height) * HEIGHT_FACTOR;
    }


    /**
     * Needs laid-out views. planTabOffset is the plan tab's left within its parent. meTabOffset is
     * the me tab centre minus the screen centre, so translating by its negative centres the tab.
     * For example, a tab at x=400 and 200 wide on a 1080 screen gives 500−540 = −40.
     */
    private void calculationPosition() {
        planTabOffset = planTab.getLeft();
        meTab.getLocationOnScreen(meTabLocation);
        meTabOffset = meTabLocation[0] + meTab.getWidth() / 2 - DensityUtil.screenWidthInPix(this) / 2;
        // Position for the me tab once the friend tab is active. It starts from the centred offset
        // and adds the plan tab's left, minus the plan icon width and a 10dp gap.
        meTabOffset2 = meTabOffset + planTabOffset - planIcon.getWidth() - DensityUtil.dip2px(this, 10f);
        friendTab.getLocationOnScreen(friendTabLocation);
        friendTabOffset = friendTabLocation[0] + friendTab.getWidth() / 2 - DensityUtil.screenWidthInPix(this) / 2;
    }

    private void initSpringAnimation() {
        // Each spring gets its own SpringSystem with tension 200 and friction 40. Every frame of
        // motion calls the matching switch method with the spring's current value.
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
    }

    private void switchPlanAndMe(Spring spring) {
        // The first update comes only from a page-1 scroll, after layout, so the tab positions can
        // be measured then.
        if (!hasInitPosition) {
            hasInitPosition = true;
            calculationPosition();
        }
        // As the spring goes from 0 to 1, the plan tab slides by −planTabOffset and its icon dims
        // from 1 to 0.4. Its label alpha is 1−1.5·value, which reaches 0 at about two thirds of
        // the way.
        float planTabPosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                0f, 1f, 0, -planTabOffset);
        planTab.setTranslationX(planTabPosition);
        float planIconAlpha = (float)SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),0f, 1f, 1f, 0.4f);
        planIcon.setAlpha(planIconAlpha);
        planText.setAlpha((float) (1f - (spring.getCurrentValue() * 1.5f)));
        // Moves the me tab only when this spring owns it: it slides to the centre and its icon
        // brightens from 0.4 to 1.
        if (isSwitchPlanWithMe) {
            float meTabPosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                    0f, 1f, 0, -meTabOffset);
            meTab.setTranslationX(meTabPosition);
            float meIconAlpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                    0f, 1f, 0.4f, 1f);
            meIcon.setAlpha(meIconAlpha);
            // Label alpha 1.2·value−0.2 is 0 at a value of about 0.17 and 1 at 1. The label is
            // enabled only while its alpha is positive.
            meText.setAlpha((float) (spring.getCurrentValue() * 1.2- 0.2f));
            meText.setEnabled(meText.getAlpha() > 0);
        }
    }

    private void switchMeAndFriend(Spring spring) {
        if (!isSwitchPlanWithMe) {
            // Reads offsets that only calculationPosition, via switchPlanAndMe, fills in; before
            // that they are zero. The me tab moves from centred (−meTabOffset) to −meTabOffset2,
            // dimming as it goes.
            float mePosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                    0f, 1f, -meTabOffset, -meTabOffset2);
            meTab.setTranslationX(mePosition);
            float meIconAlpha = (float)SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0f, 1f, 1f, 0.4f);
            meIcon.setAlpha(meIconAlpha);
            meText.setAlpha((float) (1f - (spring.getCurrentValue() * 1.5f)));
            meText.setEnabled(meText.getAlpha() > 0);
        }
        // The friend tab slides to the screen centre and its icon brightens from 0.4 to 1,
        // mirroring the me tab's entry.
        float friendPosition = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                0f, 1f, 0, -friendTabOffset);
        friendTab.setTranslationX(friendPosition);
        float friendIconAlpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                0f, 1f, 0.4f, 1f);
        friendIcon.setAlpha(friendIconAlpha);
        friendText.setAlpha((float) (spring.getCurrentValue() * 1.2- 0.2f));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
            case R.id.skip:
                // Start and skip act alike. On the first launch, the flag is cleared and the main
                // activity is opened before closing. Otherwise the guide just finishes.
                if (PlantAccountAgent.getInstance().isFirstIntoApp()) {
                    PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else
                    finish();
                break;
        }
    }

    /**
     * Supplies VIEW_COUNT blank pages so the ViewPager has something to scroll. All visible
     * content comes from the decors.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return VIEW_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh empty View per page. It is also the key object that isViewFromObject
            // compares by identity.
            View view = new View(container.getContext());
            container.addView(view);
            return view;
        }
    }
}
