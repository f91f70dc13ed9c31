/*
 * Declares the remote REST endpoints for plans, plan groups, contacts, notifications, preferences
 * and device tokens as a Retrofit interface, so a Retrofit instance generates the implementation
 * and each method maps to one HTTP call. Paths have no leading slash, so they resolve under the
 * path of the configured base URL rather than replacing it. Every method returns an RxJava
 * Observable, which needs an RxJava call adapter registered on the Retrofit instance. Several
 * methods share one URL and differ only in the body type or query they send, so the server tells
 * them apart by content.
 */
package com.lanvaza.plant.client.api;

import com.lanvaza.model.request.PushDevice;
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.DeletePlanGroupMembersRes;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;
import com.lanvaza.plant.model.reponse.UpdatePlanParticipantRes;
import com.lanvaza.plant.model.request.AddContactByCodeReq;
import com.lanvaza.plant.model.request.AddContactReq;
import com.lanvaza.plant.model.request.CreatePlanGroupInvitationReq;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.MovePlanPosReq;
import com.lanvaza.plant.model.request.OnBoardingReq;
import com.lanvaza.plant.model.request.SendMessagesReq;
import com.lanvaza.plant.model.request.SubscribeRequest;
import com.lanvaza.plant.model.request.UpdatePlanDueDateReq;
import com.lanvaza.plant.model.request.UpdatePlanGroupReq;
import com.lanvaza.plant.model.request.UpdatePlanGroupSequenceReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.model.request.UpdatePlanNoteReq;
import com.lanvaza.plant.model.request.UpdatePlanParticipantReq;
import com.lanvaza.plant.model.request.UpdatePlanRemindReq;
import com.lanvaza.plant.model.request.UpdatePlanReq;
import com.lanvaza.plant.model.request.UpdatePlanTitleReq;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.model.request.UpdateUserAvatarReq;
import com.lanvaza.plant.model.request.UpdateUserEmailReq;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PlantApi {
    /**
     * Paged list of the caller's plans. Retrofit omits a null sort from the query, while page and
     * limit are primitives and so always sent; the argument order here is page, then limit.
     */
    @GET("plans/me")
    Observable<List<Plan>> getMyPlans(@Query("sort") String sort, @Query("page") int page, @Query("limit") int limit);

    @GET("users/me")
    Observable<PlantUser> getUserMe();

    @GET("plans/me/next")
    Observable<List<Plan>> getMyNext();

    /**
     * The four users/me updates share one endpoint and differ only in body type, so what the
     * server changes depends on the fields each request object serializes; each returns the user
     * as the server reports it afterwards.
     */
    @PUT("users/me")
    Observable<PlantUser> updateUserName(@Body UpdateUserNameReq updateUserNameReq);

    @PUT("users/me")
    Observable<PlantUser> updateUserAvatar(@Body UpdateUserAvatarReq updateUserAvatarReq);

    @PUT("users/me")
    Observable<PlantUser> updateUserEmail(@Body UpdateUserEmailReq updateUserEmailReq);

    @PUT("users/me")
    Observable<PlantUser> updateUserPhone(@Body UpdateUserPhoneReq updateUserPhoneReq);

    /**
     * The isRead flag is a primitive and always sent, so one call fetches either read or unread
     * notifications, never both.
     */
    @GET("users/me/notifications")
    Observable<List<Message>> getNotificationMessages(@Query("isRead") boolean isRead);

    @PUT("users/me/notifications/{id}/read")
    Observable<Message> markNotificationMessageRead(@Path("id") String messageId);

    @POST("plangroups/onboarding")
    Observable<PlanGroup> createOnBoardingPlanGroup(@Body OnBoardingReq onBoardingReq);

    /**
     * A Void response is not mapped into any model, so subscribers learn only of success or an
     * error and get no usable value.
     */
    @DELETE("plangroups/{id}")
    Observable<Void> deletePlanGroup(@Path("id") String planGroupId);

    @POST("plans")
    Observable<Plan> createPlan(@Body CreatePlanReq createPlanReq);

    @GET("plangroups")
    Observable<List<PlanGroup>> getAllPlanGroups();

    @GET("plangroups/{id}")
    Observable<PlanGroup> getPlanGroupById(@Path("id") String planGroupId);

    @GET("plans/{id}")
    Observable<Plan> getPlanById(@Path("id") String planId);

    /**
     * The six plans/{id} PUT variants hit the same endpoint and differ only in request type. The
     * id is URL-encoded as one path segment, so a value containing a slash is escaped rather than
     * adding a segment, and a null id makes Retrofit throw when the call is built.
     */
    @PUT("plans/{id}")
    Observable<Plan> updatePlan(@Path("id") String planId, @Body UpdatePlanReq updatePlanReq);

    @PUT("plans/{id}")
    Observable<Plan> updatePlanDueDate(@Path("id") String planId, @Body UpdatePlanDueDateReq updatePlanDueDateReq);

    @PUT("plans/{id}")
    Observable<Plan> updatePlanIsDone(@Path("id") String planId, @Body UpdatePlanIsDoneReq updatePlanIsDoneReq);

    @PUT("plans/{id}")
    Observable<Plan> updatePlanRemind(@Path("id") String planId, @Body UpdatePlanRemindReq updatePlanRemindReq);

    @PUT("plans/{id}")
    Observable<Plan> updatePlanTitle(@Path("id") String planId, @Body UpdatePlanTitleReq updatePlanTitleReq);

    @PUT("plans/{id}")
    Observable<Plan> updatePlanNote(@Path("id") String planId, @Body UpdatePlanNoteReq updatePlanNoteReq);

    @PUT("plangroups/{id}")
    Observable<PlanGroup> updatePlanGroup(@Path("id") String planGroupId, @Body UpdatePlanGroupReq updatePlanGroupReq);

    @DELETE("plangroups/{id}/participants/{useId}")
    Observable<DeletePlanGroupMembersRes> deletePlanGroupMembers(@Path("id") String planGroupId, @Path("useId") String userId);

    @DELETE("plans/{id}")
    Observable<Void> deletePlan(@Path("id") String planId);

    @PUT("plans/{id}/participants")
    Observable<UpdatePlanParticipantRes> updatePlanParticipants(@Path("id") String planId, @Body UpdatePlanParticipantReq updatePlanParticipantReq);

    @PUT("plans/{id}/messages/read-all")
    Observable<Void> readAllMessages(@Path("id") String planId);

    @PUT("plans/{id}/comment")
    Observable<Message> sendMessages(@Path("id") String planId, @Body SendMessagesReq sendMessagesReq);

    @GET("plans/{id}/messages")
    Observable<List<Message>> getPlanMessages(@Path("id") String planId, @Query("page") int page, @Query("limit") int limit);

    @POST("contacts/invite-code")
    Observable<ContactInviteCode> generateContactInviteCode();

    /**
     * Same URL as getAllContactInvitations; this form adds an isRead filter, while the no-argument
     * form sends no query and leaves filtering to the server's default.
     */
    @GET("contacts/invitations")
    Observable<List<Message>> getContactInvitation(@Query("isRead") boolean isRead);

    @PUT("plangroups/invitations/{id}/read")
    Observable<Message> markInvitationMessageRead(@Path("id") String messageId);

    @GET("contacts/invitations")
    Observable<List<Message>> getAllContactInvitations();

    @PUT("contacts/invitations/read-all")
    Observable<Void> readAllContactInvitations();

    @DELETE("contacts/invitations/{id}")
    Observable<Void> deleteContactInvitation(@Path("id") String messageId);

    @POST("contacts/invite-code/invite")
    Observable<PlantUser> acceptInvitationByCode(@Body AddContactByCodeReq addContactByCodeReq);

    @POST("contacts/invitations")
    Observable<Message> addContact(@Body AddContactReq addContactReq);

    @POST("contacts/invitations/{id}/accept")
    Observable<Void> acceptContactInvitation(@Path("id") String messageId);

    @PUT("preference/plangroups-sequence")
    Observable<Void> updatePlanGroupSequence(@Body UpdatePlanGroupSequenceReq updatePlanGroupSequenceReq);

    @PUT("plans/{id}/move")
    Observable<Plan> updatePlanPos(@Path("id") String planId, @Body MovePlanPosReq movePlanPosReq);

    @POST("devicetokens")
    Observable<Void> pushRegister(@Body PushDevice pushDevice);

    @DELETE("devicetokens")
    Observable<Void> pushUnRegister(@Query("token") String token);

    /**
     * Takes limit before page, the reverse of getMyPlans; swapping the two ints still compiles but
     * requests the wrong page. No isDone value is sent here.
     */
    @GET("plangroups/{id}/plans")
    Observable<List<Plan>> getUnFinishedPlansInPlanGroup(@Path("id") String planGroupId, @Query("limit") int limit, @Query("page") int page);

    /**
     * The fixed isDone=true sits in the relative URL and Retrofit appends limit and page after it,
     * for example plangroups/42/plans?isDone=true&limit=20&page=1.
     */
    @GET("plangroups/{id}/plans?isDone=true")
    Observable<List<Plan>> getFinishedPlansInPlanGroup(@Path("id") String planGroupId, @Query("limit") int limit, @Query("page") int page);

    @POST("plangroups/{id}/invite-code")
    Observable<PlanGroupInviteCode> generatePlanGroupInviteCode(@Path("id") String planGroupId);

    @POST("plangroups/{id}/invitations")
    Observable<List<String>> sendPlanGroupInvitation(@Path("id") String planGroupId, @Body CreatePlanGroupInvitationReq createPlanGroupInvitationReq);

    @GET("plangroups/invitations")
    Observable<List<Message>> getPlanGroupInvitations(@Query("isRead") boolean isRead);

    @GET("plangroups/invitations")
    Observable<List<Message>> getAllPlanGroupInvitations();

    @POST("plangroups/invitations/{id}/accept")
    Observable<Void> acceptPlanGroupInvitation(@Path("id") String messageId);

    @DELETE("plangroups/invitations/{id}")
    Observable<Void> removePlanGroupInvitation(@Path("id") String messageId);

    /**
     * A list query value expands to one _userId pair per element, for example [a, b] gives
     * ?_userId=a&_userId=b; null elements are skipped and an empty list adds no parameter.
     */
    @GET("users/basic")
    Observable<List<PlantUser>> getUserInfo(@Query("_userId") List<String> userIds);

    @POST("plangroups")
    Observable<PlanGroup> createPlanGroup(@Body CreatePlanGroupReq createPlanGroupReq);

    /**
     * Reuses UpdatePlanGroupReq as the body but targets the logo subresource instead of
     * plangroups/{id}.
     */
    @PUT("plangroups/{id}/logo")
    Observable<PlanGroup> updatePlanGroupLogo(@Path("id") String planGroupId, @Body UpdatePlanGroupReq updatePlanGroupReq);

    @GET("plangroups/logos")
    Observable<List<PlanGroupLogo>> getRecommendLogoUrls();

    @GET("preference")
    Observable<PlantPreference> getPlantPreference();

    @PUT("preference/notification")
    Observable<PlantPreference> updatePlantPreference(@Body UpdatePlantPreferenceReq req);

    @POST("plangroups/subscribe-all")
    Observable<Void> subscribeAllPlanGroup(@Body SubscribeRequest subscribeRequest);

    @POST("plangroups/{id}/subscribe")
    Observable<Void> subscribePlanGroupById(@Path("id") String id, @Body SubscribeRequest subscribeRequest);

    /**
     * The DELETE has no body, so the consumer is identified by query parameter; a null consumerId
     * sends the request with no such parameter.
     */
    @DELETE("plangroups/{id}/subscribe")
    Observable<Void> unSubscribePlanGroupById(@Path("id") String id, @Query("consumerId") String consumerId);

    /**
     * These contact views take page before limit, unlike the plan-group plan lists; isDone is a
     * primitive and always sent.
     */
    @GET("contacts/users/{id}/co-plans")
    Observable<List<Plan>> getCooperatingPlans(@Path("id") String id, @Query("isDone") boolean isDone, @Query("page") int page, @Query("limit") int limit);

    @GET("contacts/users/{id}/co-plangroups")
    Observable<List<PlanGroup>> getCooperatingPlanGroups(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("contacts/users/{id}/personal-plans")
    Observable<List<Plan>> getPersonalPlans(@Path("id") String id, @Query("isDone") boolean isDone, @Query("page") int page, @Query("limit") int limit);

    @GET("contacts/users/{id}/recent")
    Observable<List<Message>> getContactsRecentActivities(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("contacts/users/{id}/info")
    Observable<Contact> getContactInfo(@Path("id") String id);

    @GET("contacts")
    Observable<List<Contact>> getContactList();

    @GET("contacts/recommend-users")
    Observable<List<PlantUser>> getRecommendUsers();

    @DELETE("contacts/users/{id}")
    Observable<Void> removeContact(@Path("id") String id);

    /**
     * Both register-state checks use one endpoint and differ only in the query key, phone or
     * email; a null argument sends the request with no key at all.
     */
    @GET("contacts/users/register-state")
    Observable<RegisterStateResponse> isRegisterByPhone(@Query("phone") String phone);

    @GET("contacts/users/register-state")
    Observable<RegisterStateResponse> isRegisterByEmail(@Query("email") String email);

    /**
     * Sends the invite-code model itself as the request body, the same type
     * generatePlanGroupInviteCode returns.
     */
    @POST("plangroups/invite-code/join")
    Observable<PlanGroup> joinPlanGroupByInviteCode(@Body PlanGroupInviteCode planGroupInviteCode);
}
