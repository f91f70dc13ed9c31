/*
 * Declares operations on single plans: fetching, creating, deleting and repositioning them,
 * updating each field through its own request type, changing participants, and handling a plan's
 * messages. All methods return RxJava 1 Observables, and most updates emit the changed Plan.
 */
package com.lanvaza.plant.repo;

import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.reponse.UpdatePlanParticipantRes;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.SendMessagesReq;
import com.lanvaza.plant.model.request.UpdatePlanDueDateReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.model.request.UpdatePlanNoteReq;
import com.lanvaza.plant.model.request.UpdatePlanParticipantReq;
import com.lanvaza.plant.model.request.UpdatePlanRemindReq;
import com.lanvaza.plant.model.request.UpdatePlanTitleReq;

import java.util.List;

import rx.Observable;

public interface PlanRepo {

    Observable<Plan> getPlanById(String planId);

    /**
     * Takes the position as another plan's id, prevPlanId, rather than as a numeric index.
     */
    Observable<Plan> updatePlanPos(String id, String prevPlanId);

    Observable<Plan> updatePlanTitle(String id, UpdatePlanTitleReq updatePlanTitleReq);

    Observable<Plan> updatePlanIsDone(String id, UpdatePlanIsDoneReq updatePlanIsDoneReq);

    Observable<Plan> updatePlanDueDate(String id, UpdatePlanDueDateReq updatePlanDueDateReq);

    Observable<Plan> updatePlanNote(String id, UpdatePlanNoteReq updatePlanNoteReq);

    Observable<Void> deletePlan(String id);

    Observable<List<Plan>> getMyNext();

    /**
     * Emits a dedicated UpdatePlanParticipantRes instead of the Plan that the other update methods
     * return.
     */
    Observable<UpdatePlanParticipantRes> updatePlanParticipant(String id, UpdatePlanParticipantReq updatePlanIsDoneReq);

    Observable<Plan> createPlan(CreatePlanReq createPlanReq);

    /**
     * Pages with page first, then count, after the string q.
     */
    Observable<List<Plan>> getMyPlans(String q, int page, int count);

    Observable<Plan> updatePlanRemind(String id, UpdatePlanRemindReq updatePlanRemindReq);

    Observable<Void> readAllMessages(String id);

    Observable<List<Message>> getPlanMessages(String planId, int page, int limit);

    Observable<Message> sendMessages(String id, SendMessagesReq messagesReq);
}
