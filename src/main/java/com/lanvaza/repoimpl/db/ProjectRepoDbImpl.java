/*
 * Local-database side of the project repository. It writes projects into ProjectDb, deletes them,
 * toggles their push flag and searches them, while operations that need the server throw
 * UnsupportedOperationException and most read methods return an empty Observable. The
 * Observable-based writers wrap blocking ProjectDb calls in Observable.create and run on the
 * RxJava io scheduler, so nothing touches the database until someone subscribes. Search results
 * are filled in with their Role and Organization, loaded from RoleDb and OrganizationDb. The three
 * database handles are created once in the constructor and shared by every call.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.OrganizationDb;
import com.lanvaza.db.ProjectDb;
import com.lanvaza.db.RoleDb;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.Organization;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.model.ProjectInviteLink;
import com.lanvaza.model.Role;
import com.lanvaza.model.Team;
import com.lanvaza.model.request.ProjectEditRequest;
import com.lanvaza.model.response.BindMemberInfoResponse;
import com.lanvaza.model.response.ProjectAccessResponse;
import com.lanvaza.model.response.ProjectPushStatusResponse;
import com.lanvaza.model.response.ReportResponse;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.utils.StringUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectRepoDbImpl implements ProjectRepo {

    private ProjectDb mProjectDb;
    private RoleDb mRoleDb;
    private OrganizationDb mOrganizationDb;

    /**
     * All three handles come from DbFactory at construction time, so they stay fixed for the life
     * of this repository instance.
     */
    public ProjectRepoDbImpl() {
        mProjectDb = DbFactory.createProjectDb();
        mRoleDb = DbFactory.createRoleDb();
        mOrganizationDb = DbFactory.createOrganizationDb();
    }

    /**
     * Runs insertOrUpdate on the caller's thread, not on a scheduler, so calling this from the
     * main thread blocks it for the length of the write.
     */
    @Override
    public void cache(Project project) {
        mProjectDb.insertOrUpdate(project);
    }

    @Override
    public void cache(List<Project> projectList) {
        mProjectDb.batchInsertOrUpdate(projectList);
    }

    @Override
    public void deleteAllProjects() {
        mProjectDb.deleteProjects();
    }

    /**
     * Project creation is not done locally: the returned Observable emits nothing and completes at
     * once, so a subscriber only ever sees onCompleted.
     */
    @Override
    public Observable<Project> addProject(String name, String visibility, String orgId, String category) {
        return Observable.empty();
    }

    @Override
    public Observable<Project> getProject(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Project>> getProjects() {
        return Observable.empty();
    }

    @Override
    public Observable<List<Project>> getProjectsWithActivity() {
        return Observable.empty();
    }

    /**
     * The exception is thrown when star is called, before any Observable exists, so it never
     * reaches a subscriber's onError and must be handled by the caller.
     */
    @Override
    public Observable<Project> star(final String projectId,
                                    final boolean isStar) {
        throw new UnsupportedOperationException(
                "Db Repository not support star project");
    }

    @Override
    public Observable<Void> delete(final String projectId) {
        // Emits no item; reaching onCompleted is the only signal that deleteProjectById has run on
        // the io thread.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                subscriber.onStart();
                mProjectDb.deleteProjectById(projectId);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> quit(String projectId) {
        // Leaving a project is handled locally the same way as deleting it: the cached row is
        // removed.
        return delete(projectId);
    }

    @Override
    public Observable<Project> archive(final String projectId, final boolean archived) {
        return Observable.create(new Observable.OnSubscribe<Project>() {
            @Override
            public void call(Subscriber<? super Project> subscriber) {
                subscriber.onStart();
                // Only archiving removes the row, since an archived project no longer belongs in
                // the cached list; with archived false nothing is written. In both cases no
                // Project is emitted, only completion.
                if (archived) {
                    mProjectDb.deleteProjectById(projectId);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Project> update(final String projectId,
                                      final ProjectEditRequest request) {
        // Like the other throwing methods, this fails at call time rather than on subscription.
        throw new UnsupportedOperationException(
                "Db Repository not support update project");
    }

    @Override
    public Observable<Void> updateProjectBadge(final Project project) {
        throw new UnsupportedOperationException(
                "Db Repository not support update project badge");
    }

    @Override
    public Observable<String> getOriginLink(String scheme, String host, String shortCode) {
        throw new UnsupportedOperationException("Db Repository not support get OriginLink");
    }

    @Override
    public Observable<Void> joinProjectWithQrCode(String projectId, String signCode, String inviterId) {
        throw new UnsupportedOperationException("Db Repository not support join Project with qrcode");
    }

    @Override
    public Observable<Project> joinProjectWithQrCode(String signCode, String sign) {
        throw new UnsupportedOperationException("Db Repository not support join Project with qrcode");
    }

    @Override
    public Observable<Void> joinProjectWithLink(String projectId, String signCode, String inviterId) {
        throw new UnsupportedOperationException("Db Repository not support join project with link");
    }

    @Override
    public Observable<List<Project>> getArchivedProjects() {
        return Observable.empty();
    }

    @Override
    public Observable<List<Member>> addMemberToProject(String projectId, String[] emails) {
        throw new UnsupportedOperationException("Db Repository not support add member to project");
    }

    @Override
    public Observable<Void> removeMemberFromProject(String projectId, String memberId) {
        throw new UnsupportedOperationException("Db Repository not support remove member from project");
    }

    @Override
    public Observable<Void> bindTeamToProject(String teamId, String projectId) {
        throw new UnsupportedOperationException("Db Repository not support bind team to project");
    }

    @Override
    public Observable<Void> bindGroupToProject(String groupId, String projectId) {
        throw new UnsupportedOperationException("Db Repository not support bind group to project");
    }

    @Override
    public Observable<List<Team>> getTeams(String projectId) {
        return Observable.empty();
    }

    /**
     * An empty Observable means subscribers get neither an access response nor an error, only
     * completion.
     */
    @Override
    public Observable<ProjectAccessResponse> getProjectAccessInfo(final String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<ProjectActivity>> getHomeActivities(String projectId, int page, int count, String lang) {
        return Observable.empty();
    }

    @Override
    public Observable<ProjectPushStatusResponse> updatePushState(final String projectId, final boolean pushStatus) {
        return Observable.create(new Observable.OnSubscribe<ProjectPushStatusResponse>() {
            @Override
            public void call(Subscriber<? super ProjectPushStatusResponse> subscriber) {
                subscriber.onStart();
                // The project must already be cached, because the row is loaded, changed and
                // written back whole. For example, a cached project with push on and pushStatus
                // false is stored with push off. No ProjectPushStatusResponse is emitted, only
                // completion.
                Project project = mProjectDb.getProjectById(projectId);
                project.setPushStatus(pushStatus);
                mProjectDb.insertOrUpdate(project);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Project>> searchProjects(final String organization, final String key) {
        return Observable.create(new Observable.OnSubscribe<List<Project>>() {
            @Override
            public void call(Subscriber<? super List<Project>> subscriber) {
                subscriber.onStart();
                // Matching is done by ProjectDb from the organization and key. The list is emitted
                // once, after completeModels has filled it in, then the stream completes.
                List<Project> result = mProjectDb.getProjectsBySearchKey(organization, key);
                // The stored rows hold only role and organization ids, so the linked objects are
                // attached here before emission.
                completeModels(result);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Mutates each project in place by looking up its role and organization by id. A null list and
     * null entries are skipped, and a blank id leaves that link untouched. For example, a project
     * with a role id and a blank organization id gets setRole called, and its organization stays
     * as it was.
     */
    private void completeModels(List<Project> projectList) {
        if (projectList != null) {
            for (Project project : projectList) {
                if (project != null) {
                    // Each non-blank id costs one RoleDb or OrganizationDb lookup, so a list of n
                    // projects may run up to 2n queries on the io thread.
                    if (StringUtil.isNotBlank(project.get_roleId())) {
                        Role role = mRoleDb.getRoleById(project.get_roleId());
                        project.setRole(role);
                    }
                    if (StringUtil.isNotBlank(project.get_organizationId())) {
                        Organization organization = mOrganizationDb.getOrganizationById(project.get_organizationId());
                        project.setOrganization(organization);
                    }
                }
            }
        }
    }

    @Override
    public Observable<Void> subscribe(String projectId, String sid) {
        // Subscribing to project notifications needs the server, so this fails immediately.
        throw new UnsupportedOperationException("Db Repository not support subscribe project");
    }

    @Override
    public Observable<Void> unSubscribe(String projectId, String sid) {
        throw new UnsupportedOperationException("Db Repository not support unSubscribe project");
    }

    /**
     * Member binding info is not kept locally, so this completes without emitting.
     */
    @Override
    public Observable<List<BindMemberInfoResponse>> getBindMemberInfo(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<ProjectInviteLink> getProjectInviteLink(String projectId) {
        throw new UnsupportedOperationException("Db Repository not support get project invite link");
    }

    @Override
    public Observable<Void> subscribeAllProjects(String sid) {
        throw new UnsupportedOperationException("Db Repository not support subscribe all project");
    }

    /**
     * No report data is stored locally, so subscribers get only onCompleted.
     */
    @Override
    public Observable<ReportResponse> getsubscribeReportProjects(String organizationId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Group>> getGroups(String projectId) {
        return Observable.empty();
    }
}
