/*
 * Declares member and group lookups across organizations, projects, teams and groups, plus role
 * changes and group subscriptions. Lookups emit their results through Observables. cacheMemberList
 * is the only synchronous call and stores a member list under an organization id.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.response.NewDmsResponse;

import java.util.List;

import rx.Observable;

public interface MemberRepo {

    Observable<List<Member>> getMemberInfo(String projectId, String userId);

    Observable<List<Member>> getAllMembers();

    /**
     * Organization and project member lists each have a WithSuspend variant alongside the plain
     * getter.
     */
    Observable<List<Member>> getMembersWithSuspend(String organizationId);

    void cacheMemberList(String organizationId, List<Member> members);

    Observable<List<Member>> getOrgMemberWithUserId(String organizationId, String userId);

    Observable<List<Member>> getProjectMembers(String projectId);

    Observable<List<Member>> getProjectMemberWithSuspend(String projectId);

    Observable<List<Member>> getRecommendMembers(String projectId);

    Observable<List<NewDmsResponse>> getRecommendedChatMembers();

    Observable<List<Member>> getMembersInGroup(String userId);

    Observable<List<Member>> getMembersInTeam(String teamId);

    /**
     * Lookup by email emits one Member, while lookup by phone emits a list, which can optionally
     * be narrowed with an alias.
     */
    Observable<Member> getMemberByEmail(String email);

    Observable<List<Member>> getMemberByPhone(String phone);

    Observable<List<Member>> getMemberByPhoneWithAlias(String phone, String alias);

    Observable<List<Group>> getAllMyGroups();

    /**
     * updateMemberRole is overloaded, so the role can be passed either as a String or as an int.
     */
    Observable<Member> updateMemberRole(String memberId, String memberRole);

    Observable<Member> updateMemberRole(String memberId, int memberRole);

    Observable<Group> getGroup(String groupId);

    /**
     * Group subscription changes take both a group id and a user id and emit Void.
     */
    Observable<Void> subscribeGroup(String groupId, String userId);

    Observable<Void> unSubscribeGroup(String groupId, String userId);

    /**
     * Recent and recommended chat members are returned as NewDmsResponse objects rather than as
     * Member.
     */
    Observable<List<NewDmsResponse>> getRecentChatMembers();

}
