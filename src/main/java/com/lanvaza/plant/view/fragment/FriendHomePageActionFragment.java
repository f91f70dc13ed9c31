/*
 * Shows a bottom sheet for one contact: newInstance packs the contact's id and name into the
 * fragment arguments, and onCreateView reads them back, builds a FriendHomePageActionViewModel
 * with this fragment, and binds it to the inflated layout.
 */
package com.lanvaza.plant.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.FragmentFriendHomePageActionBinding;
import com.lanvaza.plant.viewmodel.FriendHomePageActionViewModel;

public class FriendHomePageActionFragment extends BottomSheetDialogFragment {

    /**
     * Create instances only through this method, because onCreateView reads the arguments bundle
     * without a null check and the framework restores that bundle when the fragment is re-created.
     */
    public static FriendHomePageActionFragment newInstance(String contactId, String contactName) {
        Bundle args = new Bundle();
        args.putString("contact_id_extra", contactId);
        args.putString("contact_name_extra", contactName);
        FriendHomePageActionFragment fragment = new FriendHomePageActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFriendHomePageActionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_home_page_action,
                container, false);
        // These literal keys must match the ones written in newInstance; a mismatch hands null to
        // the view model.
        String contactId = getArguments().getString("contact_id_extra");
        String contactName = getArguments().getString("contact_name_extra");
        FriendHomePageActionViewModel viewModel = new FriendHomePageActionViewModel(this, contactId, contactName);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
