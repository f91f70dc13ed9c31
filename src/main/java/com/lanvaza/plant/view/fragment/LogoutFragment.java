package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentLogoutBinding;
import com.lanvaza.plant.viewmodel.LogoutViewModel;

/**
 * Bottom sheet that asks to log out or cancel.
 */
public class LogoutFragment extends BottomSheetDialogFragment {

    public static LogoutFragment newInstance() {
        return new LogoutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentLogoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logout, container, false);
        binding.setViewModel(new LogoutViewModel(this));
        return binding.getRoot();
    }
}
