/*
 * Declares the contact operations the app needs. Each one returns an RxJava 1 Observable, so the
 * caller decides when the work runs and how to handle the result or error. Implementations come
 * from PlantRepoBuilder through PlantRepoFactory. Results reach callers as Contact, Message, Plan,
 * PlanGroup, PlantUser or invite-code models.
 */
package com.lanvaza.plant.repo;

import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;

import java.util.List;

import rx.Observable;

/**
 * 联系人信息
 */
public interface ContactRepo {

    Observable<List<Contact>> getContactList();

    Observable<Contact> getContactsInfo(String userId);

    Observable<List<Message>> getContactsRecentActivities(String contactId, int page, int limit);

    Observable<List<PlanGroup>> getCooperatingPlanGroups(String contactId, int page, int limit);

    /**
     * The implementation receives this boolean as isDone and forwards it with the paging values
     * unchanged.
     */
    Observable<List<Plan>> getCooperatingPlans(String contactId, boolean status, int page, int limit);

    Observable<List<Plan>> getPersonalPlans(String contactId, boolean status, int page, int limit);

    /**
     * The implementation wraps this single string in an AddContactReq before the call.
     */
    Observable<Message> addContact(String email);

    Observable<Void> acceptContactInvitation(String messageId);

    Observable<List<Message>> getContactInvitation(boolean isRead);

    Observable<List<Message>> getAllContactInvitations();

    Observable<Void> readAllContactInvitations();

    Observable<List<PlantUser>> getRecommendUsers();

    Observable<Void> removeContact(String id);

    Observable<RegisterStateResponse> getRegisterStateByPhone(String phone);

    Observable<RegisterStateResponse> getRegisterStateByEmail(String email);

    Observable<ContactInviteCode> generateContactInviteCode();

    Observable<PlantUser> acceptInvitationByCode(String name, String code);

    Observable<Void> deleteContactInvitation(String messageId);
}
