package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.reponse.DeletePlanGroupMembersRes;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.UpdatePlanGroupReq;
import com.lanvaza.plant.repo.PlanGroupRepo;
import com.lanvaza.plant.repo.PlantRepoFactory;
import com.lanvaza.utils.SharedPrefProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

public class PlanGroupLogic {
    public static final String PLAN_GROUP_ALPHA_SHARED_PRE = "plan_group_alpha_share_pre";
    public static final int FINISHED_PLANS_LIMIT_COUNT = 20;
    private static final int UN_FINISHED_PLANS_LIMIT_COUNT = 500;
    private static final float DEFAULT_PLAN_GROUP_MASK_ALPHA = 0.86f;
    private PlanGroupRepo mPlanGroupRepo;

    private PlantUserLogic mPlantUserLogic = new PlantUserLogic();

    private PlantPreferenceLogic mPlantPreferenceLogic = new PlantPreferenceLogic();

    public static final String SET_DEFAULT_PLAN_GROUP_ID = "set_default_plan_group_id";
    public static final String SET_DEFAULT_PLAN_GROUP_TITLE = "set_default_plan_group_name";
    public static final String LAST_SELECTED_PLAN_GROUP_ID = "last_selected_plan_group_id";
    public static final String IS_LAST_USE_PLAN_GROUP = "is_last_use_plan_group";

    private PlanGroupRepo getPlanGroupRepo() {
        // The repo is created on first use rather than at construction. The check is not
        // synchronized.
        if (mPlanGroupRepo == null) {
            mPlanGroupRepo = PlantRepoFactory.createPlanGroupRepo();
        }
        return mPlanGroupRepo;
    }

    /**
     * get plan-group list of user, sorted by the sequence from user preference
     *
     * @return
     */
    public Observable<List<PlanGroup>> getPlanGroups() {
        return mPlantPreferenceLogic.getPlantPreference()
                .flatMap(plantPreference -> {
                    // The sort below uses the value captured by this call, so concurrent calls do
                    // not share it.
                    return getPlanGroupRepo().getPlanGroups()
                            .map(planGroups -> sortPlanGroup(planGroups, plantPreference));
                })
                .doOnNext(planGroups -> {
                    for (PlanGroup planGroup : planGroups) {
                        suitableLogoThumbnailSize(planGroup);
                    }
                });
    }

    /**
     * sort planGroup by id order from user preference
     *
     * @param planGroupList
     * @param plantPreference
     * @return
     */
    private List<PlanGroup> sortPlanGroup(List<PlanGroup> planGroupList, PlantPreference plantPreference) {
        List<String> planGroupSequence = plantPreference.getPlanGroupSequence();
        List<PlanGroup> newPlanGroup = new ArrayList<>();
        // Each id searches the groups still unmatched from the start.
        for (String id : planGroupSequence) {
            Iterator<PlanGroup> groupIterator = planGroupList.iterator();
            while (groupIterator.hasNext()) {
                PlanGroup planGroup = groupIterator.next();
                if (planGroup.get_id().equals(id)) {
                    newPlanGroup.add(planGroup);
                    // Removing the match from planGroupList changes the caller's list. It also
                    // keeps a group from being added twice.
                    groupIterator.remove();
                    break;
                }
            }
        }
        // Groups left unmatched are appended after the matched ones, in their original relative
        // order. An empty sequence returns every group in server order.
        newPlanGroup.addAll(planGroupList);
        return newPlanGroup;
    }

    /**
     * get recommend logo list
     *
     * @return
     */
    public Observable<List<PlanGroupLogo>> getRecommendLogoUrls() {
        return getPlanGroupRepo().getRecommendLogoUrls();
    }

    /**
     * get unFinished plans of certain planGroup
     *
     * @param planGroupId
     * @return
     */
    public Observable<List<Plan>> getUnFinishedPlans(String planGroupId) {
        // Only page 1 is requested, capped at 500 plans. Plans after the 500th are never fetched
        // here.
        return getPlanGroupRepo().getUnFinishedPlans(planGroupId, UN_FINISHED_PLANS_LIMIT_COUNT, 1)
                .doOnNext(plans -> sortPlan(plans, (lhs, rhs) -> {
                    float leftPos = lhs.getPos();
                    float rightPos = rhs.getPos();
                    return Float.compare(leftPos, rightPos);
                }));
    }

    /**
     * get finished plan of certain planGroup which support pagination
     *
     * @param planGroupId
     * @param page
     * @return
     */
    public Observable<List<Plan>> getFinishedPlans(String planGroupId, int page) {
        // Sorting applies only within the requested page of up to 20 plans. It does not order
        // plans across pages.
        return getPlanGroupRepo().getFinishedPlans(planGroupId, FINISHED_PLANS_LIMIT_COUNT, page)
                .doOnNext(plans -> sortPlan(plans, (lhs, rhs) -> {
                    Date leftAccomplished = lhs.getAccomplished();
                    Date rightAccomplished = rhs.getAccomplished();
                    // Negated so the most recently accomplished plan comes first. A plan with a
                    // null accomplished date throws NullPointerException here.
                    return -leftAccomplished.compareTo(rightAccomplished);
                }));
    }

