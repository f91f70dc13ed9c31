/*
 * Shows a five-page guide in a ViewPager with a page indicator, over decoration views whose
 * margins are scaled to the screen. onCreate computes width and height factors from the screen
 * size against a 375×667 dp design and applies them to each decoration view's margins. It then
 * sets a private PagerAdapter that inflates one layout per page. Page changes move the indicator,
 * and the back button behaves like the system back.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityUserGuideBinding;
import com.lanvaza.plant.utils.DensityUtil;

public class UserGuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by the indicator and the adapter; getView only handles positions 0 to 4, so a larger
     * count without new cases yields blank pages.
     */
    public static final int VIEW_COUNT = 5;
    /**
     * Static factors filled by initConstant; until then they are 0, and setViewMargin would
     * collapse every margin to 0.
     */
    private static float WIDTH_FACTOR;
    private static float HEIGHT_FACTOR;
    private ActivityUserGuideBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_guide);

        binding.indicatorView.initCount(VIEW_COUNT);

        // initConstant must run before initView, because setViewMargin multiplies by the factors.
        initConstant();
        initView();

        UserGuideAdapter mAdapter = new UserGuideAdapter();
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.indicatorView.updateActivePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initConstant() {
        int DEVICE_WIDTH = DensityUtil.screenWidthInPix(this);
        int DEVICE_HEIGHT = DensityUtil.screenHeightInPix(this);
        // The 375×667 dp design frame converted to pixels; each factor is device pixels over
        // design pixels. If dipToPixels gives 1125 px for a 1080 px-wide screen, the width factor
        // is 0.96, so a 50 px left margin becomes 48.
        float DESIGN_WIDTH = DensityUtil.dipToPixels(this, 375);
        float DESIGN_HEIGHT = DensityUtil.dipToPixels(this, 667);
        // Multiplying by 1.0 makes the division floating point before the cast to float.
        WIDTH_FACTOR = (float) (DEVICE_WIDTH * 1.0 / DESIGN_WIDTH);
        HEIGHT_FACTOR = (float) (DEVICE_HEIGHT * 1.0 / DESIGN_HEIGHT);
    }

    private void initView() {
        setViewMargin(binding.windowBar);
        setViewMargin(binding.icClock);
        setViewMargin(binding.icVase);
        setViewMargin(binding.icDesk);
        setViewMargin(binding.icBook);
        setViewMargin(binding.icMac);
        setViewMargin(binding.phoneDock);
        setViewMargin(binding.smallPhone);
        binding.back.setOnClickListener(this);
    }


    public void setViewMargin(View view) {
        // The cast requires each view's parent to use MarginLayoutParams; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Horizontal margins scale by the width factor and vertical ones by the height factor; the
        // int cast truncates toward zero.
        int leftMargin = (int) (layoutParams.leftMargin * WIDTH_FACTOR);
        int rightMargin = (int) (layoutParams.rightMargin * WIDTH_FACTOR);
        int topMargin = (int) (layoutParams.topMargin * HEIGHT_FACTOR);
        int bottomMargin = (int) (layoutParams.bottomMargin * HEIGHT_FACTOR);

        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // Scales the current margins, so calling this twice on one view would scale it twice.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back button takes the same path as the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private class UserGuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return VIEW_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, since instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view when the pager drops it.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is inflated every time a page is instantiated.
            View view = getView(position);
            container.addView(view);
            return view;
        }

    }

    private View getView(int position) {
        View view;
        switch (position) {
            case 0:
                // Inflating with a null root drops the layout's root layout_ attributes, so the
                // page takes the container's default params when added.
                view = LayoutInflater.from(this).inflate(R.layout.layout_user_guide_remind, null);
                break;
            case 1:
                view = LayoutInflater.from(this).inflate(R.layout.layout_user_guide_message_time, null);
                break;
            case 2:
                view = LayoutInflater.from(this).inflate(R.layout.layout_user_guide_me, null);
                break;
            case 3:
                view = LayoutInflater.from(this).inflate(R.layout.layout_user_guide_contact, null);
                break;
            case 4:
                view = LayoutInflater.from(this).inflate(R.layout.layout_user_guide_list_transparency, null);
                break;
            default:
                // Positions outside 0 to 4 get an empty view.
                view = new View(this);
                break;
        }

        return view;
    }
}
