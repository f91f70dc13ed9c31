/*
 * Declares project operations: listing, fetching, creating, starring, archiving, editing, quitting
 * and deleting projects; managing members, teams and groups; invite links; push and subscription
 * settings; and joining by QR code or link. Observable methods deliver results to subscribers. The
 * void methods cache one project or a list, or delete all projects locally.
 */
package com.lanvaza.repo;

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

import java.util.List;

import rx.Observable;

public interface ProjectRepo {

    Observable<List<Project>> getProjects();

    /**
     * Member ids are sent as an array, and the call emits the resulting Member list.
     */
    Observable<List<Member>> addMemberToProject(String projectId, String[] memberIds);

    Observable<List<Project>> getArchivedProjects();

    Observable<Project> getProject(String projectId);

    void cache(Project project);

    void cache(List<Project> projects);

    Observable<List<Project>> getProjectsWithActivity();

    Observable<Project> addProject(String name, String organizationId, String template, String desc);

    /**
     * star and archive take the target boolean, so one call both sets and clears the flag.
     */
    Observable<Project> star(String projectId, boolean starred);

    Observable<Void> quit(String projectId);

    Observable<Void> delete(String projectId);

    Observable<Project> update(String projectId, ProjectEditRequest projectEditRequest);

    Observable<Project> archive(String projectId, boolean archived);

    Observable<Void> bindTeamToProject(String teamId, String projectId);

    Observable<Void> bindGroupToProject(String groupId, String projectId);

    Observable<Void> removeMemberFromProject(String projectId, String userId);

    Observable<ProjectAccessResponse> getProjectAccessInfo(String id);

    /**
     * getOriginLink emits a String and takes a web url, an object id and an object type.
     */
    Observable<String> getOriginLink(String webUrl, String objectId, String objectType);

    Observable<List<Team>> getTeams(String organizationId);

    Observable<List<Group>> getGroups(String organizationId);

    Observable<ProjectInviteLink> getProjectInviteLink(String projectId);

    Observable<Void> updateProjectBadge(Project project);

    Observable<ProjectPushStatusResponse> updatePushState(String projectId, boolean enabled);

    Observable<ReportResponse> getsubscribeReportProjects(String organizationId);

    Observable<List<Project>> searchProjects(String keyword, String organizationId);

    Observable<List<BindMemberInfoResponse>> getBindMemberInfo(String organizationId);

    /**
     * joinProjectWithQrCode is overloaded. With an org id, a code and an invitation id it emits
     * Void; with a project id and a code it emits the joined Project.
     */
    Observable<Void> joinProjectWithQrCode(String orgId, String qrcode, String invitationId);

    Observable<Project> joinProjectWithQrCode(String projectId, String qrcode);

    /**
     * Home activities are paged by limit and offset and scoped by a homeScope string and an
     * updatedDate string.
     */
    Observable<List<ProjectActivity>> getHomeActivities(String homeScope, int limit, int offset, String updatedDate);

    /**
     * subscribe and unSubscribe take a project id and a second id and emit Void.
     */
    Observable<Void> subscribe(String projectId, String id);

    Observable<Void> unSubscribe(String projectId, String id);

    Observable<Void> joinProjectWithLink(String orgId, String code, String invitationId);

    /**
     * deleteAllProjects is synchronous and returns nothing, unlike delete(String), which emits
     * through an Observable.
     */
    void deleteAllProjects();

    Observable<Void> subscribeAllProjects(String organizationId);
}
