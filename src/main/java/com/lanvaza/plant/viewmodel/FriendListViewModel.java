/*
 * Backs a friends screen: on create it loads the contact list and recommended users together,
 * sorts the contacts, sets visibility flags for data binding and hands the results to an
 * OnDataLoaded listener. Pending contact invitations feed a banner that shows the latest sender's
 * avatar and name. The load, accept and remove paths share the contact and recommendation fields,
 * and each recomputes the side bar and placeholder flags before pushing the whole contact list to
 * the listener. Recommended users are handed out six at a time through subListToIndex, and every
 * result is observed on the main thread.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.DecreaseFriendBadgeEvent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.plant.view.activity.ContactInvitationListActivity;
import com.lanvaza.plant.view.activity.FriendDetailActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FriendListViewModel extends BaseViewModel {

    private static final String TAG = FriendListViewModel.class.getSimpleName();
    private List<Message> mInvitationMessages;
    private List<Contact> mContactFriends;
    private List<PlantUser> mRecommendUsers;

    private Activity mContext;
    private ContactLogic mContactLogic;
    private OnDataLoaded mListener;
    /**
     * Exclusive end of the recommended page last handed out; the next page starts here, and it
     * equals the list size once the last page has been shown.
     */
    private int subListToIndex;

    public ObservableInt invitationVisibilityObservable;
    public ObservableInt placeholderVisibility;
    public ObservableInt sideBarVisibilityObservable;
    public ObservableField<String> avatarObservable;
    public ObservableField<String> nameObservable;

    /**
     * All three visibility flags start as GONE until data or an invitation arrives.
     */
    public FriendListViewModel(Activity context, OnDataLoaded listener) {
        mContext = context;
        mListener = listener;
        mInvitationMessages = new ArrayList<>();
        mContactFriends = new ArrayList<>();
        mRecommendUsers = new ArrayList<>();
        mContactLogic = new ContactLogic();
        invitationVisibilityObservable = new ObservableInt(View.GONE);
        sideBarVisibilityObservable = new ObservableInt(View.GONE);
        placeholderVisibility = new ObservableInt(View.GONE);
        avatarObservable = new ObservableField<>();
        nameObservable = new ObservableField<>();
    }

    /**
     * Messages with any other action are ignored, and inserting at index 0 ensures the list is
     * non-empty before innerOnReceiveInvitation reads its first element.
     */
    public void onReceiveInvitation(NewMessageEvent event) {
        if (event.getMessage().getAction().equals(MessageActionType.inviteToContacts.name())) {
            invitationVisibilityObservable.set(View.VISIBLE);
            // Newest first, as the server lists them.
            mInvitationMessages.add(0, event.getMessage());
            innerOnReceiveInvitation();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    private void initData() {
        // zip emits only once both streams have produced a value, so the listener gets contacts
        // and recommendations together; the combiner fills the fields and returns null, which is
        // why doOnNext reads the fields instead of its argument.
        Observable.zip(mContactLogic.getContactList(), mContactLogic.getRecommendContacts(), (contacts, plantUsers) -> {
            mContactFriends.clear();
            mContactFriends.addAll(contacts);
            mRecommendUsers.clear();
            mRecommendUsers.addAll(plantUsers);
            sortContact(mContactFriends);
            sideBarVisibilityObservable.set(contacts.isEmpty() ? View.GONE : View.VISIBLE);
            // The placeholder shows only when both lists are empty, and the side bar only when
            // there are contacts.
            placeholderVisibility.set(mContactFriends.isEmpty() && mRecommendUsers.isEmpty() ? View.VISIBLE : View.GONE);
            return null;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(o -> mListener.onInitialDataLoaded(filterShowRecommendUsers(mRecommendUsers), mContactFriends))
                .subscribe(new EmptyObserver());
        mContactLogic.getUnReadContactInvitations()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(messages -> {
                    // A null or empty result keeps any invitations already added by events; a
                    // non-empty one replaces the list wholesale.
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    mInvitationMessages.clear();
                    mInvitationMessages.addAll(messages);
                    innerOnReceiveInvitation();
                })
                .subscribe(new EmptyObserver());
    }

    public void acceptContactInvitation(String contactId) {
        // The fetched contact is appended and the list re-sorted, so the listener always receives
        // it in pinyin order.
        mContactLogic.getContactsInfo(contactId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(contact -> {
                    mContactFriends.add(contact);
                    sortContact(mContactFriends);
                    sideBarVisibilityObservable.set(mContactFriends.isEmpty() ? View.GONE : View.VISIBLE);
                    placeholderVisibility.set(mContactFriends.isEmpty() && mRecommendUsers.isEmpty() ? View.VISIBLE : View.GONE);
                    mListener.onUpdateContact(mContactFriends);
                })
                .subscribe(new EmptyObserver());
    }

    public void removeContact(String contactId) {
        // Removing through the iterator lets the element be dropped mid-loop without a
        // ConcurrentModificationException; only the first matching id is removed, and the listener
        // hears nothing when no id matches.
        Iterator<Contact> mContactIterator = mContactFriends.iterator();
        while (mContactIterator.hasNext()) {
            Contact contact = mContactIterator.next();
            if (contact.get_id().equals(contactId)) {
                mContactIterator.remove();
                sideBarVisibilityObservable.set(mContactFriends.isEmpty() ? View.GONE : View.VISIBLE);
                placeholderVisibility.set(mContactFriends.isEmpty() && mRecommendUsers.isEmpty() ? View.VISIBLE : View.GONE);
                mListener.onUpdateContact(mContactFriends);
                break;
            }
        }
    }

    /**
     * onInitialDataLoaded fires after the initial zip succeeds, onReplaceRecommendUsers for each
     * new page, and onUpdateContact after an accept or a remove, always with the full contact
     * list.
     */
    public interface OnDataLoaded {
        void onInitialDataLoaded(List<PlantUser> recommendUsers, List<Contact> contactList);

        void onReplaceRecommendUsers(List<PlantUser> users);

        void onUpdateContact(List<Contact> contactList);
    }

    private void innerOnReceiveInvitation() {
        invitationVisibilityObservable.set(View.VISIBLE);
        int size = mInvitationMessages.size();
        // The caller must have added at least one message; an empty list would fail here. The
        // banner shows the most recent sender, first in the list, and the count of the others
        // when there is more than one.
        SimpleUser creator = mInvitationMessages.get(0).getCreator();
        avatarObservable.set(creator.getAvatarUrl());
        if (size == 1) {
            nameObservable.set(creator.getName());
        } else {
            // With three invitations, the format string gets the first creator's name and 2, the
            // count of the others.
            nameObservable.set(String.format(mContext.getString(R.string.other_body), creator.getName(), size - 1));
        }
    }

    // Returns the next page of up to 6 users, wrapping back to the start after the last page.
    private List<PlantUser> filterShowRecommendUsers(List<PlantUser> allRecommendUsers) {
        // With 14 users, calls return indexes 0 to 6, 6 to 12, then 12 to 14, because only 2
        // remain and 2 is not more than 6; the fourth call sees 14 >= 14, resets to 0 and starts
        // over. A null or empty list returns null.
        List<PlantUser> subList = null;
        if (allRecommendUsers != null && !allRecommendUsers.isEmpty()) {
            if (subListToIndex >= allRecommendUsers.size()) {
                subListToIndex = 0;
            }
            int formIndex = subListToIndex;
            subListToIndex = allRecommendUsers.size() - formIndex > 6 ? formIndex + 6 : allRecommendUsers.size();
            // subList returns a view backed by mRecommendUsers, not a copy.
            subList = allRecommendUsers.subList(formIndex, subListToIndex);
        }
        return subList;
    }

    public void replaceRecommendUsers() {
        // Once the last page has been served, more recommendations are fetched and appended, and
        // the next page starts at the old end; with 14 users and 5 fetched, it holds indexes 14 to
        // 19. If the fetch returns nothing, the size stays 14, so the index resets and the first
        // page is shown again.
        if (subListToIndex == mRecommendUsers.size()) {
            mContactLogic.getRecommendContacts().observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(plantUsers -> {
                        mRecommendUsers.addAll(plantUsers);
                        placeholderVisibility.set(mContactFriends.isEmpty() && mRecommendUsers.isEmpty() ? View.VISIBLE : View.GONE);
                        mListener.onReplaceRecommendUsers(filterShowRecommendUsers(mRecommendUsers));
                    })
                    .subscribe(new EmptyObserver());
        } else {
            mListener.onReplaceRecommendUsers(filterShowRecommendUsers(mRecommendUsers));
        }
    }

    private void sortContact(List<Contact> contacts) {
        // Sorts in place with String.compareTo, which orders by UTF-16 code units and is
        // case-sensitive.
        Collections.sort(contacts, (lhs, rhs) -> {
            String lhsName = lhs.getPinyin();
            String rhsName = rhs.getPinyin();
            return lhsName.compareTo(rhsName);
        });
    }

    /**
     * Exactly one invitation logs an analytics event and opens that sender's detail screen; any
     * other count, zero included, opens the invitation list.
     */
    public void OnClickInvitation(View view) {
        invitationVisibilityObservable.set(View.GONE);
        if (mInvitationMessages.size() == 1) {
            Message message = mInvitationMessages.get(0);
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_open_contact);
            FriendDetailActivity.startActivity(mContext, message.get_creatorId());
        } else {
            Intent intent = new Intent(mContext, ContactInvitationListActivity.class);
            mContext.startActivity(intent);
        }
        // The badge event must be posted before the clear, because it carries the current count;
        // clearing first would post zero.
        BusProvider.getInstance().post(new DecreaseFriendBadgeEvent(mInvitationMessages.size()));
        mInvitationMessages.clear();
    }


    /**
     * Data binding calls this for the avatar attribute, and it must be static to be used that way;
     * Picasso loads the URL and crops it to a circle.
     */
    @BindingAdapter("avatar")
    public static void loadAvatar(ImageView imageView, String url) {
        Picasso.with(imageView.getContext())
                .load(url)
                .transform(new CircleTransformation())
                .into(imageView);
    }
}
