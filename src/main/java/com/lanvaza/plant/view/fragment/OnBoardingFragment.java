/*
 * Hosts the onboarding screen, whose actions are handled by OnBoardingViewModel through data
 * binding. After the first layout pass it widens four shadow views to match the measured width of
 * the travel card. Activity results delivered to this fragment are passed on to the view model.
 */
package com.lanvaza.plant.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentOnBoardingBinding;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.viewmodel.OnBoardingViewModel;

public class OnBoardingFragment extends BaseFragment {

    private OnBoardingViewModel viewModel;
    private FragmentOnBoardingBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        viewModel = new OnBoardingViewModel(this);
        binding.setViewModel(viewModel);
        // Widths are only known after layout, so the resizing waits for the first pre-draw
        // callback. The listener removes itself first so that it runs only once.
        binding.rootLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // Every shadow takes the travel card's width plus 23dp. For example, with a card
                // 300px wide and dip2px returning 46 for 23dp, each shadow becomes 346px.
                int width = binding.travelLayout.getWidth();
                RelativeLayout.LayoutParams travelParams = (RelativeLayout.LayoutParams) binding.travelShadow.getLayoutParams();
                travelParams.width = width + DensityUtil.dip2px(getActivity(), 23);
                binding.travelShadow.setLayoutParams(travelParams);
                RelativeLayout.LayoutParams shoppingParams = (RelativeLayout.LayoutParams) binding.livingShoppingShadow.getLayoutParams();
                shoppingParams.width = width + DensityUtil.dip2px(getActivity(), 23);
                binding.livingShoppingShadow.setLayoutParams(shoppingParams);
                RelativeLayout.LayoutParams workParams = (RelativeLayout.LayoutParams) binding.workShadow.getLayoutParams();
                workParams.width = width + DensityUtil.dip2px(getActivity(), 23);
                binding.workShadow.setLayoutParams(workParams);
                RelativeLayout.LayoutParams personalParams = (RelativeLayout.LayoutParams) binding.personalShadow.getLayoutParams();
                personalParams.width = width + DensityUtil.dip2px(getActivity(), 23);
                binding.personalShadow.setLayoutParams(personalParams);
                // Returning true lets the current frame draw; the new layout params cause another
                // layout pass.
                return true;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment's own result handling runs first, then the request code, result code and
        // data go to the view model unchanged.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
