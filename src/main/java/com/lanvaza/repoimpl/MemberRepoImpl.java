/*
 * Implements MemberRepo by delegating member, group and chat-member lookups and role changes to a
 * network MemberRepo. Only the two project-member fetches touch the database MemberRepo: each list
 * they emit is cached under its project id before it reaches subscribers. The protected
 * constructors let subclasses or code in the same package supply their own network and database
 * implementations.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.response.NewDmsResponse;
import com.lanvaza.repo.MemberRepo;
import com.lanvaza.repoimpl.db.MemberRepoDbImpl;
import com.lanvaza.repoimpl.network.MemberRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class MemberRepoImpl implements MemberRepo {

    private MemberRepo mNetworkImpl;
    private MemberRepo mDbImpl;

    /**
     * Builds the default network and database implementations and routes them through the
     * two-argument constructor, so the fields are set in one place.
     */
    protected MemberRepoImpl() {
        this(new MemberRepoNetworkImpl(), new MemberRepoDbImpl());
    }

    /**
     * Stores the given implementations as they are. A null argument fails only later, with a
     * NullPointerException, when a method that uses that field is called.
     */
    protected MemberRepoImpl(MemberRepo network, MemberRepo db) {
        mNetworkImpl = network;
        mDbImpl = db;
    }

    @Override
    public Observable<Member> getMemberByEmail(String email) {
        return mNetworkImpl.getMemberByEmail(email);
    }

    @Override
    public Observable<List<Member>> getMemberByPhone(String phone) {
        return mNetworkImpl.getMemberByPhone(phone);
    }

    @Override
    public Observable<List<Member>> getMemberByPhoneWithAlias(String phone, String alias) {
        return mNetworkImpl.getMemberByPhoneWithAlias(phone, alias);
    }

    @Override
    public Observable<List<Member>> getMembersInTeam(String teamId) {
        return mNetworkImpl.getMembersInTeam(teamId);
    }

    @Override
    public Observable<List<Member>> getMembersWithSuspend(String teamId) {
        return mNetworkImpl.getMembersWithSuspend(teamId);
    }

    @Override
    public Observable<List<Member>> getAllMembers() {
        return mNetworkImpl.getAllMembers();
    }

    @Override
    public Observable<Member> updateMemberRole(String memberId, String roleId) {
        // This overload takes the role as a String id, and the next one takes it as an int; both
        // forward their arguments unchanged.
        return mNetworkImpl.updateMemberRole(memberId, roleId);
    }

    @Override
    public Observable<Member> updateMemberRole(String memberId, int role) {
        return mNetworkImpl.updateMemberRole(memberId, role);
    }

    @Override
    public Observable<List<Member>> getRecommendMembers(String projectId) {
        return mNetworkImpl.getRecommendMembers(projectId);
    }

    @Override
    public Observable<List<NewDmsResponse>> getRecentChatMembers() {
        return mNetworkImpl.getRecentChatMembers();
    }

    @Override
    public Observable<List<NewDmsResponse>> getRecommendedChatMembers() {
        return mNetworkImpl.getRecommendedChatMembers();
    }

    @Override
    public Observable<List<Member>> getMemberInfo(String projectId, String userId) {
        return mNetworkImpl.getMemberInfo(projectId, userId);
    }

    @Override
    public Observable<List<Member>> getProjectMembers(String projectId) {
        // doOnNext calls cacheMemberList for every emitted list before the subscriber sees it, on
        // whatever thread the network observable emits on. A failed request caches nothing.
        return mNetworkImpl.getProjectMembers(projectId)
                           .doOnNext(memberList -> cacheMemberList(projectId, memberList));
    }

    @Override
    public Observable<List<Member>> getProjectMemberWithSuspend(String projectId) {
        // Caches the same way as getProjectMembers, storing the list under the same project id.
        return mNetworkImpl.getProjectMemberWithSuspend(projectId).doOnNext(memberList -> cacheMemberList(projectId,
                                                                                                          memberList));
    }

    @Override
    public void cacheMemberList(String projectId, List<Member> memberList) {
        mDbImpl.cacheMemberList(projectId, memberList);
    }

    @Override
    public Observable<List<Group>> getAllMyGroups() {
        return mNetworkImpl.getAllMyGroups();
    }

    @Override
    public Observable<Group> getGroup(String id) {
        return mNetworkImpl.getGroup(id);
    }

    @Override
    public Observable<List<Member>> getMembersInGroup(String id) {
        return mNetworkImpl.getMembersInGroup(id);
    }

    @Override
    public Observable<Void> subscribeGroup(String id, String sid) {
        // id and sid are forwarded in this order, and nothing is cached.
        return mNetworkImpl.subscribeGroup(id, sid);
    }

    @Override
    public Observable<Void> unSubscribeGroup(String id, String sid) {
        return mNetworkImpl.unSubscribeGroup(id, sid);
    }

    @Override
    public Observable<List<Member>> getOrgMemberWithUserId(String organizationId, String userId) {
        return mNetworkImpl.getOrgMemberWithUserId(organizationId, userId);
    }
}
