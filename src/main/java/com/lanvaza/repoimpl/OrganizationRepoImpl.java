/*
 * Fetches organization data from remote APIs and exposes each result as an RxJava Observable
 * subscribed on the io scheduler, so callers never block on network work. Each method asks the
 * default CoreApiFactory for an API object on every call and mostly passes its arguments straight
 * through. Two methods also write to the local database: organizations replace the stored table,
 * and projects replace stored projects and their roles. App-store lookups fall back to a single
 * null item when no app-store API is available.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.client.api.AppStoreApi;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.db.DbFactory;
import com.lanvaza.db.OrganizationDb;
import com.lanvaza.db.ProjectDb;
import com.lanvaza.db.RoleDb;
import com.lanvaza.model.Event;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.MemberStatistics;
import com.lanvaza.model.Organization;
import com.lanvaza.model.OrganizationLatestActivity;
import com.lanvaza.model.OrganizationSummary;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectPlugin;
import com.lanvaza.model.ProjectStatistics;
import com.lanvaza.model.SimpleProject;
import com.lanvaza.model.Task;
import com.lanvaza.model.Team;
import com.lanvaza.model.response.MemberStatisticsResponse;
import com.lanvaza.model.response.ProjectStatisticsResponse;
import com.lanvaza.repo.OrganizationRepo;
import com.lanvaza.repoimpl.deserializer.OrganizationLatestActivityDeserializer;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OrganizationRepoImpl implements OrganizationRepo {

    /**
     * Database handles are created once per repository instance and shared by every method; only
     * getOrganizations and getProjects write through them.
     */
    private OrganizationDb organizationDb = DbFactory.createOrganizationDb();
    private ProjectDb projectDb = DbFactory.createProjectDb();
    private RoleDb roleDb = DbFactory.createRoleDb();

    @Override
    public Observable<List<Organization>> getOrganizations() {
        // Whole-list refresh: whatever the server returns becomes the full content of the
        // organization table.
        return getApi().getOrganizations()
                .subscribeOn(Schedulers.io())
                .doOnNext(organizations -> {
                    // Clearing before inserting drops organizations missing from the response;
                    // without it, ones the user has left would stay cached.
                    organizationDb.deleteAll();
                    // A null response still clears the table, leaving it empty rather than stale.
                    if (organizations != null) {
                        for (Organization org : organizations) {
                            organizationDb.insertOrUpdate(org);
                        }
                    }
                });
    }

    @Override
    public Observable<MemberStatisticsResponse> getMemberStatistics(String organizationId, String type, String teamId, int count, int page) {
        // Paging is left to the caller: count and page are forwarded unchanged, and no local
        // caching happens for statistics.
        return getApi().queryMemberStatistics(organizationId, type, teamId, count, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Team>> getTeams(String organizationId) {
        return getApi().getTeamsInOrganization(organizationId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectStatistics> getProjectStatistics(String organizationId, String projectId) {
        return getApi().queryProjectStatisticsWithId(organizationId, projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MemberStatistics> getMemberStatistics(String organizationId, String userId) {
        return getApi().queryMemberStatisticsWithId(organizationId, userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectStatisticsResponse> getProjectStatistics(String organizationId,
                                                                      String type, int divider, int count, int page) {
        // Differs from getProjectStatisticsWithIndex only in sending divider rather than index;
        // both return the same response type.
        return getApi().queryProjectStatistics(organizationId, type, divider, count, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectStatisticsResponse> getProjectStatisticsWithIndex(String organizationId, String type, int index, int count, int page) {
        return getApi().queryProjectStatisticsWithIndex(organizationId, type, index, count, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SimpleProject>> getSimpleProjects(String organizationId) {
        return getApi().getSimpleProjectsInOrg(organizationId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike getOrganizations, the database writes here run on a separate subscription, so the
     * project list reaches downstream without waiting for them.
     */
    @Override
    public Observable<List<Project>> getProjects(String organizationId) {
        // Delete all projects and save new ones into database
        return getApi().getProjectsInOrg(organizationId)
                .subscribeOn(Schedulers.io())
                .doOnNext(projects -> {
                    // This inner Observable is subscribed on its own io thread, so a caller that
                    // reads projectDb right after receiving the list may still see the old rows.
                    Observable.create(subscriber -> {
                        // All stored projects are removed first, so the saved set matches the
                        // latest response; a null response leaves no projects stored.
                        projectDb.deleteProjects();
                        if (projects != null) {
                            for (Project project : projects) {
                                projectDb.insertOrUpdate(project);
                                // Roles are stored beside each project only when the server
                                // included one, so projects without a role leave roleDb untouched.
                                if (project.getRole() != null) {
                                    roleDb.insertOrUpdate(project.getRole());
                                }
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                    .subscribe(new EmptyObserver());
                });
    }

    @Override
    public Observable<List<Project>> getArchivedProjects(String organizationId) {
        return getApi().getArchivedProjectsInOrg(organizationId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getMembers(String organizationId) {
        return getApi().getMembersInOrg(organizationId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Group>> getGroups(String organizationId) {
        return getApi().getGroupsInOrganization(organizationId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<OrganizationLatestActivity>> getMemberLatestActivitivesWithStartDate(String organizationId, String userId, Date startDate) {
        // The start date is turned into an ISO 8601 string because the endpoint takes it as text.
        String strDate = DateUtil.formatIso8601(startDate);
        // Uses an API built with a custom deserializer for OrganizationLatestActivity instead of
        // the default getApi() instance.
        return getApiOrganizationLatestActivity().getOrgLatestActivitiveness(organizationId, userId, strDate)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Organization>> getCommonOrganizationsWithUserId(String userId) {
        return getApi().getCommonOrganizationsWithUserId(userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getOrganizationUndoneTasksWithMemberId(String memberId) {
        return getApi().getOrganizationUndoneTasks(memberId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getOrganizationEventsWithMemberId(String memberId, String start, String end) {
        return getApi().getOrganizationEventsWithMemberId(memberId, start, end)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ProjectPlugin>> getOrgApps(String organizationId) {
        AppStoreApi api = getAppStoreApi();
        // Default result when no app-store API can be built: subscribers get one null item and
        // then completion, not an error.
        Observable<List<ProjectPlugin>> observable = Observable.just(null);
        // With an API present, the real request replaces the null default; for example, a null api
        // makes getOrgApps("x") emit just null.
        if (api != null) {
            observable = api.getOrgApps(organizationId).subscribeOn(Schedulers.io());
        }
        return observable;
    }

    @Override
    public Observable<List<ProjectPlugin>> getProjectApps(String projectId) {
        AppStoreApi api = getAppStoreApi();
        Observable<List<ProjectPlugin>> observable = Observable.just(null);
        if (api != null) {
            observable = api.getProjectApps(projectId).subscribeOn(Schedulers.io());
        }
        return observable;
    }

    @Override
    public Observable<OrganizationSummary> getOrganizationSummary(String organizationId) {
        return getApi().getOrganizationSummary(organizationId).subscribeOn(Schedulers.io());
    }

    /**
     * A fresh call to the factory on each request; none of the methods here keep the returned
     * TbApi.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * Registers OrganizationLatestActivityDeserializer for OrganizationLatestActivity when
     * building this API instance.
     */
    private TbApi getApiOrganizationLatestActivity() {
        return CoreApiFactory.getDefault().buildTbApi(
                OrganizationLatestActivity.class, new OrganizationLatestActivityDeserializer()
        );
    }

    /**
     * May return null, which getOrgApps and getProjectApps check before use.
     */
    private AppStoreApi getAppStoreApi() {
        return CoreApiFactory.getDefault().buildAppStoreApi();
    }
}
