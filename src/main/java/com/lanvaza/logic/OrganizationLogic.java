/*
 * Exposes organization data as RxJava Observables, mostly by passing arguments straight to an
 * OrganizationRepo taken from RepoFactory in the constructor. A few methods add their own work.
 * getOrganization narrows the full organization list to one id. getProjectsAndMembers pairs two
 * repo streams into one holder. getOrgMemberEvent formats its dates as ISO 8601 text before the
 * repo call. The static isExpired and isWillExpired judge a Plan's expiry against the current
 * clock.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Event;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.MemberStatistics;
import com.lanvaza.model.Organization;
import com.lanvaza.model.OrganizationLatestActivity;
import com.lanvaza.model.OrganizationSummary;
import com.lanvaza.model.Plan;
import com.lanvaza.model.ProjectStatistics;
import com.lanvaza.model.SimpleProject;
import com.lanvaza.model.Task;
import com.lanvaza.model.Team;
import com.lanvaza.model.response.MemberStatisticsResponse;
import com.lanvaza.model.response.ProjectStatisticsResponse;
import com.lanvaza.repo.OrganizationRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class OrganizationLogic {
    /**
     * Day window before a plan's expiry date in which isWillExpired reports true; the check is
     * inclusive, so a plan exactly 5 days out still counts.
     */
    public static final int ORG_EXPIRE_WARNING_DAY = 5;


    private OrganizationRepo organizationRepo;
    public OrganizationLogic(){
        organizationRepo = RepoFactory.createOrganizationRepo();
    }

    /**
     * True only when the plan has an expiry date and either that date is already past or the
     * plan's own expired flag is set. With a null date the flag is not consulted and the result is
     * false.
     */
    public static boolean isExpired(Plan plan){
        Date expired = plan.getExpired();
        return expired != null && (new Date().compareTo(expired) > 0 || plan.isExpired());
    }

    /**
     * True only for a plan that has an expiry date, is not already expired by isExpired, and is at
     * most ORG_EXPIRE_WARNING_DAY days away as DateUtil.getBetweenDays counts them. For example, a
     * gap of 3 gives true and a gap of 6 gives false; a null date gives false.
     */
    public static boolean isWillExpired(Plan plan) {
        Date expired = plan.getExpired();
        boolean isWillExpired = false;
        if(expired != null) {
            int betweenDay = DateUtil.getBetweenDays(new Date(), expired);
            isWillExpired = !isExpired(plan)  && betweenDay <= ORG_EXPIRE_WARNING_DAY;
        }

        return isWillExpired;
    }

    public Observable<Organization> getOrganization(final String organizationId) {
        // A null id yields a stream that completes with no items instead of scanning the list.
        if (organizationId == null) return Observable.empty();
        // Flattens each emitted list into single organizations and keeps those whose id equals
        // organizationId. Null entries are dropped before get_id is called.
        Observable.Transformer<List<Organization>, Organization> filter = new Observable.Transformer<List<Organization>, Organization>() {
            @Override
            public Observable<Organization> call(Observable<List<Organization>> listObservable) {
                return listObservable.flatMap(new Func1<List<Organization>, Observable<Organization>>() {
                    @Override
                    public Observable<Organization> call(List<Organization> organizations) {
                        return Observable.from(organizations);
                    }
                }).filter(new Func1<Organization, Boolean>() {
                    @Override
                    public Boolean call(Organization organization) {
                        return organization != null && organizationId.equals(organization.get_id());
                    }
                });
            }
        };

        // Every list the repo emits goes through the filter, so duplicate ids or several emitted
        // lists can yield more than one organization. With no match, the stream just completes.
        return organizationRepo.getOrganizations().compose(filter);
    }

    public Observable<List<Organization>> getOrganizations() {
        return organizationRepo.getOrganizations();
    }

    public Observable<MemberStatisticsResponse> getMemberStatistics(String organizationId, String type,
                                                                    String teamId, int count, int page) {
        return organizationRepo.getMemberStatistics(organizationId, type, teamId, count, page);
    }

    public Observable<List<Team>> getTeams(String organizationId) {
        return organizationRepo.getTeams(organizationId);
    }

    public Observable<List<Group>> getGroups(String organizationId) {
        return organizationRepo.getGroups(organizationId);
    }

    public Observable<ProjectStatistics> getProjectStatistics(String organizationId, String projectId) {
        return organizationRepo.getProjectStatistics(organizationId, projectId);
    }

    public Observable<MemberStatistics> getMemberStatistics(String organizationId, String userId) {
        return organizationRepo.getMemberStatistics(organizationId, userId);
    }

    public Observable<ProjectStatisticsResponse> getProjectStatistics(String organizationId, String type,
                                                                      int divider, int count, int page) {
        return organizationRepo.getProjectStatistics(organizationId, type, divider, count, page);
    }

    public Observable<ProjectStatisticsResponse> getProjectStatisticsWithIndex(String organizationId,
                                                                      String type, int index,
                                                                      int count, int page) {
        return organizationRepo.getProjectStatisticsWithIndex(organizationId, type, index, count, page);
    }

    public Observable<ProjectsAndMembers> getProjectsAndMembers(String organizationId) {

        // zip waits for one list from each repo call and pairs them. If either stream errors, the
        // result errors.
        return Observable.zip(organizationRepo.getSimpleProjects(organizationId),
                organizationRepo.getMembers(organizationId), new Func2<List<SimpleProject>, List<Member>, ProjectsAndMembers>() {
            @Override
            public ProjectsAndMembers call(List<SimpleProject> projects, List<Member> members) {
                return new ProjectsAndMembers(projects, members);
            }
        });
    }

    /**
     * Holder for the zipped pair; as a non-static inner class it can only be built through an
     * OrganizationLogic instance and keeps a reference to it.
     */
    public class ProjectsAndMembers {
        public List<SimpleProject> projects;
        public List<Member> members;
        public ProjectsAndMembers(List<SimpleProject> mProjects, List<Member> mMembers) {
            projects = mProjects;
            members = mMembers;
        }
    }

    public Observable<List<Member>> getMembers(String organizationId) {
        return organizationRepo.getMembers(organizationId);
    }

    public Observable<List<Team>> getTeamsInOrgByUserId(String organizationId, String userId) {
        return Observable.just(null);
    }

    public Observable<List<Task>> getOrganizationUndoneTasks(String memberId) {
        return organizationRepo.getOrganizationUndoneTasksWithMemberId(memberId);
    }

    public Observable<List<Event>> getOrgMemberEvent(String memberId, Date start, Date end) {
        //transform to ISO 8601 string
        String startStr = DateUtil.formatIso8601(start);
        String endStr = DateUtil.formatIso8601(end);

        return organizationRepo.getOrganizationEventsWithMemberId(memberId, startStr, endStr);
    }

    public Observable<List<Organization>> getCommonOrganizationWithUserId(String userId) {
        return organizationRepo.getCommonOrganizationsWithUserId(userId);
    }

    public Observable<List<OrganizationLatestActivity>> getMemberLatestActivities(String orgId, String userId,
                                                                                  Date startDate) {
        // startDate goes to the repo as a Date, unlike getOrgMemberEvent, which formats its dates
        // as text first.
        return organizationRepo.getMemberLatestActivitivesWithStartDate(orgId, userId, startDate);
    }

    public Observable<OrganizationSummary> getOrganizationSummary(String organizationId) {
        return organizationRepo.getOrganizationSummary(organizationId);
    }
}
