/*
 * Shows a bottom-sheet menu for one contact: the contact's id and name travel through the fragment
 * arguments into a FriendHomePageMenuViewModel, which is bound to the inflated layout. It is built
 * like the action sheet, and its argument keys hold the same string values.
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
import com.lanvaza.plant.databinding.FragmentFriendHomePageMenuBinding;
import com.lanvaza.plant.viewmodel.FriendHomePageMenuViewModel;

public class FriendHomePageMenuFragment extends BottomSheetDialogFragment {
    /**
     * Public bundle keys that both newInstance and onCreateView use, so the code that writes a
     * value and the code that reads it back cannot drift apart.
     */
    public static final String CONTACT_ID_EXTRA = "contact_id_extra";
    public static final String CONTACT_NAME_EXTRA = "contact_name_extra";

    /**
     * The framework restores arguments set here when the fragment is re-created. Calling the
     * constructor directly would leave getArguments() null in onCreateView, which reads it without
     * a check.
     */
    public static FriendHomePageMenuFragment newInstance(String contactId, String contactName) {
        Bundle args = new Bundle();
        args.putString(CONTACT_ID_EXTRA, contactId);
        args.putString(CONTACT_NAME_EXTRA, contactName);
        FriendHomePageMenuFragment fragment = new FriendHomePageMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFriendHomePageMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_home_page_menu,
                container, false);
        String contactId = getArguments().getString(CONTACT_ID_EXTRA);
        String contactName = getArguments().getString(CONTACT_NAME_EXTRA);
        FriendHomePageMenuViewModel viewModel = new FriendHomePageMenuViewModel(this, contactId, contactName);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
