/*
 * Handles the two buttons of the logout bottom sheet: logout goes to the shared PlantAccountAgent
 * and does not dismiss the sheet here, while cancel only dismisses the sheet passed in.
 */
package com.lanvaza.plant.viewmodel;

import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.agent.PlantAccountAgent;

public class LogoutViewModel extends BaseViewModel {

    private BottomSheetDialogFragment mContext;

    public LogoutViewModel(BottomSheetDialogFragment context) {
        mContext = context;
    }

    public void onClickLogout(View view) {
        PlantAccountAgent.getInstance().logout();
    }

    public void onClickCancel(View view) {
        mContext.dismiss();
    }

}
