/*
 * Shows a bottom-sheet dialog for connecting with a contact reached either by phone or by email.
 * Each factory method packs the contact name, one address and a type code into the arguments
 * Bundle. onCreateView reads all four values back, builds a ConnectWithFriendViewModel with this
 * fragment and those values, and binds it to the inflated layout. onCreateView expects the
 * arguments that one of the two factories sets.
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
import com.lanvaza.plant.databinding.FragmentConnectWithFriendBinding;
import com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel;

/**
 * 连接朋友
 */
public class ConnectWithFriendFragment extends BottomSheetDialogFragment {

    public static final String CONTACT_NAME_EXTRA = "contact_name_extra";
    public static final String CONTACT_PHONE_EXTRA = "contact_phone_extra";
    public static final String CONTACT_EMAIL_EXTRA = "contact_email_extra";
    /**
     * Type codes stored under CONTACT_TYPE_EXTRA: phone is 2 and email is 1.
     */
    public static final int CONTACT_PHONE_TYPE = 2;
    public static final int CONTACT_EMAIL_TYPE = 1;
    /**
     * Private key, so only the two factories here set the type.
     */
    private static final String CONTACT_TYPE_EXTRA = "contact_type_extra";

    public static ConnectWithFriendFragment newInstanceByPhone(String contactName, String contactPhone) {
        Bundle args = new Bundle();
        args.putString(CONTACT_NAME_EXTRA, contactName);
        args.putString(CONTACT_PHONE_EXTRA, contactPhone);
        args.putInt(CONTACT_TYPE_EXTRA, CONTACT_PHONE_TYPE);
        ConnectWithFriendFragment fragment = new ConnectWithFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConnectWithFriendFragment newInstanceByEmail(String contactName, String contactEmail) {
        Bundle args = new Bundle();
        args.putString(CONTACT_NAME_EXTRA, contactName);
        args.putString(CONTACT_EMAIL_EXTRA, contactEmail);
        args.putInt(CONTACT_TYPE_EXTRA, CONTACT_EMAIL_TYPE);
        ConnectWithFriendFragment fragment = new ConnectWithFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentConnectWithFriendBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connect_with_friend, container, false);
        String contactName = getArguments().getString(CONTACT_NAME_EXTRA);
        // Each factory sets only one of phone or email, so the other one reads back as null from
        // getString.
        String contactPhone = getArguments().getString(CONTACT_PHONE_EXTRA);
        String email = getArguments().getString(CONTACT_EMAIL_EXTRA);
        // getInt yields 0 when the key is absent, which matches neither type code.
        int type = getArguments().getInt(CONTACT_TYPE_EXTRA);
        ConnectWithFriendViewModel viewModel = new ConnectWithFriendViewModel(this, contactName, contactPhone, email, type);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
