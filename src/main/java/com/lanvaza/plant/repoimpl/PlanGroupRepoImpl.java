/*
 * Implements the plan group repository by forwarding to PlantApi and returning each API Observable
 * with its subscription moved to the IO scheduler. Most calls use the API built once in the
 * constructor. Onboarding creation alone builds a separate API through the factory's
 * serialized-nulls builder, and does so on each call. Several methods wrap their arguments in
 * request objects, and a few forward to API methods with different names or fixed arguments. As a
 * result, repository method names do not always match the API names.
 */
package com.lanvaza.plant.repoimpl;

import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.model.reponse.DeletePlanGroupMembersRes;
import com.lanvaza.plant.model.request.CreatePlanGroupInvitationReq;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.OnBoardingReq;
import com.lanvaza.plant.model.request.SubscribeRequest;
import com.lanvaza.plant.model.request.UpdatePlanGroupReq;
import com.lanvaza.plant.model.request.UpdatePlanGroupSequenceReq;
import com.lanvaza.plant.repo.PlanGroupRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlanGroupRepoImpl implements PlanGroupRepo {

    /**
     * Built once in the constructor and used by every method except createOnBoardingPlanGroup.
     */
    private PlantApi plantApi;

    /**
     * PlantApiFactory's default must be usable at construction time, because the API is built
     * here.
     */
    public PlanGroupRepoImpl() {
        this.plantApi = PlantApiFactory.getDefault().buildPlantApi();
    }

    @Override
    public Observable<List<PlanGroup>> getPlanGroups() {
        return plantApi.getAllPlanGroups().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<PlanGroupLogo>> getRecommendLogoUrls() {
        return plantApi.getRecommendLogoUrls().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroup> createPlanGroup(CreatePlanGroupReq createPlanGroupReq) {
        return plantApi.createPlanGroup(createPlanGroupReq).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroup> getPlanGroupById(String id) {
        return plantApi.getPlanGroupById(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Plan>> getUnFinishedPlans(String id, int limitCount, int page) {
        return plantApi.getUnFinishedPlansInPlanGroup(id, limitCount, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Plan>> getFinishedPlans(String id, int limit, int page) {
        return plantApi.getFinishedPlansInPlanGroup(id, limit, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deletePlanGroup(String id) {
        return plantApi.deletePlanGroup(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroup> updatePlanGroup(String id, UpdatePlanGroupReq updatePlanGroupReq) {
        return plantApi.updatePlanGroup(id, updatePlanGroupReq).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroup> updatePlanGroupLogo(String id, UpdatePlanGroupReq updatePlanGroupLogoReq) {
        return plantApi.updatePlanGroupLogo(id, updatePlanGroupLogoReq).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroupInviteCode> generatePlanGroupInviteCode(String id) {
        return plantApi.generatePlanGroupInviteCode(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroup> joinPlanGroupByInviteCode(PlanGroupInviteCode planGroupInviteCode) {
        return plantApi.joinPlanGroupByInviteCode(planGroupInviteCode).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DeletePlanGroupMembersRes> updatePlanGroupMembers(String id, String userId) {
        return plantApi.deletePlanGroupMembers(id, userId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<String>> sendPlanGroupInvitation(String planId, List<String> contactIds) {
        return plantApi.sendPlanGroupInvitation(planId, new CreatePlanGroupInvitationReq(contactIds)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> acceptPlanGroupInvitation(String messageId) {
        return plantApi.acceptPlanGroupInvitation(messageId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getPlanGroupInvitations(boolean isRead) {
        return plantApi.getPlanGroupInvitations(isRead).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getAllPlanGroupInvitations() {
        return plantApi.getAllPlanGroupInvitations().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlanGroup> createOnBoardingPlanGroup(String language) {
        return getApiWithSerializeNulls().createOnBoardingPlanGroup(new OnBoardingReq(language)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Message> markInvitationMessageRead(String messageId) {
        return plantApi.markInvitationMessageRead(messageId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> subscribePlanGroupById(String planGroupId, String sid) {
        return plantApi.subscribePlanGroupById(planGroupId, new SubscribeRequest(sid)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> unSubscribePlanGroupById(String planGroupId, String sid) {
        return plantApi.unSubscribePlanGroupById(planGroupId, sid).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> subscribeAllPlanGroup(String sid) {
        return plantApi.subscribeAllPlanGroup(new SubscribeRequest(sid)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> removeInvitation(String messageId) {
        return plantApi.removePlanGroupInvitation(messageId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> updatePlanGroupSequence(List<String> planGroupIds) {
        return plantApi.updatePlanGroupSequence(new UpdatePlanGroupSequenceReq(planGroupIds)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getNotificationMessages() {
        return plantApi.getNotificationMessages(false).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Message> markNotificationMessageRead(String messageId) {
        return plantApi.markNotificationMessageRead(messageId).subscribeOn(Schedulers.io());
    }

    /**
     * Asks the default factory for a new serialized-nulls API each time instead of keeping one the
     * way plantApi is kept.
     */
    private PlantApi getApiWithSerializeNulls() {
        return PlantApiFactory.getDefault().buildPlantApiWithSerializedNulls();
    }
}
