/*
 * Implements the contact repository as a thin pass-through to PlantApi. Each method forwards its
 * arguments, sometimes wrapped in a request object, and returns the API's Observable with
 * subscribeOn(Schedulers.io()). That moves the subscription work onto RxJava's IO scheduler.
 * Results are also delivered there, so callers that touch the UI need their own observeOn. Nothing
 * is cached in this class.
 */
package com.lanvaza.plant.repoimpl;

import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;
import com.lanvaza.plant.model.request.AddContactByCodeReq;
import com.lanvaza.plant.model.request.AddContactReq;
import com.lanvaza.plant.repo.ContactRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ContactRepoImpl implements ContactRepo {

    /**
     * Fetched once in the constructor and shared by every method of this instance.
     */
    private PlantApi plantApi;

    /**
     * PlantApiFactory's default must be ready when this repository is constructed, because the API
     * is built here and not on first use.
     */
    public ContactRepoImpl() {
        this.plantApi = PlantApiFactory.getDefault().buildPlantApi();
    }

    @Override
    public Observable<List<Contact>> getContactList() {
        return plantApi.getContactList().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Contact> getContactsInfo(String contactId) {
        return plantApi.getContactInfo(contactId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getContactsRecentActivities(String contactId, int page, int limit) {
        return plantApi.getContactsRecentActivities(contactId, page, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<PlanGroup>> getCooperatingPlanGroups(String contactId, int page, int limit) {
        return plantApi.getCooperatingPlanGroups(contactId, page, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Plan>> getCooperatingPlans(String contactId, boolean isDone, int page, int limit){
        return plantApi.getCooperatingPlans(contactId, isDone, page, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Plan>> getPersonalPlans(String contactId, boolean isDone, int page, int limit){
        return plantApi.getPersonalPlans(contactId, isDone, page, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Message> addContact(String userId) {
        return plantApi.addContact(new AddContactReq(userId)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> acceptContactInvitation(String messageId) {
        return plantApi.acceptContactInvitation(messageId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getContactInvitation(boolean isRead) {
        return plantApi.getContactInvitation(isRead).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getAllContactInvitations() {
        return plantApi.getAllContactInvitations().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> readAllContactInvitations() {
        return plantApi.readAllContactInvitations().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<PlantUser>> getRecommendUsers() {
        return plantApi.getRecommendUsers().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> removeContact(String id) {
        return plantApi.removeContact(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RegisterStateResponse> getRegisterStateByPhone(String phone) {
        return plantApi.isRegisterByPhone(phone).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RegisterStateResponse> getRegisterStateByEmail(String email) {
        return plantApi.isRegisterByEmail(email).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContactInviteCode> generateContactInviteCode() {
        return plantApi.generateContactInviteCode().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantUser> acceptInvitationByCode(String name, String code) {
        AddContactByCodeReq addContactByCodeReq = new AddContactByCodeReq(name, code);
        return plantApi.acceptInvitationByCode(addContactByCodeReq).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deleteContactInvitation(String messageId) {
        return plantApi.deleteContactInvitation(messageId).subscribeOn(Schedulers.io());
    }
}
