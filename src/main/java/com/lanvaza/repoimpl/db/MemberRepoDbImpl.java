/*
 * Writes project member lists into two local stores, MemberInfoDb and MemberUserDb, both obtained
 * from DbFactory in the constructor. None of the queries read them: every member, group,
 * chat-member and role method returns an empty Observable that completes without items, including
 * both updateMemberRole overloads and the group subscribe calls. cacheMemberList is the only
 * method that touches the stores. It replaces the project's member rows and then writes the same
 * list to the user store.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.MemberInfoDb;
import com.lanvaza.db.MemberUserDb;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.response.NewDmsResponse;
import com.lanvaza.repo.MemberRepo;

import java.util.List;

import rx.Observable;

public class MemberRepoDbImpl implements MemberRepo {
    /**
     * Per-project member rows, cleared for a project before each refill.
     */
    private MemberInfoDb mMemberInfoDb;
    /**
     * Second copy of the same members, written through its async batch method.
     */
    private MemberUserDb mMemberUserDb;

    public MemberRepoDbImpl() {
        mMemberInfoDb = DbFactory.createMemberInfoDb();
        mMemberUserDb = DbFactory.createMemberUserDb();
    }

    /**
     * Lookups by email, phone or alias are not answered locally; subscribers get completion only,
     * which callers must handle as "not found".
     */
    @Override
    public Observable<Member> getMemberByEmail(String email) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getMemberByPhone(String phone) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getMemberByPhoneWithAlias(String phone, String alias) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getMembersInTeam(String organizationId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getMembersWithSuspend(String orgId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getAllMembers() {
        return Observable.empty();
    }

    /**
     * Both overloads, by String or by int role id, complete without returning the updated Member.
     */
    @Override
    public Observable<Member> updateMemberRole(String memberId, String roleId) {
        return Observable.empty();
    }

    @Override
    public Observable<Member> updateMemberRole(String memberId, int roleId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getRecommendMembers(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<NewDmsResponse>> getRecentChatMembers() {
        return Observable.empty();
    }

    @Override
    public Observable<List<NewDmsResponse>> getRecommendedChatMembers() {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getMemberInfo(String projectId, String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getOrgMemberWithUserId(String organizationId, String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getProjectMembers(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getProjectMemberWithSuspend(String projectId) {
        return Observable.empty();
    }

    @Override
    public void cacheMemberList(String projectId, List<Member> memberList) {
        // drop the project's cached members before storing the fresh list
        mMemberInfoDb.deleteMembersInProject(projectId);
        // Runs after the delete so that members no longer in the project do not survive; an empty
        // list therefore leaves the project with no cached members in MemberInfoDb.
        mMemberInfoDb.batchInsertOrUpdate(memberList);
        // The user store gets no delete step, so this method only inserts or updates entries there
        // and never removes any.
        mMemberUserDb.batchInsertOrUpdateAsync(memberList);
    }

    @Override
    public Observable<List<Group>> getAllMyGroups() {
        return Observable.empty();
    }

    @Override
    public Observable<Group> getGroup(String groupId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> getMembersInGroup(String groupId) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> subscribeGroup(String groupId, String sid) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> unSubscribeGroup(String groupId, String sid) {
        return Observable.empty();
    }
}
