/*
 * Declares plan group operations: listing, creating, updating and reordering groups, and paging
 * their finished and unfinished plans. It also covers invite codes and invitations, membership
 * changes, notification messages, and subscriptions keyed by an sid. Every method returns an
 * RxJava 1 Observable, and the Void results carry no payload beyond completion or error.
 */
package com.lanvaza.plant.repo;

import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.model.reponse.DeletePlanGroupMembersRes;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.UpdatePlanGroupReq;

import java.util.List;

import rx.Observable;

public interface PlanGroupRepo {

    Observable<List<PlanGroup>> getPlanGroups();

    Observable<List<PlanGroupLogo>> getRecommendLogoUrls();

    Observable<PlanGroup> createPlanGroup(CreatePlanGroupReq req);

    Observable<Message> markNotificationMessageRead(String messageId);

    Observable<PlanGroup> getPlanGroupById(String planGroupId);

    /**
     * Paging arguments here come limit first, then page. That is the reverse of the
     * page-then-limit order used by ContactRepo and by PlanRepo's getPlanMessages.
     */
    Observable<List<Plan>> getUnFinishedPlans(String planGroupId, int limitCount, int page);

    Observable<List<Plan>> getFinishedPlans(String planGroupId, int limitCount, int page);

    Observable<Void> deletePlanGroup(String planGroupId);

    Observable<PlanGroup> updatePlanGroup(String planGroupId, UpdatePlanGroupReq updatePlanGroupReq);

    Observable<PlanGroup> updatePlanGroupLogo(String planGroupId, UpdatePlanGroupReq updatePlanGroupReq);

    Observable<PlanGroupInviteCode> generatePlanGroupInviteCode(String planGroupId);

    Observable<PlanGroup> joinPlanGroupByInviteCode(PlanGroupInviteCode planGroupInviteCode);

    /**
     * The implementation sends this as a deletion of one user id from the group and emits a
     * DeletePlanGroupMembersRes.
     */
    Observable<DeletePlanGroupMembersRes> updatePlanGroupMembers(String planGroupId, String userId);

    Observable<List<String>> sendPlanGroupInvitation(String planId, List<String> contactIds);

    Observable<Void> acceptPlanGroupInvitation(String messageId);

    Observable<List<Message>> getPlanGroupInvitations(boolean isRead);

    Observable<List<Message>> getAllPlanGroupInvitations();

    Observable<PlanGroup> createOnBoardingPlanGroup(String language);

    Observable<Message> markInvitationMessageRead(String id);

    Observable<Void> subscribePlanGroupById(String planGroupId, String sid);

    Observable<Void> unSubscribePlanGroupById(String planGroupId, String sid);

    Observable<Void> subscribeAllPlanGroup(String sid);

    Observable<Void> removeInvitation(String id);

    /**
     * Takes the full list of group ids. The implementation sends it as one sequence request, so
     * the list order is exactly what the request carries.
     */
    Observable<Void> updatePlanGroupSequence(List<String> planGroupIds);

    Observable<List<Message>> getNotificationMessages();
}
