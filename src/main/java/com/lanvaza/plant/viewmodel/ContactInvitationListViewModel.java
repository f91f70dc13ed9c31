/*
 * Backs a screen listing contact invitations. On create it loads all invitations into a local list
 * and, as a separate request, marks them all read; later, accept or delete calls act on one
 * message at a time. Results are observed on the Android main thread. After each load or change,
 * placeholder visibility is recomputed from the local list before the listener is told, so the
 * view can mirror it.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableInt;
import android.view.View;

import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ContactInvitationListViewModel extends BaseViewModel {

    private static final String TAG = ContactFriendViewModel.class.getSimpleName();
    /**
     * Bound visibility of the empty-list placeholder. It starts as GONE and becomes VISIBLE when
     * the local list is empty after a load, accept or delete.
     */
    public ObservableInt placeholderVisibility;

    private BaseActivity mContext;
    private ContactLogic mContactLogic;
    /**
     * Local copy of the invitations. It only drives placeholder visibility; the listener receives
     * the emitted list or the single changed message instead.
     */
    private List<Message> mInvitationMessages;
    private OnDataLoadedListener mListener;

    public ContactInvitationListViewModel(BaseActivity context, OnDataLoadedListener listener) {
        mListener = listener;
        mContext = context;
        mInvitationMessages = new ArrayList<>();
        mContactLogic = new ContactLogic();
        placeholderVisibility = new ObservableInt(View.GONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
        // Started right after the load but not chained to it, so neither request waits for the
        // other.
        readAllContactInvitations();
    }

    private void initData() {
        mContactLogic.getAllContactInvitations()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(messages -> {
                    // Clearing before adding makes each emission replace the list rather than
                    // append to it, e.g. a reload of 3 messages over 5 leaves 3.
                    mInvitationMessages.clear();
                    mInvitationMessages.addAll(messages);
                    placeholderVisibility.set(mInvitationMessages.isEmpty() ? View.VISIBLE : View.GONE);
                    mListener.onInitialDataLoaded(messages);
                })
                .subscribe(new EmptyObserver());
    }

    public void acceptContactInvitation(final Message message) {
        mContactLogic.acceptContactInvitation(message.get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(aVoid -> {
                    // Removal depends on Message equality; if no equal message is in the list,
                    // nothing is removed but the listener is still told.
                    mInvitationMessages.remove(message);
                    placeholderVisibility.set(mInvitationMessages.isEmpty() ? View.VISIBLE : View.GONE);
                    mListener.onAcceptInvitationSuc(message);
                })
                .subscribe(new EmptyObserver());
    }

    public void deleteContactInvitation(final Message message) {
        mContactLogic.deleteContacteInvitation(message.get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(aVoid -> {
                    mInvitationMessages.remove(message);
                    placeholderVisibility.set(mInvitationMessages.isEmpty() ? View.VISIBLE : View.GONE);
                    mListener.onDeleteInvitationSuc(message);
                })
                .subscribe(new EmptyObserver());
    }

    private void readAllContactInvitations() {
        mContactLogic.readAllContactInvitations()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver());
    }

    public void onClickBack(View view) {
        mContext.finish();
    }

    public interface OnDataLoadedListener {
        void onInitialDataLoaded(List<Message> messages);

        void onAcceptInvitationSuc(Message message);

        void onDeleteInvitationSuc(Message message);
    }
}
