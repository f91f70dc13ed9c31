package com.lanvaza.plant.logic;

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
import com.lanvaza.plant.repo.PlanRepo;
import com.lanvaza.plant.repo.PlantRepoFactory;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlanLogic {
    public static final int MY_PLANS_LIMIT = 500;
    public static final int MESSAGE_LIMIT = 30;
    /**
     * These values are passed to the repo as the ordering key for getMyPlans.
     */
    public static final String GET_MY_PLANS_BY_UPDATED = "updated";
    public static final String GET_MY_PLANS_BY_DUE_DATE = "dueDate";

    /**
     * The repo is created when PlanLogic is constructed, not lazily.
     */
    private PlanRepo planRepo = PlantRepoFactory.createPlanRepo();

    private PlantUserLogic plantUserLogic = new PlantUserLogic();

    /**
     * create plan
     *
     * @param createPlanReq toBeCreated plan
     */
    public Observable<Plan> createPlan(CreatePlanReq createPlanReq) {
        return planRepo.createPlan(createPlanReq);
    }

    /***
     * get plan detail by its id
     *
     * @param planId plan id
     */
    public Observable<Plan> getPlanById(String planId) {
        return planRepo.getPlanById(planId);
    }

    /**
     * update plan duedate
     *
     * @param planId
     * @param updatePlanDueDateReq plan req
     * @return
     */
    public Observable<Plan> updatePlanDueDate(String planId, UpdatePlanDueDateReq updatePlanDueDateReq) {
        return planRepo.updatePlanDueDate(planId, updatePlanDueDateReq);
    }

    /**
     * update plan title
     *
     * @param planId
     * @param updatePlanRequest
     * @return
     */
    public Observable<Plan> updatePlanTitle(String planId, UpdatePlanTitleReq updatePlanRequest) {
        return planRepo.updatePlanTitle(planId, updatePlanRequest);
    }

    /**
     * update plan remind
     *
     * @param planId
     * @param updatePlansRemindReq
     * @return
     */
    public Observable<Plan> updatePlanRemind(String planId, UpdatePlanRemindReq updatePlansRemindReq) {
        return planRepo.updatePlanRemind(planId, updatePlansRemindReq);
    }

    /**
     * update plan note
     *
     * @param planId
     * @param UpdatePlanNoteReq
     * @return
     */
    public Observable<Plan> updatePlanNote(String planId, UpdatePlanNoteReq UpdatePlanNoteReq) {
        return planRepo.updatePlanNote(planId, UpdatePlanNoteReq);
    }

    /**
     * update plan isDone
     *
     * @param planId
     * @param UpdatePlanIsDoneReq
     * @return
     */
    public Observable<Plan> updatePlanIsDone(String planId, UpdatePlanIsDoneReq UpdatePlanIsDoneReq) {
        return planRepo.updatePlanIsDone(planId, UpdatePlanIsDoneReq);
    }

    /**
     * update plan participant
     *
     * @param planId
     * @param updatePlanParticipantReq
     * @return
     */
    public Observable<UpdatePlanParticipantRes> updatePlanParticipant(String planId, UpdatePlanParticipantReq updatePlanParticipantReq) {
        return planRepo.updatePlanParticipant(planId, updatePlanParticipantReq);
    }

    /***
     * delete plan by id
     *
     * @param planId
     * @return delete result
     */
    public Observable<Void> deletePlan(String planId) {
        return planRepo.deletePlan(planId);
    }

    /**
     * get  plan message list by page
     *
     * @param planId
     * @param page
     * @return
     */
    public Observable<List<Message>> getPlanMessages(String planId, int page) {
        // Page size is fixed at MESSAGE_LIMIT (30) messages per request.
        return planRepo.getPlanMessages(planId, page, MESSAGE_LIMIT);
    }

    /**
     * read plan all Messages
     *
     * @param planId
     * @return
     */
    public Observable<Void> readAllMessages(String planId) {
        return planRepo.readAllMessages(planId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * send message
     *
     * @param planId
     * @return
     */
    public Observable<Message> sendMessages(String planId, SendMessagesReq SendMessagesReq) {
        return planRepo.sendMessages(planId, SendMessagesReq);
    }

    /**
     * get plans of contained in 'Next'
     *
     * @return
     */
    public Observable<List<Plan>> getMyNextPlans() {
        return planRepo.getMyNext();
    }

    /**
     * get plans in plant
     *
     * @return
     */
    public Observable<List<Plan>> getMyPlansByUpdated() {
        // Only page 1 is requested, capped at MY_PLANS_LIMIT (500). Plans beyond that are not
        // loaded.
        return planRepo.getMyPlans(GET_MY_PLANS_BY_UPDATED, 1, MY_PLANS_LIMIT);
    }

    /**
     * get dueDated plans
     *
     * @return
     */
    public Observable<List<Plan>> getMyPlansByDueDate() {
        return planRepo.getMyPlans(GET_MY_PLANS_BY_DUE_DATE, 1, MY_PLANS_LIMIT);
    }

    /**
     * update position of from_plan relative to to_plan
     *
     * @param fromPlanId
     * @param toPlanId
     * @return
     */
    public Observable<Plan> updatePlanPos(String fromPlanId, String toPlanId) {
        return planRepo.updatePlanPos(fromPlanId, toPlanId);
    }

    // earliest due date first, plans without due date last
    public void sortPlanByDueDate(List<Plan> plans) {
        Collections.sort(plans, (o1, o2) -> {
            Date planDueDate1 = o1.getDueDate();
            Date planDueDate2 = o2.getDueDate();
            if (planDueDate1 == null || planDueDate2 == null) {
                if (planDueDate1 != null) return -1;
                if (planDueDate2 != null) return 1;
            } else {
                // For example, plans due on the 3rd and the 1st are ordered 1st, 3rd, then any
                // plans with no due date.
                return planDueDate1.compareTo(planDueDate2);
            }
            return 0;
        });
    }

    // latest update first, plans without update date last
    public void sortPlanByUpdate(List<Plan> plans) {
        Collections.sort(plans, (o1, o2) -> {
            Date planUpdated1 = o1.getUpdated();
            Date planUpdated2 = o2.getUpdated();
            if (planUpdated1 == null || planUpdated2 == null) {
                if (planUpdated1 != null) return -1;
                if (planUpdated2 != null) return 1;
            } else {
                // Negated so newer dates come first. Date.compareTo returns only -1, 0 or 1, so
                // negation cannot overflow.
                return -planUpdated1.compareTo(planUpdated2);
            }
            return 0;
        });
    }
}
