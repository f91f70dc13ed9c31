/*
 * Builds a contact list for inviting friends. The friend list and the device contacts are zipped,
 * and each device contact whose cleaned phone equals a friend's login phone is marked as a friend
 * and given that friend's id, name and avatar. The result goes to the listener on the main thread.
 * inviteContact looks up the registration state of a cleaned phone number: a registered user is
 * added as a contact, and otherwise the SMS app opens with an invitation text.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInfo;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ContactFriendViewModel extends BaseViewModel {

  private Context mContext;
  private OnDataLoadedListener mListener;
  private ContactLogic mContactLogic;
  /**
   * Every emission of the zip is appended here, and the listener receives this same list instance.
   */
  private List<ContactInfo> mContacts;
  private static final String TAG = ContactFriendViewModel.class.getSimpleName();

  public interface OnDataLoadedListener {
    void onDataLoaded(List<ContactInfo> contacts);
  }

  public ContactFriendViewModel(Context context, OnDataLoadedListener listener) {
    super();
    this.mContext = context;
    this.mListener = listener;
    this.mContactLogic = new ContactLogic();
    this.mContacts = new ArrayList<>();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initData();
  }

  private void initData() {
    // mark local contacts that are already friends, matched by phone number
    Observable.zip(mContactLogic.getContactList(), mContactLogic.getLocalContacts(), (contacts,
        localContacts) -> {
      // Checks every friend against every device contact; when several friends match one contact,
      // the last match sets its fields.
      for (Contact friend : contacts) {
        for (ContactInfo localContact : localContacts) {
          String friendPhoneForLogin = friend.getPhoneForLogin();
          // Matching needs exact equality after removing spaces and dashes. For example,
          // "138 0000 0000" matches a login phone of "13800000000".
          String localPhone = localContact.getPhone().replace(" ", "").replace("-", "");
          // Only the device phone is cleaned; the friend's login phone is compared as returned.
          if(localPhone.equals(friendPhoneForLogin)) {
            localContact.setFriend(true);
            localContact.set_id(friend.get_id());
            localContact.setName(friend.getName());
            localContact.setAvatarUrl(friend.getAvatarUrl());
          }
        }
      }
      return localContacts;
    }).observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
        .doOnNext(localContacts -> {
          mContacts.addAll(localContacts);
          mListener.onDataLoaded(mContacts);
        })
        .subscribe(new EmptyObserver<>());
  }

  public void inviteContact(ContactInfo contact) {
    // Removes spaces and dashes the same way as the matching in initData.
    String phoneForLogin = contact.getPhone().replace(" ", "").replace("-", "");
    // registered users are added as contacts, others get an SMS invitation
    mContactLogic.getRegisterStateByPhone(phoneForLogin)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
        .doOnNext(registerStateResponse -> {
          if (registerStateResponse.isRegistered()) {
            // The add result is not used here; only an error is logged.
            mContactLogic.addContact(registerStateResponse.getUser().get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver<>());
          } else {
            // The SMS recipient keeps the original, uncleaned phone string.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contact.getPhone(), null));
            intent.putExtra("sms_body", mContext.getString(R.string.invite_friend_message));
            mContext.startActivity(intent);
          }
        })
        .subscribe(new EmptyObserver<>());
  }
}
