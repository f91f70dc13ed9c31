/*
 * Declares organization-wide queries: organizations and their projects, members, teams, groups,
 * apps and summaries, plus statistics per member or per project. Every method returns an
 * Observable, and none writes to a local cache. Statistics come in two forms: model objects keyed
 * by ids alone, and response objects that also take a year and month (and a cycle period for
 * projects).
 */
package com.lanvaza.repo;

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

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface OrganizationRepo {

    Observable<List<Organization>> getOrganizations();

    Observable<List<Project>> getProjects(String organizationId);

    Observable<List<Project>> getArchivedProjects(String organizationId);

    Observable<List<SimpleProject>> getSimpleProjects(String organizationId);

    Observable<List<Organization>> getCommonOrganizationsWithUserId(String userId);

    Observable<List<Member>> getMembers(String organizationId);

    /**
     * Latest activities take the start as a Date, whereas organization events take the start date
     * as a String.
     */
    Observable<List<OrganizationLatestActivity>> getMemberLatestActivitivesWithStartDate(String organizationId, String userId, Date startDate);

    Observable<List<Event>> getOrganizationEventsWithMemberId(String organizationId, String userId, String startDate);

    Observable<List<Team>> getTeams(String organizationId);

    Observable<List<Group>> getGroups(String organizationId);

    Observable<OrganizationSummary> getOrganizationSummary(String organizationId);

    Observable<List<ProjectPlugin>> getProjectApps(String organizationId);

    /**
     * getMemberStatistics and getProjectStatistics are each overloaded. The short forms emit
     * MemberStatistics or ProjectStatistics, and the forms with a year and month emit the response
     * types.
     */
    Observable<MemberStatistics> getMemberStatistics(String organizationId, String userId);

    Observable<ProjectStatistics> getProjectStatistics(String organizationId, String projectId);

    Observable<List<ProjectPlugin>> getOrgApps(String organizationId);

    /**
     * Undone tasks are looked up by member id only, with no organization id.
     */
    Observable<List<Task>> getOrganizationUndoneTasksWithMemberId(String memberId);

    /**
     * getProjectStatisticsWithIndex has the same parameters and return type as the five-argument
     * getProjectStatistics, so only the method name tells them apart.
     */
    Observable<ProjectStatisticsResponse> getProjectStatisticsWithIndex(String organizationId, String projectId, int year, int month, int cyclePeriod);

    Observable<ProjectStatisticsResponse> getProjectStatistics(String organizationId, String projectId, int year,
                                                               int month, int cyclePeriod);

    /**
     * This member statistics form is scoped to a project as well as to an organization, and it
     * takes no cycle period.
     */
    Observable<MemberStatisticsResponse> getMemberStatistics(String organizationId, String projectId,
                                                             String memberId, int year, int month);
}
