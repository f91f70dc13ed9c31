/*
 * Serves member, group and subscription lookups for MemberRepo by forwarding each call to the
 * TbApi obtained from the default CoreApiFactory. Most methods return the API's Observable with
 * subscribeOn(Schedulers.io()), so the request starts on RxJava's I/O scheduler once subscribed.
 * No state is kept between calls, because each method asks getApi for the client again. Only
 * getMemberByEmail reshapes the reply. cacheMemberList throws instead of storing anything.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.request.ChangeRoleIntRequest;
import com.lanvaza.model.request.ChangeRoleRequest;
import com.lanvaza.model.request.SubscribeRequest;
import com.lanvaza.model.response.NewDmsResponse;
import com.lanvaza.repo.MemberRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MemberRepoNetworkImpl implements MemberRepo {

    /**
     * Fetches the client from the default factory on every call rather than holding it in a field,
     * so each request uses whatever the factory builds at that moment.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * The API answers with a list. flatMap(Observable::from) emits the members one by one,
     * defaultIfEmpty(null) turns an empty list into a single null, and first() keeps only the
     * first item, which cannot fail because something is always emitted. A reply [a, b] yields a,
     * and an empty reply yields null. onErrorReturn also maps any error from the request to null,
     * so subscribers never get onError and must check for null.
     */
    @Override
    public Observable<Member> getMemberByEmail(String email) {
        return getApi().getMemberByEmail(email)
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::from)
                .defaultIfEmpty(null)
                .first()
                .onErrorReturn(throwable -> null);
    }

    /**
     * Unlike getMemberByEmail, passes the whole list through and lets errors reach the subscriber.
     */
    @Override
    public Observable<List<Member>> getMemberByPhone(String mobile) {
        return getApi().getMemberByPhone(mobile)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getMemberByPhoneWithAlias(String phone, String alias) {
        return getApi().getMemberByPhoneWithAlias(phone, alias).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getMembersInTeam(String teamId) {
        return getApi().getMembersInTeam(teamId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getMembersWithSuspend(String teamId) {
        // The interface name differs from the API method it maps to, getteamMemberWithSuspend;
        // only the team id is forwarded.
        return getApi().getteamMemberWithSuspend(teamId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getAllMembers() {
        return getApi().getAllMembers()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Both role overloads send to the same changeRoleWithId call and differ only in the body type,
     * ChangeRoleRequest for a String id and ChangeRoleIntRequest for an int. Java picks the
     * overload from the static type of roleId.
     */
    @Override
    public Observable<Member> updateMemberRole(String memberId, String roleId) {
        return getApi().changeRoleWithId(memberId, new ChangeRoleRequest(roleId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Member> updateMemberRole(String memberId, int roleId) {
        return getApi().changeRoleWithId(memberId, new ChangeRoleIntRequest(roleId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getRecommendMembers(String teamId) {
        return getApi().getRecommendMembers(teamId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<NewDmsResponse>> getRecentChatMembers() {
        return getApi().getRecentChatMembers()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<NewDmsResponse>> getRecommendedChatMembers() {
        return getApi().getRecommendedChatMembers()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getMemberInfo(String projectId, String userIds) {
        return getApi().getMemberInfo(projectId, userIds);
    }

    @Override
    public Observable<List<Member>> getOrgMemberWithUserId(String orgId, String userIds) {
        return getApi().getOrgMemberWithUserId(orgId, userIds)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getProjectMembers(String projectId) {
        return getApi().getMembersInProject(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getProjectMemberWithSuspend(String projectId) {
        return getApi().getProjectMemberWithSuspend(projectId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Always throws UnsupportedOperationException, so a cache write routed through this MemberRepo
     * fails at once.
     */
    @Override
    public void cacheMemberList(String projectId, List<Member> memberList) {
        throw new UnsupportedOperationException(
                "Network repository is not in charge of such thing");
    }

    @Override
    public Observable<List<Group>> getAllMyGroups() {
        return getApi().getAllMyGroups()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Group> getGroup(String groupId) {
        return getApi().getGroup(groupId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getMembersInGroup(String groupId) {
        return getApi().getMembersInGroup(groupId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The sid travels in a SubscribeRequest body here. Because the Observable is typed Void it
     * carries no payload, so success is signalled by completion.
     */
    @Override
    public Observable<Void> subscribeGroup(String subscribeTo, String sid) {
        return getApi().subscribeGroup(subscribeTo, new SubscribeRequest(sid))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike subscribeGroup, the sid is passed to the API as a plain argument rather than wrapped
     * in a request object.
     */
    @Override
    public Observable<Void> unSubscribeGroup(String groupId, String sid) {
        return getApi().unSubscribeGroup(groupId, sid).subscribeOn(Schedulers.io());
    }
}
