/*
 * Exposes contact features to callers as RxJava Observables, and most methods hand their arguments
 * straight to one ContactRepo. Paged queries use a fixed page size, while unfinished plans are
 * requested as one large first page instead of page by page. getLocalContacts is the only method
 * with its own logic: it reads the device address book through the ContentResolver, builds one
 * ContactInfo per phone number, sorts the list by the pinyin spelling of each name, and emits it
 * once, running on the computation scheduler.
 */
package com.lanvaza.plant.logic;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.lanvaza.app.AppWrapper;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInfo;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;
import com.lanvaza.plant.repo.ContactRepo;
import com.lanvaza.plant.repo.PlantRepoFactory;
import com.lanvaza.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ContactLogic {

    /**
     * Page size sent with every paged request: recent activities, cooperating plan groups, and
     * personal or cooperating finished plans.
     */
    public static final int LIMIT = 30;
    /**
     * Unfinished plans are not paged. They are fetched as page 1 with this many items per page.
     */
    public static final int UN_FINISH_PLAN_MAX_COUNT = 500;

    /**
     * Created once per ContactLogic instance, and every repository call in this class goes through
     * it.
     */
    private ContactRepo contactRepo = PlantRepoFactory.createContactRepo();

    public Observable<List<Contact>> getContactList() {
        return contactRepo.getContactList();
    }

    public Observable<Contact> getContactsInfo(String uid) {
        return contactRepo.getContactsInfo(uid);
    }

    public Observable<List<Message>> getContactsRecentActivities(String uid, int page) {
        return contactRepo.getContactsRecentActivities(uid, page, LIMIT);
    }

    public Observable<List<PlanGroup>> getCooperatingPlanGroups(String uid, int page) {
        return contactRepo.getCooperatingPlanGroups(uid, page, LIMIT);
    }

    public Observable<List<Plan>> getCooperatingFinishedPlans(String uid, int page) {
        return contactRepo.getCooperatingPlans(uid, true, page, LIMIT);
    }

    /**
     * The false flag asks for unfinished plans. getCooperatingFinishedPlans passes true and pages
     * with LIMIT instead.
     */
    public Observable<List<Plan>> getCooperatingUnFinishPlans(String uid) {
        return contactRepo.getCooperatingPlans(uid, false, 1, UN_FINISH_PLAN_MAX_COUNT);
    }

    public Observable<List<Plan>> getPersonalUnFinishPlans(String uid) {
        return contactRepo.getPersonalPlans(uid, false, 1, UN_FINISH_PLAN_MAX_COUNT);
    }

    public Observable<List<Plan>> getPersonalFinishedPlans(String uid, int page) {
        return contactRepo.getPersonalPlans(uid, true, page, LIMIT);
    }

    public Observable<Message> addContact(String uid) {
        return contactRepo.addContact(uid);
    }

    public Observable<Void> acceptContactInvitation(String messageId) {
        return contactRepo.acceptContactInvitation(messageId);
    }

    public Observable<Void> deleteContacteInvitation(String messageId) {
        return contactRepo.deleteContactInvitation(messageId);
    }

    /**
     * Passes false to getContactInvitation, unlike getAllContactInvitations, which has a separate
     * repository call.
     */
    public Observable<List<Message>> getUnReadContactInvitations() {
        return contactRepo.getContactInvitation(false);
    }

    public Observable<List<Message>> getAllContactInvitations() {
        return contactRepo.getAllContactInvitations();
    }

    public Observable<Void> readAllContactInvitations() {
        return contactRepo.readAllContactInvitations();
    }

    public Observable<List<PlantUser>> getRecommendContacts() {
        return contactRepo.getRecommendUsers();
    }

    public Observable<Void> removeContact(String uid) {
        return contactRepo.removeContact(uid);
    }

    public Observable<RegisterStateResponse> getRegisterStateByPhone(String phone) {
        return contactRepo.getRegisterStateByPhone(phone);
    }

    public Observable<RegisterStateResponse> getRegisterStateByEmail(String email) {
        return contactRepo.getRegisterStateByEmail(email);
    }

    public Observable<ContactInviteCode> generateContactInviteCode() {
        return contactRepo.generateContactInviteCode();
    }

    public Observable<PlantUser> acceptInvitationByCode(String inviteCode, String sign) {
        return contactRepo.acceptInvitationByCode(inviteCode, sign);
    }

    public Observable<List<ContactInfo>> getLocalContacts() {
        // The address-book query runs again for each subscription, and each run emits a single
        // list and then completes.
        return Observable.<List<ContactInfo>>create(subscriber -> {
            List<ContactInfo> contacts = new ArrayList<>();
            // Uses the application context, so no Activity has to be passed in.
            ContentResolver cr = AppWrapper.getInstance().getAppContext().getContentResolver();
            //获取本地联系人
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // An empty address book skips the loop and emits an empty list.
            if (cur != null && cur.getCount() > 0) {
                while (cur != null && cur.moveToNext()) {
                    String id = cur.getString(cur.
                            getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur.getString(cur.
                            getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // HAS_PHONE_NUMBER is read as a string and parsed. Contacts without a number
                    // never reach the phone query and do not appear in the result.
                    if (Integer.parseInt(cur.getString(cur.
                            getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        //查询联系人手机号码
                        Cursor pCur = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        if (pCur != null) {
                            // One entry per number: a contact "Ann" with a mobile and a home
                            // number gives two ContactInfo items with the same name.
                            while (pCur.moveToNext()) {
                                String phone_number = pCur.getString(pCur.
                                        getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                ContactInfo contact = new ContactInfo();
                                contact.setName(name);
                                contact.setPhone(phone_number);

                                //把联系人的姓名和手机号码放入ContactInfo，然后放入集合中
                                contacts.add(contact);
                            }
                            // Each per-contact phone cursor is closed before the next contact is
                            // read.
                            pCur.close();
                        }
                    }
                }
            }
            // The outer cursor is closed here, outside the count check, so it is also released
            // when the query returned zero rows.
            if (cur != null) {
                cur.close();
            }
            // Compares the strings PinyinUtil.converterToSpell returns for each name, ignoring
            // case. Both names are converted again on every comparison.
            Collections.sort(contacts, (o1, o2) -> {
                String leftPinYin = PinyinUtil.converterToSpell(o1.getName());
                String rightPinYin = PinyinUtil.converterToSpell(o2.getName());

                return leftPinYin.compareToIgnoreCase(rightPinYin);
            });
            // The sorted list is delivered in one onNext call. subscribeOn moves the whole query
            // and sort onto the computation scheduler.
            subscriber.onNext(contacts);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation());
    }
}
