/*
 * Keeps an in-memory list of plan group invitations for one screen. onCreate loads the list from
 * PlanGroupLogic, and removing or accepting an invitation shrinks it. After each change,
 * placeholderVisibility shows the empty-state view only when the list is empty. Load and remove
 * results are handled on the Android main thread and passed to the OnDataLoadedListener.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Context;
import android.databinding.ObservableInt;
import android.view.View;

import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PlanGroupInvitationViewModel extends BaseViewModel {
    private static final String TAG = PlanGroupInvitationViewModel.class.getSimpleName();

    private Context mContext;
    private OnDataLoadedListener mListener;
    private List<Message> mInvitations;
    private PlanGroupLogic mPlanGroupLogic;

    /**
     * Bound view visibility; it starts GONE until the first load says whether any invitations
     * exist.
     */
    public ObservableInt placeholderVisibility;

    public PlanGroupInvitationViewModel(Context context, OnDataLoadedListener listener) {
        mContext = context;
        mListener = listener;
        mInvitations = new ArrayList<>();
        mPlanGroupLogic = new PlanGroupLogic();
        placeholderVisibility = new ObservableInt(View.GONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    private void initData() {
        // On error, doOnNext is skipped, so a failed load leaves the cached list and placeholder
        // unchanged.
        mPlanGroupLogic.getAllPlanGroupInvitations()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(messages -> {
                    // Clearing before adding replaces the cache with the latest emission instead
                    // of appending duplicates.
                    mInvitations.clear();
                    mInvitations.addAll(messages);
                    placeholderVisibility.set(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    mListener.onInitialDataLoaded(messages);
                })
                .subscribe(new EmptyObserver<>());
    }

    public void removeInvitation(Message message) {
        // The local list shrinks before the remote call, so the item is gone locally even if that
        // call fails; the listener hears of it only after success.
        mInvitations.remove(message);
        mPlanGroupLogic.removeInvitation(message.get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(aVoid -> {
                    // Passes the internal list itself, so the listener sees later edits too.
                    mListener.onInitialDataLoaded(mInvitations);
                    placeholderVisibility.set(mInvitations.isEmpty() ? View.VISIBLE : View.GONE);
                }).subscribe(new EmptyObserver<>());
    }

    public void acceptPlanGroupInvitation(String invitationId) {
        // Only the first invitation with a matching id is removed, and the listener is not called.
        for (Iterator<Message> iterator = mInvitations.iterator(); iterator.hasNext(); ) {
            Message message = iterator.next();
            if (message.get_id().equals(invitationId)) {
                iterator.remove();
                break;
            }
        }
        placeholderVisibility.set(mInvitations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public interface OnDataLoadedListener {
        void onInitialDataLoaded(List<Message> messages);
    }
}
