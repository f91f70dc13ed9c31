/*
 * Combines a network and a local project store behind one project repository. Most calls go to the
 * network unchanged. Project list and single-project fetches write their results into the local
 * store. Delete, quit, archive and push-state changes run the network call first and then the
 * matching local change. Searching reads only the local store, so it reflects whatever the last
 * fetch cached. Side effects inside the returned observables happen only when those observables
 * are subscribed.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.model.ProjectInviteLink;
import com.lanvaza.model.Team;
import com.lanvaza.model.request.ProjectEditRequest;
import com.lanvaza.model.response.BindMemberInfoResponse;
import com.lanvaza.model.response.ProjectAccessResponse;
import com.lanvaza.model.response.ProjectPushStatusResponse;
import com.lanvaza.model.response.ReportResponse;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.repoimpl.db.ProjectRepoDbImpl;
import com.lanvaza.repoimpl.network.ProjectRepoNetWorkImpl;

import java.util.List;

import rx.Observable;

public class ProjectRepoImpl implements ProjectRepo {

    /**
     * Each repository instance builds its own network and local implementations, and both stay
     * fixed for the instance's lifetime.
     */
    private final ProjectRepo mProjectRepoNetworkImpl = new ProjectRepoNetWorkImpl();
    private final ProjectRepo mProjectRepoDbImpl = new ProjectRepoDbImpl();

    @Override
    public void cache(Project project) {
        mProjectRepoDbImpl.cache(project);
    }

    /**
     * Adds the list to the local store without clearing it first; the fetch methods below clear
     * the store before calling this.
     */
    @Override
    public void cache(List<Project> projectList) {
        mProjectRepoDbImpl.cache(projectList);
    }

    @Override
    public void deleteAllProjects() {
        mProjectRepoDbImpl.deleteAllProjects();
    }

    @Override
    public Observable<Project> addProject(String name, String visibility, String orgId, String category) {
        return mProjectRepoNetworkImpl.addProject(name, visibility, orgId, category);
    }

    @Override
    public Observable<List<Project>> getProjects() {
        // Clearing before caching makes the local store hold exactly the last fetched list, so
        // projects removed on the server vanish from local search; swapping the two calls would
        // erase the list just written. This runs for each emitted list.
        return mProjectRepoNetworkImpl.getProjects().doOnNext(projects -> {
            deleteAllProjects();
            cache(projects);
        });
    }

    @Override
    public Observable<List<Project>> getProjectsWithActivity() {
        // Replaces the same stored set as getProjects, so whichever of the two fetches emitted
        // last decides what searchProjects sees.
        return mProjectRepoNetworkImpl.getProjectsWithActivity().doOnNext(projects -> {
            deleteAllProjects();
            cache(projects);
        });
    }

    @Override
    public Observable<Project> getProject(String id) {
        // A single fetched project is added or refreshed without clearing the others.
        return mProjectRepoNetworkImpl.getProject(id).doOnNext(project -> cache(project));
    }

    @Override
    public Observable<Project> star(String projectId, boolean isStar) {
        // The star change is not written locally here; the stored project picks it up on the next
        // fetch that caches it.
        return mProjectRepoNetworkImpl.star(projectId, isStar);
    }

    @Override
    public Observable<Void> delete(String projectId) {
        Observable<Void> src = mProjectRepoNetworkImpl.delete(projectId);
        Observable<Void> cache = mProjectRepoDbImpl.delete(projectId);
        // concatWith subscribes to the local delete only after the network call completes, so a
        // failed network delete leaves the stored project in place.
        return src.concatWith(cache);
    }

    @Override
    public Observable<Void> quit(String projectId) {
        Observable<Void> src = mProjectRepoNetworkImpl.quit(projectId);
        Observable<Void> cache = mProjectRepoDbImpl.quit(projectId);
        // Same ordering as delete: the local quit happens only after the network quit completes
        // without error.
        return src.concatWith(cache);
    }

    @Override
    public Observable<Project> archive(String projectId, boolean isArchived) {
        Observable<Project> src = mProjectRepoNetworkImpl.archive(projectId, isArchived);
        Observable<Project> cache = mProjectRepoDbImpl.archive(projectId, isArchived);
        // Subscribers see the network's items followed by the local store's items, so more than
        // one project may arrive from a single archive call.
        return src.concatWith(cache);
    }

    @Override
    public Observable<Project> update(String projectId, ProjectEditRequest request) {
        // The edited project is returned without being cached, so local search shows the old
        // values until the next fetch.
        return mProjectRepoNetworkImpl.update(projectId, request);
    }

    @Override
    public Observable<Void> updateProjectBadge(Project project) {
        return mProjectRepoNetworkImpl.updateProjectBadge(project);
    }

    @Override
    public Observable<String> getOriginLink(String scheme, String host, String shortCode) {
        return mProjectRepoNetworkImpl.getOriginLink(scheme, host, shortCode);
    }

    @Override
    public Observable<Void> joinProjectWithQrCode(String projectId, String signCode, String inviterId) {
        return mProjectRepoNetworkImpl.joinProjectWithQrCode(projectId, signCode, inviterId);
    }

    /**
     * Unlike the three-argument overload above, which emits no value, this one joins by sign code
     * and sign and emits the joined project.
     */
    @Override
    public Observable<Project> joinProjectWithQrCode(String signCode, String sign) {
        return mProjectRepoNetworkImpl.joinProjectWithQrCode(signCode, sign);
    }

    @Override
    public Observable<Void> joinProjectWithLink(String projectId, String signCode, String inviterId) {
        return mProjectRepoNetworkImpl.joinProjectWithLink(projectId, signCode, inviterId);
    }

    @Override
    public Observable<List<Project>> getArchivedProjects() {
        // Archived projects are fetched but not written to the local store here.
        return mProjectRepoNetworkImpl.getArchivedProjects();
    }

    @Override
    public Observable<List<Member>> addMemberToProject(String projectId, String[] emails) {
        return mProjectRepoNetworkImpl.addMemberToProject(projectId, emails);
    }

    @Override
    public Observable<Void> removeMemberFromProject(String projectId, String memberId) {
        return mProjectRepoNetworkImpl.removeMemberFromProject(projectId, memberId);
    }

    @Override
    public Observable<Void> bindTeamToProject(String teamId, String projectId) {
        return mProjectRepoNetworkImpl.bindTeamToProject(teamId, projectId);
    }

    @Override
    public Observable<Void> bindGroupToProject(String groupId, String projectId) {
        return mProjectRepoNetworkImpl.bindGroupToProject(groupId, projectId);
    }

    @Override
    public Observable<List<Team>> getTeams(String projectId) {
        return mProjectRepoNetworkImpl.getTeams(projectId);
    }

    @Override
    public Observable<ProjectAccessResponse> getProjectAccessInfo(String projectId) {
        return mProjectRepoNetworkImpl.getProjectAccessInfo(projectId);
    }

    @Override
    public Observable<List<ProjectActivity>> getHomeActivities(String projectId, int page, int count, String lang) {
        return mProjectRepoNetworkImpl.getHomeActivities(projectId, page, count, lang);
    }

    @Override
    public Observable<ProjectPushStatusResponse> updatePushState(String projectId, boolean pushStatus) {
        Observable<ProjectPushStatusResponse> src = mProjectRepoNetworkImpl.updatePushState(projectId, pushStatus);
        Observable<ProjectPushStatusResponse> cache = mProjectRepoDbImpl.updatePushState(projectId, pushStatus);
        // Network first, then local: the stored push state changes only after the server update
        // completes, and both results are emitted in that order.
        return src.concatWith(cache);
    }

    @Override
    public Observable<List<Project>> searchProjects(String organizationId, String key) {
        // Reads the local store only, with no network call, so results are limited to projects
        // cached by the fetch methods above.
        return mProjectRepoDbImpl.searchProjects(organizationId, key);
    }

    @Override
    public Observable<Void> subscribe(String projectId, String sid) {
        return mProjectRepoNetworkImpl.subscribe(projectId, sid);
    }

    @Override
    public Observable<Void> unSubscribe(String projectId, String sid) {
        return mProjectRepoNetworkImpl.unSubscribe(projectId, sid);
    }

    @Override
    public Observable<List<BindMemberInfoResponse>> getBindMemberInfo(String projectId) {
        return mProjectRepoNetworkImpl.getBindMemberInfo(projectId);
    }

    @Override
    public Observable<ProjectInviteLink> getProjectInviteLink(String projectId) {
        return mProjectRepoNetworkImpl.getProjectInviteLink(projectId);
    }

    @Override
    public Observable<Void> subscribeAllProjects(String sid) {
        return mProjectRepoNetworkImpl.subscribeAllProjects(sid);
    }

    @Override
    public Observable<List<Group>> getGroups(String projectId) {
        return mProjectRepoNetworkImpl.getGroups(projectId);
    }

    @Override
    public Observable<ReportResponse> getsubscribeReportProjects(String organizationId) {
        return mProjectRepoNetworkImpl.getsubscribeReportProjects(organizationId);
    }

}
