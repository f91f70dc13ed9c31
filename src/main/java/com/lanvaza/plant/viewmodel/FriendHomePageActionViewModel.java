/*
 * Backs a bottom-sheet dialog that confirms removing a friend. The constructor formats the
 * confirmation title with the user's name. The positive button asks ContactLogic to remove the
 * contact, then on the main thread posts a RemoveContactEvent to the bus and closes the dialog.
 * Cancel just closes it.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.RemoveContactEvent;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class FriendHomePageActionViewModel extends BaseViewModel {
    private static final String TAG = FriendHomePageActionViewModel.class.getSimpleName();
    // logics
    private ContactLogic mContactLogic;
    // data
    public ObservableField<String> dialogTitleObservable;
    private BottomSheetDialogFragment mContext;
    private String mContactId;

    public FriendHomePageActionViewModel(BottomSheetDialogFragment context, String userId, String userName) {
        mContext = context;
        mContactId = userId;
        // The user's name fills the first placeholder of the confirm_remove_friend string.
        dialogTitleObservable = new ObservableField<>(String.format(mContext.getString(R.string.confirm_remove_friend), userName));
        mContactLogic = new ContactLogic();
    }

    public void onPositiveTextClick(View view) {
        mContactLogic.removeContact(mContactId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(TAG, throwable.getCause(), throwable);
                })
                .doOnNext(aVoid -> {
                    // 移除成功发出事件
                    BusProvider.getInstance().post(new RemoveContactEvent(mContactId));
                    // The dialog closes only after the event is posted, so it is dismissed only
                    // when removal succeeds.
                    mContext.dismiss();
                })
                .subscribe(new EmptyObserver());
    }

    public void onCancelTextClick(View view) {
        mContext.dismiss();
    }
}
