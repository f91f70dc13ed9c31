/*
 * Implements PlanRepo by forwarding every call to PlantApi and moving the subscription onto
 * RxJava's io scheduler. The request therefore runs off the caller's thread, and results arrive on
 * that io thread unless the caller adds observeOn. Reads, creation, deletion, participants,
 * messages and listing use the single api built in the constructor. The six field updates
 * (position, due date, title, note, remind, done) instead go through a separately fetched api
 * variant that serializes nulls. No method transforms a response, and each returned Observable
 * does nothing until it is subscribed.
 */
package com.lanvaza.plant.repoimpl;

import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.reponse.UpdatePlanParticipantRes;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.MovePlanPosReq;
import com.lanvaza.plant.model.request.SendMessagesReq;
import com.lanvaza.plant.model.request.UpdatePlanDueDateReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.model.request.UpdatePlanNoteReq;
import com.lanvaza.plant.model.request.UpdatePlanParticipantReq;
import com.lanvaza.plant.model.request.UpdatePlanRemindReq;
import com.lanvaza.plant.model.request.UpdatePlanTitleReq;
import com.lanvaza.plant.repo.PlanRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlanRepoImpl implements PlanRepo {
    /**
     * Built once in the constructor and shared by every method that does not need null fields
     * written into the request body.
     */
    private PlantApi plantApi;
    private PlantUserLogic plantUserLogic;

    public PlanRepoImpl() {
        plantApi = PlantApiFactory.getDefault().buildPlantApi();
        plantUserLogic = new PlantUserLogic();
    }

    @Override
    public Observable<Plan> createPlan(CreatePlanReq req) {
        // subscribeOn only decides where the api Observable is subscribed; without it the call
        // would run on whichever thread subscribes, possibly the main thread.
        return plantApi.createPlan(req)
                       .subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<Plan> getPlanById(String id) {
        return plantApi.getPlanById(id)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deletePlan(String id) {
        return plantApi.deletePlan(id)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdatePlanParticipantRes> updatePlanParticipant(String id, UpdatePlanParticipantReq req) {
        return plantApi.updatePlanParticipants(id, req)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getPlanMessages(String id, int index, int size) {
        // index and size are paging values passed to the api unchanged; no bounds are checked
        // here.
        return plantApi.getPlanMessages(id, index, size)
                       .subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<Message> sendMessages(String id, SendMessagesReq req) {
        return plantApi.sendMessages(id, req)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Plan>> getMyPlans(String order, int index, int size) {
        return plantApi.getMyPlans(order, index, size)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Plan>> getMyNext() {
        return plantApi.getMyNext()
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> readAllMessages(String id) {
        return plantApi.readAllMessages(id)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Plan> updatePlanPos(String id, String maxPlanId) {
        // Only the target id is wrapped in a MovePlanPosReq here; because this path uses the
        // null-serializing api, a null maxPlanId can still appear in the body as an explicit null.
        return getApiWithSerializeNulls().updatePlanPos(id, new MovePlanPosReq(maxPlanId))
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Plan> updatePlanDueDate(String id, UpdatePlanDueDateReq req) {
        return getApiWithSerializeNulls().updatePlanDueDate(id, req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Plan> updatePlanTitle(String id, UpdatePlanTitleReq req) {
        return getApiWithSerializeNulls().updatePlanTitle(id, req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Plan> updatePlanNote(String id, UpdatePlanNoteReq req) {
        return getApiWithSerializeNulls().updatePlanNote(id, req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Plan> updatePlanRemind(String id, UpdatePlanRemindReq req) {
        return getApiWithSerializeNulls().updatePlanRemind(id, req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Plan> updatePlanIsDone(String id, UpdatePlanIsDoneReq req) {
        return getApiWithSerializeNulls().updatePlanIsDone(id, req)
                                         .subscribeOn(Schedulers.io());
    }

    /**
     * Asks the factory on every call for the api variant named for serialized nulls, rather than
     * reusing the plantApi field. Update requests use it so that a field set to null, such as a
     * cleared due date, can be sent as an explicit JSON null instead of being left out.
     */
    private PlantApi getApiWithSerializeNulls() {
        return PlantApiFactory.getDefault()
                              .buildPlantApiWithSerializedNulls();
    }
}
