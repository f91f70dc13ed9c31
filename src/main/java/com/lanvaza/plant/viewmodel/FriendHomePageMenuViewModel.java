/*
 * Backs a friend-page menu sheet. Its positive action opens the removal confirmation sheet, and
 * its cancel simply closes the menu.
 */
package com.lanvaza.plant.viewmodel;

import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.view.fragment.FriendHomePageActionFragment;

public class FriendHomePageMenuViewModel extends BaseViewModel {
    private BottomSheetDialogFragment mContext;
    private FriendHomePageActionFragment mFragment;

    private String mContactId;
    private String mContactName;

    public FriendHomePageMenuViewModel(BottomSheetDialogFragment context, String userId, String userName) {
        mContext = context;
        mContactId = userId;
        mContactName = userName;
    }

    public void onPositiveTextClick(View view) {
        // The confirmation fragment is created once and reused, and the isAdded check prevents a
        // second show while it is still attached. The menu is dismissed in either case.
        if (mFragment == null) {
            mFragment = FriendHomePageActionFragment.newInstance(mContactId, mContactName);
        }
        if (!mFragment.isAdded()) {
            mFragment.show(mContext.getFragmentManager(), mFragment.getTag());
        }
        mContext.dismiss();
    }

    public void onCancelTextClick(View view) {
        mContext.dismiss();
    }
}