    /**
     * get planGroup details by id
     *
     * @param planGroupId
     * @return
     */
    public Observable<PlanGroup> getPlanGroupById(String planGroupId) {
        return getPlanGroupRepo().getPlanGroupById(planGroupId)
                .doOnNext(planGroup -> suitableLogoThumbnailSize(planGroup));
    }

    /**
     * create planGroup
     *
     * @param createPlanGroupReq
     * @return
     */
    public Observable<PlanGroup> createPlanGroup(CreatePlanGroupReq createPlanGroupReq) {
        return getPlanGroupRepo().createPlanGroup(createPlanGroupReq);
    }

    /**
     * delete planGroup by id
     *
     * @param planGroupId
     * @return
     */
    public Observable<Void> deletePlanGroup(String planGroupId) {
        return getPlanGroupRepo().deletePlanGroup(planGroupId);
    }

    /**
     * update planGroup by planGroupId and planGroupRequest
     *
     * @param planGroupId
     * @param UpdatePlanGroupReq
     * @return
     */
    public Observable<PlanGroup> updatePlanGroupName(String planGroupId, UpdatePlanGroupReq UpdatePlanGroupReq) {
        return getPlanGroupRepo().updatePlanGroup(planGroupId, UpdatePlanGroupReq);
    }

    /**
     * update planGroup logo by  PlanGroupId and logo url
     *
     * @param planGroupId
     * @param UpdatePlanGroupReq
     * @return
     */
    public Observable<PlanGroup> updatePlanGroupLogo(String planGroupId, UpdatePlanGroupReq UpdatePlanGroupReq) {
        return getPlanGroupRepo().updatePlanGroupLogo(planGroupId, UpdatePlanGroupReq)
                .doOnNext(planGroup -> suitableLogoThumbnailSize(planGroup));
    }

    /**
     * generate inviteCode for planGroup
     *
     * @param planGroupId
     * @return
     */
    public Observable<PlanGroupInviteCode> generatePlanGroupInviteCode(String planGroupId) {
        return getPlanGroupRepo().generatePlanGroupInviteCode(planGroupId);
    }

    /**
     * join planGroup by inviteCode
     *
     * @param planGroupInviteCode
     * @return
     */
    public Observable<PlanGroup> joinPlanGroupByInviteCode(PlanGroupInviteCode planGroupInviteCode) {
        return getPlanGroupRepo().joinPlanGroupByInviteCode(planGroupInviteCode);
    }

    /**
     * delete a member from this planGroup
     *
     * @param planGroupId
     * @param memberId
     * @return
     */
    public Observable<DeletePlanGroupMembersRes> deletePlanGroupMembers(String planGroupId, String memberId) {
        return getPlanGroupRepo().updatePlanGroupMembers(planGroupId, memberId);
    }

    /**
     * send planGroup invitations to the certain users by their ids
     *
     * @param planGroupId
     * @param ids
     * @return
     */
    public Observable<List<String>> sendPlanGroupInvitation(String planGroupId, List<String> ids) {
        return getPlanGroupRepo().sendPlanGroupInvitation(planGroupId, ids);
    }

    /**
     * accept planGroup invitation by planGroupId
     *
     * @param planGroupId
     * @return
     */
    public Observable<Void> acceptPlanGroupInvitation(String planGroupId) {
        return getPlanGroupRepo().acceptPlanGroupInvitation(planGroupId);
    }

    /**
     * get unread Invitation messages
     *
     * @return
     */
    public Observable<List<Message>> getUnReadInvitations() {
        return getPlanGroupRepo().getPlanGroupInvitations(false);
    }

    /**
     * get notification type of message
     *
     * @return
     */
    public Observable<List<Message>> getNotificationMessages() {
        return getPlanGroupRepo().getNotificationMessages();
    }

    /**
     * get all invitations
     *
     * @return
     */
    public Observable<List<Message>> getAllPlanGroupInvitations() {
        return getPlanGroupRepo().getAllPlanGroupInvitations();
    }

    /**
     * mark invitation message read
     *
     * @param invitationMessageId
     * @return
     */
    public Observable<Message> markInvitationMessageRead(String invitationMessageId) {
        return getPlanGroupRepo().markInvitationMessageRead(invitationMessageId);
    }

    /**
     * mark notification message read
     *
     * @param notificationMessageId
     * @return
     */
    public Observable<Message> markNotificationMessageRead(String notificationMessageId) {
        return getPlanGroupRepo().markNotificationMessageRead(notificationMessageId);
    }

    /**
     * create on boarding plan group
     *
     * @param defaultTitle
     * @return
     */
    public Observable<PlanGroup> createOnBoardingPlanGroup(String defaultTitle) {
        return getPlanGroupRepo().createOnBoardingPlanGroup(defaultTitle);
    }

    /***
     * remove invitation message
     *
     * @param invitationMessageId
     * @return
     */
    public Observable<Void> removeInvitation(String invitationMessageId) {
        return getPlanGroupRepo().removeInvitation(invitationMessageId);
    }

