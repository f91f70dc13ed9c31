/*
 * Shows one contact's shared work as three swipeable pages: cooperating plan groups, shared plans
 * and personal plans. The contact and a starting page index come in through the arguments.
 * onCreateView builds FriendCooperatingViewModel with them, sets up the pager on that index, wires
 * three header layouts as page buttons and then starts the view model. Page changes, whether by
 * swipe or by header tap, reach the view model through updateCurrentItem.
 */
package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentFriendCooperatingItemBinding;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.viewmodel.FriendCooperatingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的朋友--共同协作
 */
public class FriendCooperatingFragment extends Fragment implements View.OnClickListener {

    public static final String CONTACT_EXTRA = "contact_extra";
    public static final String POSITION_EXTRA = "position_extra";
    private FragmentFriendCooperatingItemBinding binding;
    private FriendCooperatingViewModel viewModel;
    /**
     * Read by MyViewPagerAdapter's constructor, so it must be set before setupViewPager runs.
     */
    private Contact contact;

    public static FriendCooperatingFragment newInstance(Contact contact, int position) {
        Bundle args = new Bundle();
        args.putParcelable(CONTACT_EXTRA, contact);
        args.putInt(POSITION_EXTRA, position);
        FriendCooperatingFragment fragment = new FriendCooperatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cooperating_item, container, false);
        // Assigned before setupViewPager because the pager adapter builds its pages from this
        // field.
        contact = getArguments().getParcelable(CONTACT_EXTRA);
        int currentItem = getArguments().getInt(POSITION_EXTRA);
        viewModel = new FriendCooperatingViewModel(getActivity(), contact, currentItem);
        binding.setViewModel(viewModel);
        setupViewPager(currentItem);
        hookViewEvent();
        viewModel.onCreate();
        return binding.getRoot();
    }

    private void setupViewPager(int currentItem) {
        // Child fragment manager, so the three page fragments are nested inside this fragment.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        binding.viewpager.setAdapter(adapter);
        // The listener is added only after this call, so the initial page is not reported; the
        // view model already got it through its constructor.
        binding.viewpager.setCurrentItem(currentItem);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the view model's current item in step with the visible page.
                viewModel.updateCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void hookViewEvent() {
        binding.cooperatingPlanGroupLayout.setOnClickListener(this);
        binding.cooperatingPlanLayout.setOnClickListener(this);
        binding.personalPlanLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Header ids map to pages 0, 1 and 2 in the adapter's order; other ids do nothing.
        switch (v.getId()) {
            case R.id.cooperating_plan_group_layout:
                binding.viewpager.setCurrentItem(0);
                break;
            case R.id.cooperating_plan_layout:
                binding.viewpager.setCurrentItem(1);
                break;
            case R.id.personal_plan_layout:
                binding.viewpager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds all three pages up front from the contact's id and its finished counts.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // List order fixes the page indices used by onClick and the initial position.
            fragments.add(CooperatingPlanGroupsFragment.newInstance(contact.get_id()));
            fragments.add(FriendPlansFragment.newInstance(contact.get_id(), contact.getCoItems().getPlans().getFinished()));
            fragments.add(PersonalPlansFragment.newInstance(contact.get_id(), contact.getCoItems().getPersonalPlans().getFinished()));
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance; FragmentPagerAdapter asks for a page only when that
            // page is not already in the fragment manager.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
