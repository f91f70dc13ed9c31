/*
 * One editing screen reused for a user's name, email or phone. Each static launcher puts a type
 * code and the Parcelable user into the intent; onCreate reads both back, builds the view model
 * with this activity as listener, binds it, picks a keyboard for the field, and only then calls
 * the view model's onCreate. The view model reports back through showErrorTip, which shows a
 * snackbar on the root view, and clearContent, which empties the input.
 */
package com.lanvaza.plant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityModifyUserBinding;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.viewmodel.ModifyUserViewModel;

public class ModifyUserActivity extends BaseActivity implements ModifyUserViewModel.ModifyUserListener {

    public static final String MODIFY_TYPE_EXTRA = "modify_type_extra";
    public static final String USER_OBJECT_EXTRA = "user_object_extra";
    /**
     * These codes travel in the intent and are also handed to the view model, so the three values
     * must stay distinct.
     */
    public static final int TYPE_USER_NAME = 0;
    public static final int TYPE_USER_EMAIL = 1;
    public static final int TYPE_USER_PHONE = 2;

    private ActivityModifyUserBinding binding;

    /**
     * The three launchers differ only in the type code they put in the intent.
     */
    public static void modifyUserName(Context context, PlantUser user) {
        Intent intent = new Intent(context, ModifyUserActivity.class);
        intent.putExtra(MODIFY_TYPE_EXTRA, TYPE_USER_NAME);
        intent.putExtra(USER_OBJECT_EXTRA, user);
        context.startActivity(intent);
    }

    public static void modifyUserPhone(Context context, PlantUser user) {
        Intent intent = new Intent(context, ModifyUserActivity.class);
        intent.putExtra(MODIFY_TYPE_EXTRA, TYPE_USER_PHONE);
        intent.putExtra(USER_OBJECT_EXTRA, user);
        context.startActivity(intent);
    }

    public static void modifyUserEmail(Context context, PlantUser user) {
        Intent intent = new Intent(context, ModifyUserActivity.class);
        intent.putExtra(MODIFY_TYPE_EXTRA, TYPE_USER_EMAIL);
        intent.putExtra(USER_OBJECT_EXTRA, user);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_user);

        // A missing extra falls back to 0, so the screen then edits the name.
        int type = getIntent().getIntExtra(MODIFY_TYPE_EXTRA, 0);
        // Passed on to the view model as read; a launch without this extra yields null.
        PlantUser user = getIntent().getParcelableExtra(USER_OBJECT_EXTRA);
        ModifyUserViewModel viewModel = new ModifyUserViewModel(this, this, user, type);
        binding.setViewModel(viewModel);

        // Any other code leaves the input type that the layout defines.
        switch (type) {
            case TYPE_USER_NAME:
                binding.value.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_USER_EMAIL:
                // The email variation flag must be combined with the text class for the keyboard
                // to offer email keys.
                binding.value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case TYPE_USER_PHONE:
                binding.value.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
        // Runs last, so the view model starts with the binding and input type already in place.
        viewModel.onCreate();
    }


    @Override
    public void showErrorTip(String errorTip) {
        TSnackBarWrapper.showDepressedToast(this, binding.root, errorTip);
    }

    @Override
    public void clearContent() {
        // Empties the field on the view model's request.
        binding.value.setText("");
    }
}