    /**
     * subscribe planGroup By id
     *
     * @param planGroupId
     * @return
     */
    public Observable<Void> subscribePlanGroupById(String planGroupId) {
        // The session id from PlantUserLogic is sent together with the group id.
        return getPlanGroupRepo().subscribePlanGroupById(planGroupId, mPlantUserLogic.getSid());
    }

    /**
     * unSubscribe planGroup By id
     *
     * @param planGroupId
     * @return
     */
    public Observable<Void> unSubscribePlanGroupById(String planGroupId) {
        return getPlanGroupRepo().unSubscribePlanGroupById(planGroupId, mPlantUserLogic.getSid());
    }

    /**
     * subscribe all existed planGroups
     *
     * @return
     */
    public Observable<Void> subscribeAllPlanGroup() {
        return getPlanGroupRepo().subscribeAllPlanGroup(mPlantUserLogic.getSid());
    }

    /**
     * update planGroups sequence by the given new sequence
     * @param sequence new sequence of planGroupIds
     * @return
     */
    public Observable<Void> updatePlanGroupSequence(List<String> sequence) {
        return getPlanGroupRepo().updatePlanGroupSequence(sequence);
    }

    /***
     * reform the logo thumbnail url
     *
     * @param planGroup
     */
    public void suitableLogoThumbnailSize(PlanGroup planGroup) {
        PlanGroupLogo logo = planGroup.getLogo();
        String logoUrl = logo.getThumbnailUrl();
        // Replaces every "w/<digits>/h/<digits>" segment. For example, ".../w/200/h/120/..."
        // becomes ".../w/800/h/800/...". A URL without that segment is left unchanged. A null logo
        // or thumbnail URL throws NullPointerException.
        Pattern pattern = Pattern.compile("w/\\d+/h/\\d+");
        Matcher matcher = pattern.matcher(logoUrl);
        logo.setThumbnailUrl(matcher.replaceAll("w/800/h/800"));
    }

    /**
     * sort plans with the given comparator, skipping null or empty lists
     *
     * @param plans
     */
    public void sortPlan(List<Plan> plans, Comparator<Plan> comparator) {
        // The list is sorted in place. Null and empty lists are passed through untouched.
        if (plans != null && !plans.isEmpty()) {
            Collections.sort(plans, comparator);
        }
    }

    /**
     * get id of default plan group
     */
    public String getDefaultPlanGroupId(){
        // The flag defaults to true. Until a fixed default is chosen, the last selected group is
        // returned.
        boolean is_last_use_plan_group=SharedPrefProvider.getUserSharedPref().getBoolean
                (PlanGroupLogic.IS_LAST_USE_PLAN_GROUP,true);
        String defaultPlanGroupId;
        if(is_last_use_plan_group){
           // Returns an empty string when nothing has been stored under the chosen key.
           defaultPlanGroupId=SharedPrefProvider.getUserSharedPref().getString
                    (PlanGroupLogic.LAST_SELECTED_PLAN_GROUP_ID,"");
        }else{
            defaultPlanGroupId=SharedPrefProvider.getUserSharedPref().getString
                    (PlanGroupLogic.SET_DEFAULT_PLAN_GROUP_ID,"");
        }
        return defaultPlanGroupId;
    }

    /**
     * put id of default plan group
     */
    public void putDefaultPlanGroupId(String id){
        // apply() writes asynchronously. A read made right after this call in the same process
        // sees the new value.
        SharedPrefProvider.getUserSharedPref().edit().putString (PlanGroupLogic.SET_DEFAULT_PLAN_GROUP_ID,id).apply();
    }

    /**
     * get title of default plan group
     */
    public String getDefaultPlanGroupTitle(){
        String defaultPlanGroupName="";
        boolean is_last_use_plan_group=SharedPrefProvider.getUserSharedPref().
                getBoolean(PlanGroupLogic.IS_LAST_USE_PLAN_GROUP,true);
        // In last-used mode no title is stored, so an empty string is returned.
        if(!is_last_use_plan_group){
            defaultPlanGroupName=SharedPrefProvider.getUserSharedPref().getString
                    (PlanGroupLogic.SET_DEFAULT_PLAN_GROUP_TITLE,"");
        }
        return defaultPlanGroupName;
    }

    /**
     * put title of default plan group
     */
    public void putDefaultPlanGroupTitle(String title){
        SharedPrefProvider.getUserSharedPref().edit().putString (PlanGroupLogic.SET_DEFAULT_PLAN_GROUP_TITLE,title).apply();
    }

    /**
     * put plangroup alpha to sp
     *
     * @param alpha
     */
    public void putPlanGroupAlpha(float alpha) {
        SharedPrefProvider.getUserSharedPref().edit().putFloat(PLAN_GROUP_ALPHA_SHARED_PRE, alpha).apply();
    }

    /**
     * get plangroup alpha
     */
    public float getPlanGroupAlpha() {
        // Returns 0.86 until a value has been stored.
        return SharedPrefProvider.getUserSharedPref().getFloat(PLAN_GROUP_ALPHA_SHARED_PRE, DEFAULT_PLAN_GROUP_MASK_ALPHA);
    }
}
