/*
 * Backs a contact's home page through data-binding observables. onCreate loads the contact's
 * profile together with page 1 of their activity messages, then sets the relationship-dependent
 * visibility, text and shared-item counts, and passes the messages to the listener.
 * loadMoreActivities appends further pages for as long as the previous page was full. The click
 * handlers log an analytics event and then open a dialog, post a bus event or call ContactLogic.
 * Several handlers read mContact, which only a completed load sets, so they rely on initData
 * having finished first.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.plant.common.event.AcceptContactInvitationEvent;
import com.lanvaza.plant.common.event.SeeCoPlanEvent;
import com.lanvaza.plant.common.event.SeeCoPlanGroupEvent;
import com.lanvaza.plant.common.event.SeePersonalPlanEvent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.view.fragment.ConnectWithFriendFragment;
import com.lanvaza.plant.view.fragment.FriendHomePageMenuFragment;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FriendHomePageViewModel extends BaseViewModel {

    private static final String TAG = FriendHomePageViewModel.class.getSimpleName();
    private ContactLogic mContactLogic;
    private FriendDetailListener mListener;
    private FragmentActivity mContext;
    /**
     * Created lazily on the first menu click and reused on later clicks, so the contact id and
     * name it was built with stay fixed.
     */
    private FriendHomePageMenuFragment friendHomePageMenuFragment;

    private String mContactId;
    /**
     * Assigned inside the initData combiner; generateJoinPlantMessage and every click handler that
     * reads the contact's name, phone, email or relation info use this field.
     */
    private Contact mContact;
    /**
     * One list instance for the whole page: initData clears and refills it, loadMoreActivities
     * appends to it, and the same instance is handed to onMessageLoaded.
     */
    private List<Message> messages;
    /**
     * True when the last fetched page held at least ContactLogic.LIMIT messages; it gates
     * loadMoreActivities and decides when the join entry is added.
     */
    private boolean hasMore;

    /**
     * Chooses which branch onAddOrAcceptContact takes; judgeContactRelationship sets it to true
     * only for relation 1.
     */
    public ObservableBoolean isAcceptInvitationObservable;
    public ObservableBoolean isSendInvitationRequestObservable;
    public ObservableField<String> nameObservable;
    public ObservableField<String> avatarObservable;
    public ObservableField<String> relationshipContentObservable;
    /**
     * These three hold View visibility constants (VISIBLE or GONE) for direct binding to
     * android:visibility.
     */
    public ObservableInt notFriendVisibilityObservable;
    public ObservableInt isFriendVisibilityObservable;
    public ObservableInt menuVisibilityObservable;
    public ObservableField<String> coPlanGroupCountsObservable;
    public ObservableField<String> coPlanCountsObservable;
    public ObservableField<String> personalPlanCountsObservable;

    public FriendHomePageViewModel(FragmentActivity context, FriendDetailListener listener, String contactId) {
        mContext = context;
        mListener = listener;
        mContactId = contactId;
        mContactLogic = new ContactLogic();
        messages = new ArrayList<>();

        isAcceptInvitationObservable = new ObservableBoolean(false);
        isSendInvitationRequestObservable = new ObservableBoolean(false);
        nameObservable = new ObservableField<>();
        avatarObservable = new ObservableField<>();
        relationshipContentObservable = new ObservableField<>();
        // Every relation-dependent section starts GONE, so nothing shows until the first load has
        // set the relationship.
        notFriendVisibilityObservable = new ObservableInt(View.GONE);
        isFriendVisibilityObservable = new ObservableInt(View.GONE);
        menuVisibilityObservable = new ObservableInt(View.GONE);
        coPlanGroupCountsObservable = new ObservableField<>();
        coPlanCountsObservable = new ObservableField<>();
        personalPlanCountsObservable = new ObservableField<>();


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Marking invitations as read runs in parallel with the data load; the two calls do not
        // wait on each other.
        initData();
        readAllContactInvitations();
    }

    private void initData() {
        // zip emits only once both sources have emitted, pairing the contact with page 1 of
        // activities. The combiner returns null because the results are stored in fields rather
        // than passed downstream.
        Observable.zip(mContactLogic.getContactsInfo(mContactId),
                mContactLogic.getContactsRecentActivities(mContactId, 1),
                (contact, recentMessages) -> {
                    // The combiner runs before observeOn, so these sets happen on whatever thread
                    // the ContactLogic observables emit on.
                    nameObservable.set(contact.getName());
                    avatarObservable.set(contact.getAvatarUrl());

                    judgeContactRelationship(contact);
                    calculateCoItemCount(contact);
                    // Must be assigned before generateJoinPlantMessage below, which reads
                    // mContact.getCreated().
                    mContact = contact;
                    messages.clear();
                    messages.addAll(recentMessages);
                    // A page smaller than LIMIT is read as the last one. For example, LIMIT minus
                    // one messages gives hasMore false, and the join entry is added after them.
                    hasMore = messages.size() >= ContactLogic.LIMIT;

                    // Once there are no more pages, a synthetic join entry, dated at the contact's
                    // creation time, closes the timeline.
                    if (!hasMore) {
                        messages.add(generateJoinPlantMessage());
                    }

                    return null;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(aVoid -> mListener.onMessageLoaded(messages))
                .subscribe(new EmptyObserver());
    }

    /**
     * Builds a message locally without any server call. The action and the translation key both
     * come from MessageActionType.joinPlant, and the creation date comes from mContact, so
     * mContact must already be set.
     */
    private Message generateJoinPlantMessage() {
        Message message = new Message();
        Message.MessageDisplay messageDisplay = new Message.MessageDisplay();
        messageDisplay.setTranslationKey(MessageActionType.joinPlant.toString());
        message.setCreated(mContact.getCreated());
        message.setDisplay(messageDisplay);
        message.setAction(MessageActionType.joinPlant.name());
        return message;
    }

    /**
     * Relation 0 shows the not-friend area in add mode, 1 shows the same area in accept mode, and
     * 2 shows the friend area and the menu. Case 2 leaves the accept flag and the relationship
     * text untouched, and any other value changes nothing.
     */
    private void judgeContactRelationship(Contact contact) {
        switch (contact.getRelationInfo().getRelation()) {
            case 0:
                isAcceptInvitationObservable.set(false);
                notFriendVisibilityObservable.set(View.VISIBLE);
                isFriendVisibilityObservable.set(View.GONE);
                menuVisibilityObservable.set(View.GONE);
                relationshipContentObservable.set(mContext.getString(R.string.become_contact_info));
                break;
            case 1:
                isAcceptInvitationObservable.set(true);
                notFriendVisibilityObservable.set(View.VISIBLE);
                isFriendVisibilityObservable.set(View.GONE);
                menuVisibilityObservable.set(View.GONE);
                relationshipContentObservable.set(mContext.getString(R.string.accept_contact_invitations));
                break;
            case 2:
                notFriendVisibilityObservable.set(View.GONE);
                isFriendVisibilityObservable.set(View.VISIBLE);
                menuVisibilityObservable.set(View.VISIBLE);
                break;
        }
    }

    /**
     * A missing coItems, plans or personalPlans counts as 0. For example, plangroups 3 with null
     * plans and null personalPlans binds "3", "0" and "0". The counts become strings because the
     * bound fields are text.
     */
    private void calculateCoItemCount(Contact contact) {
        Contact.CoItems coItems = contact.getCoItems();

        int coPlanGroupCount = 0;
        int coPlanCount = 0;
        int personPlanCount = 0;
        if (coItems != null) {
            coPlanGroupCount = coItems.getPlangroups();

            Contact.CoPlans coPlans = coItems.getPlans();
            if (coPlans != null) {
                coPlanCount = coPlans.getTotal();
            }

            Contact.PersonalPlans personalPlans = coItems.getPersonalPlans();
            if (personalPlans != null) {
                personPlanCount = personalPlans.getTotal();
            }
        }

        coPlanGroupCountsObservable.set(coPlanGroupCount + "");
        coPlanCountsObservable.set(coPlanCount + "");
        personalPlanCountsObservable.set(personPlanCount + "");
    }

    /**
     * Does nothing once hasMore is false, so after a short page further calls have no effect until
     * initData resets the flag. The page number comes from the caller.
     */
    public void loadMoreActivities(int page) {
        if (hasMore) {
            mContactLogic.getContactsRecentActivities(mContactId, page).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .doOnNext(newMessages -> {
                        // Same full-page rule as initData, applied to this page alone.
                        hasMore = newMessages.size() >= ContactLogic.LIMIT;

                        if (!hasMore) {
                            // The join entry is added to the fetched list itself, so it reaches
                            // both the stored messages and the listener.
                            newMessages.add(generateJoinPlantMessage());
                        }
                        messages.addAll(newMessages);
                        // Only the new page is passed here, unlike onMessageLoaded, which gets the
                        // full list.
                        mListener.onLoadMore(newMessages);
                    }).subscribe(new EmptyObserver());
        }
    }

    /**
     * Acts only when the id is this page's contact. A full reload refetches page 1 and recomputes
     * the relationship UI.
     */
    public void acceptContactInvitation(String contactId) {
        if (mContactId.equals(contactId)) {
            initData();
        }
    }

    /**
     * Same id check as acceptContactInvitation, followed by the same full reload.
     */
    public void removeFriend(String contactId) {
        if (mContactId.equals(contactId)) {
            initData();
        }
    }

    public void onClickMenu(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_control, R.string.a_control_menu)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_toggle_menu);
        // Built with mContact's name, so the first tap needs a completed load.
        if (friendHomePageMenuFragment == null) {
            friendHomePageMenuFragment = FriendHomePageMenuFragment.
                    newInstance(mContactId, mContact.getName());
        }

        // The isAdded check keeps the dialog from being shown again while it is already attached.
        if (!friendHomePageMenuFragment.isAdded()) {
            friendHomePageMenuFragment.show(mContext.getSupportFragmentManager(),
                    friendHomePageMenuFragment.getTag());
        }
    }

    public void onClickPhone(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_control, R.string.a_control_option_icon)
                .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                .putProps(R.string.a_eprop_category, R.string.a_category_phone)
                .trackEvent(R.string.a_event_reach_contact);
        // Shown with an empty tag, so each tap creates and shows a new dialog instance.
        ConnectWithFriendFragment.newInstanceByPhone(mContact.getName(), mContact.getPhone())
                .show(mContext.getSupportFragmentManager(), "");
    }

    public void onClickEmail(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_control, R.string.a_control_option_icon)
                .putProps(R.string.a_eprop_type, R.string.a_type_email)
                .putProps(R.string.a_eprop_category, R.string.a_category_email)
                .trackEvent(R.string.a_event_reach_contact);
        ConnectWithFriendFragment.newInstanceByEmail(mContact.getName(), mContact.getEmail())
                .show(mContext.getSupportFragmentManager(), "");
    }

    public void onClickWeChat(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_control, R.string.a_control_option_icon)
                .putProps(R.string.a_eprop_type, R.string.a_type_wechat)
                .putProps(R.string.a_eprop_category, R.string.a_category_wechat)
                .trackEvent(R.string.a_event_reach_contact);
        // 跳转微信
        WXAgent.getInstance().openWeChat(mContext);
    }

    public void onClickCoPlanGroup(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_shared_list);
        // Only posts the event carrying mContact; this method does no navigation itself.
        BusProvider.getInstance().post(new SeeCoPlanGroupEvent(mContact));
    }

    public void onClickCoPlan(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_shared_plan);
        BusProvider.getInstance().post(new SeeCoPlanEvent(mContact));
    }

    public void onClickPersonalPlan(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_private_plan);
        BusProvider.getInstance().post(new SeePersonalPlanEvent(mContact));
    }

    public void onAddOrAcceptContact(View view) {
        // The mode here was set by judgeContactRelationship from the last loaded relation.
        if (isAcceptInvitationObservable.get()) {
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                    .trackEvent(R.string.a_event_accept_application);
            // Accepting needs the invitation message id from the relation info. On success it
            // posts an event carrying mContactId, the same id acceptContactInvitation compares
            // against.
            mContactLogic.acceptContactInvitation(mContact.getRelationInfo().get_msgId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .doOnNext(aVoid -> BusProvider.getInstance().post(new AcceptContactInvitationEvent(mContactId)))
                    .subscribe(new EmptyObserver());
        } else {
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                    .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                    .putProps(R.string.a_eprop_type, R.string.a_type_plant_user)
                    .trackEvent(R.string.a_event_send_application);
            // The "sent" state and text are set before the request is made, and the error path
            // only logs, so the UI keeps showing "sent" even if addContact fails.
            isSendInvitationRequestObservable.set(true);
            relationshipContentObservable.set(mContext.getString(R.string.has_send_invitations));
            mContactLogic.addContact(mContactId).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .subscribe(new EmptyObserver());
        }
    }

    private void readAllContactInvitations() {
        // Fired once per onCreate; a failure is only logged, here with the throwable's cause as
        // the message.
        mContactLogic.readAllContactInvitations().observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver());
    }

    /**
     * Data binding calls this static adapter for the contactAvatar attribute and loads the URL
     * through Picasso with CircleTransformation.
     */
    @BindingAdapter("contactAvatar")
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        Picasso.with(imageView.getContext()).load(avatarUrl).transform(new CircleTransformation()).into(imageView);
    }

    /**
     * onMessageLoaded receives the full list after the first load or any reload, while onLoadMore
     * receives only the newly fetched page, which may end with the join entry.
     */
    public interface FriendDetailListener {
        void onMessageLoaded(List<Message> messages);

        void onLoadMore(List<Message> messages);
    }
}
