/*
 * Coordinates project data for the app. Most methods pass straight through to repositories built
 * once in the constructor, while the grouping methods zip project lists with organization, plugin
 * or summary streams into ordered lists. Those methods build header groups from synthetic
 * Organization objects whose ids are the private group constants, which the static isXxxGroup
 * checks recognize, and every bucket is ordered by sortProjects. Static helpers classify activity
 * action strings, roles, plans and member lists. A set of get, put and remove methods keeps the
 * project last chosen for adding tasks, events, posts or works in the user's SharedPreferences.
 */
package com.lanvaza.logic;

import android.content.SharedPreferences;
import android.net.Uri;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.BoundToObjectType;
import com.lanvaza.model.CustomField;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.Organization;
import com.lanvaza.model.OrganizationSummary;
import com.lanvaza.model.Plan;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.model.ProjectGroup;
import com.lanvaza.model.ProjectInviteLink;
import com.lanvaza.model.ProjectPlugin;
import com.lanvaza.model.Role;
import com.lanvaza.model.Tag;
import com.lanvaza.model.Task;
import com.lanvaza.model.TaskEvent;
import com.lanvaza.model.Team;
import com.lanvaza.model.request.ProjectEditRequest;
import com.lanvaza.model.response.BindMemberInfoResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.ProjectAccessResponse;
import com.lanvaza.model.response.ProjectPushStatusResponse;
import com.lanvaza.model.response.ReportResponse;
import com.lanvaza.repo.CustomFieldRepo;
import com.lanvaza.repo.EntryRepo;
import com.lanvaza.repo.EventRepo;
import com.lanvaza.repo.MemberRepo;
import com.lanvaza.repo.OrganizationRepo;
import com.lanvaza.repo.PostRepo;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.TagRepo;
import com.lanvaza.repo.TaskRepo;
import com.lanvaza.repo.WorkRepo;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.PinyinUtil;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.javatuples.Pair;
import org.javatuples.Triplet;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;

public class ProjectLogic {
    /**
     * App type that isPluginForOrganization matches case-insensitively; getProjectsWithAppPlugins
     * keeps only plugins whose consumer has this type.
     */
    public static final String PLUGIN_TYPE_FOR_ORGANIZATION = "APP_FOR_ORGANIZATION";
    /**
     * Ids given to the two default plugins that getProjectsWithAppPlugins always puts first in the
     * plugin group, and that isDefOrgPluginStatistic and isDefOrgPluginReport test for.
     */
    public static final String ORG_PLUGIN_STATISTIC_ID = "orgPluginStatistic";
    public static final String ORG_PLUGIN_REPORT_ID = "orgPluginPaper";
    /**
     * Keys under which the put and get methods below store a Project in the user
     * SharedPreferences, one per kind of item the user adds.
     */
    public static final String GLOBAL_ADD_TASK_PROJECT = "globalTaskProject";
    public static final String GLOBAL_ADD_EVENT_PROJECT = "globalEventProject";
    public static final String GLOBAL_ADD_POST_PROJECT = "globalPostProject";
    public static final String GLOBAL_ADD_WORK_PROJECT = "globalWorkProject";
    /**
     * Ids set on the synthetic Organization objects that head the star, my, other and archived
     * groups. Callers tell these headers from real organizations through isStarProjectGroup,
     * isMyProjectGroup, isOtherProjectGroup and isArchivedProjectGroup.
     */
    private static final String STAR_PROJECT_GROUP_ID = "STAR_PROJECT_GROUP_ID";
    private static final String PROJECT_MY_GROUP_ID = "PROJECT_MY_GROUP_ID";
    private static final String PROJECT_GROUP_OTHER_ID = "PROJECT_GROUP_OTHER_ID";
    private static final String PROJECT_GROUP_ARCHIVED_ID = "PROJECT_GROUP_ARCHIVED_ID";
    /**
     * Ids of the Organization objects that getProjectsWithGroup attaches to starred, owned
     * personal and leftover projects; isStarGroup, isMyGroup and isOtherGroup compare against
     * them.
     */
    private static final String FAKE_ORG_GROUP_STAR = "fafbfc87";
    private static final String FAKE_ORG_GROUP_MY = "fafbfc88";
    private static final String FAKE_ORG_GROUP_OTHER = "fafbfc89";
    /**
     * Id of the synthetic organization heading the plugin group that getProjectsWithAppPlugins
     * appends last.
     */
    private static final String PROJECT_GROUP_PLUGIN_ID = "PROJECT_GROUP_PLUGIN_ID";

    private static final String TAG = ProjectLogic.class.getSimpleName();
    /**
     * Each repository is created once by RepoFactory in the constructor, and every instance method
     * reuses it.
     */
    private OrganizationRepo organizationRepo;
    private ProjectRepo projectRepo;
    private TaskRepo taskRepo;
    private PostRepo postRepo;
    private EventRepo eventRepo;
    private EntryRepo entryRepo;
    private WorkRepo workRepo;
    private MemberRepo memberRepo;
    private CustomFieldRepo customFieldRepo;
    /**
     * Supplies roles for getProject and the role lists for getProjectRoles.
     */
    private final RoleLogic mRoleLogic;
    private TagRepo tagRepo;

    public ProjectLogic() {
        organizationRepo = RepoFactory.createOrganizationRepo();
        projectRepo = RepoFactory.createProjectRepo();
        taskRepo = RepoFactory.createTaskRepo();
        postRepo = RepoFactory.createPostRepo();
        eventRepo = RepoFactory.createEventRepo();
        workRepo = RepoFactory.createWorkRepo();
        entryRepo = RepoFactory.createEntryRepo();
        memberRepo = RepoFactory.createMemberRepo();
        customFieldRepo = RepoFactory.createCustomFieldRepo();
        tagRepo = RepoFactory.createTagRepo();
        mRoleLogic = new RoleLogic();
    }

    /**
     * Each ofOpenable check compares against literals with equals on the literal, so a null action
     * returns false instead of throwing.
     */
    public static boolean ofOpenableCollection(String actionValue) {
        return "activity.project.create.collection".equals(actionValue) || "activity.project.unarchive.collection".equals(actionValue);
    }

    public static boolean ofOpenableTaskList(String actionValue) {
        return "activity.project.create.tasklist".equals(actionValue) || "activity.project.unarchive.tasklist".equals(actionValue);
    }

    public static boolean ofOpenableEntry(String actionValue) {
        return "activity.project.create.entry".equals(actionValue) || "activity.project.archive.entry".equals(actionValue) || "activity.project.unarchive.entry".equals(actionValue)
                || "activity.entry.create".equals(actionValue) || "activity.entry.archive".equals(actionValue) || "activity.entry.unarchive".equals(actionValue);
    }

    public static boolean ofOpenableEvent(String actionValue) {
        return "activity.project.create.event".equals(actionValue) || "activity.project.archive.event".equals(actionValue)
                || "activity.project.unarchive.event".equals(actionValue) || "activity.event.create".equals(actionValue)
                || "activity.event.archive".equals(actionValue) || "activity.event.unarchive".equals(actionValue)
                || "activity.project.share.event.readonly".equals(actionValue) || "activity.project.unshare.event.readonly".equals(actionValue)
                || "activity.project.share.event.invited".equals(actionValue) || "activity.project.unshare.event.invited".equals(actionValue);
    }

    public static boolean ofOpenableTask(String actionValue) {
        return "activity.project.create.task".equals(actionValue) || "activity.project.finish.task".equals(actionValue)
                || "activity.project.redo.task".equals(actionValue) || "activity.project.archive.task".equals(actionValue)
                || "activity.project.unarchive.task".equals(actionValue) || "activity.task.create".equals(actionValue)
                || "activity.task.archive".equals(actionValue) || "activity.task.unarchive".equals(actionValue)
                || "activity.task.update.done".equals(actionValue) || "activity.task.update.redo".equals(actionValue)
                || "activity.project.share.task.readonly".equals(actionValue) || "activity.project.unshare.task.readonly".equals(actionValue)
                || "activity.project.share.task.invited".equals(actionValue) || "activity.project.unshare.task.invited".equals(actionValue);
    }

    public static boolean ofOpenablePost(String actionValue) {
        return "activity.project.create.post".equals(actionValue) || "activity.project.archive.post".equals(actionValue)
                || "activity.project.unarchive.post".equals(actionValue) || "activity.post.create".equals(actionValue)
                || "activity.post.archive".equals(actionValue) || "activity.post.unarchive".equals(actionValue)
                || "activity.project.share.post.readonly".equals(actionValue) || "activity.project.unshare.post.readonly".equals(actionValue)
                || "activity.project.share.post.invited".equals(actionValue) || "activity.project.unshare.post.invited".equals(actionValue);
    }

    public static boolean ofOpenableWork(String actionValue) {
        return "activity.project.archive.work".equals(actionValue) || "activity.project.unarchive.work".equals(actionValue)
                || "activity.project.share.work.readonly".equals(actionValue) || "activity.project.unshare.work.readonly".equals(actionValue)
                || "activity.project.share.work.invited".equals(actionValue) || "activity.project.unshare.work.invited".equals(actionValue);
    }

    /**
     * Only a user-level plan that is paid and has an expiry date already in the past counts as
     * expired. A team plan, an unpaid plan or a plan with no expiry date returns false, as does a
     * null project or a project without a plan.
     */
    public boolean isProExpired(Project project) {
        if (project != null && project.getPlan() != null) {
            Plan projectPlan = project.getPlan();
            return "user".equals(projectPlan.getObjectType())
                    && "paid".equals(projectPlan.getStatus())
                    && projectPlan.getExpired() != null
                    && new Date().after(projectPlan.getExpired());
        }
        return false;
    }

    public static boolean canQuit(Project project) {
        // Visitors can never quit. Anyone else may quit a project that has an organization id, and
        // in a personal project any non-owner may quit. For example, the owner of a personal
        // project gets false, while the owner of an organization project gets true.
        String myRoleId = project.get_roleId();
        String orgId = project.get_organizationId();
        return !RoleLogic.isVisitor(myRoleId) && (!StringUtil.isEmpty(orgId) || !RoleLogic.isOwner(myRoleId));
    }

    public static boolean canArchive(Project project) {
        // Takes the role from the project itself, so a null project throws.
        return RoleLogic.isOwner(project.get_roleId());
    }

    public static boolean isPluginForOrganization(String pluginType) {
        return PLUGIN_TYPE_FOR_ORGANIZATION.equalsIgnoreCase(pluginType);
    }

    public static boolean isDefOrgPluginStatistic(String pluginId){
        return ORG_PLUGIN_STATISTIC_ID.equals(pluginId);
    }

    public static boolean isDefOrgPluginReport(String pluginId){
        return ORG_PLUGIN_REPORT_ID.equals(pluginId);
    }

    public static boolean isOtherProjectGroup(String groupId) {
        return PROJECT_GROUP_OTHER_ID.equals(groupId);
    }

    public static boolean isMyProjectGroup(String groupId) {
        return PROJECT_MY_GROUP_ID.equals(groupId);
    }

    public static boolean isStarProjectGroup(String groupId) {
        return STAR_PROJECT_GROUP_ID.equals(groupId);
    }

    public static boolean isProjectPluginGroup(String groupId){
        return PROJECT_GROUP_PLUGIN_ID.equals(groupId);
    }

    public static boolean isArchivedProjectGroup(String groupId) {
        return PROJECT_GROUP_ARCHIVED_ID.equals(groupId);
    }

    public static boolean isStarGroup(String groupId) {
        return FAKE_ORG_GROUP_STAR.equals(groupId);
    }

    public static boolean isMyGroup(String groupId) {
        return FAKE_ORG_GROUP_MY.equals(groupId);
    }

    public static boolean isOtherGroup(String groupId) {
        return FAKE_ORG_GROUP_OTHER.equals(groupId);
    }

    public static boolean isPersonalProject(Project item) {
        // A project counts as personal whenever it carries its own plan, whatever its organization
        // id is; isUserStandard checks this before checking for an enterprise plan.
        return item != null && item.getPlan() != null;
    }

    public static boolean isEnterpriseProject(Project item) {
        return item != null && item.getOrganization() != null && item.getOrganization().getPlan() != null;
    }

    /**
     * 是否为 Lanvaza 普通用户
     *
     * @param project 项目
     * @return user standard or not
     */
    public static boolean isUserStandard(Project project) {
        // A personal project uses its own plan's flag. A project with no enterprise plan,
        // including a null project, counts as standard. Otherwise the organization plan's flag
        // decides.
        return isPersonalProject(project) ? project.getPlan().isUserStandard() : !isEnterpriseProject(project) || project.getOrganization().getPlan().isUserStandard();
    }

    public static SimpleUser getSimpleUserFromMembersById(String id, ArrayList<Member> members) {
        // Returns null when no member has the id; otherwise it returns that member's toSimpleUser
        // result.
        Member member = pickMember(id, members);
        return member == null ? null : member.toSimpleUser();
    }

    public static Member pickMember(String id, List<Member> members) {
        // Returns null for a null or empty list or a blank id, so the loop below can call
        // id.equals without a null check.
        if (members == null || members.size() == 0 || StringUtil.isBlank(id)) {
            return null;
        }
        // Returns the first member whose id matches, so a duplicate id later in the list is never
        // reached.
        for (Member member : members) {
            if (id.equals(member.get_id())) {
                return member;
            }
        }
        return null;
    }

    public static List<Member> mergeMemberList(List<Member> members1, List<Member> members2) {
        // The result is members1 without any element equal to one in members2, followed by all of
        // members2, so members2 wins for shared members. For example, [a, b] and [b, c] give [a,
        // b, c], where b is the instance from members2. If either list is null the result is
        // empty.
        List<Member> result = new ArrayList<>();
        if (members1 != null && members2 != null) {
            result.addAll(members1);
            result.removeAll(members2);
            result.addAll(members2);
        }
        return result;
    }

    public Observable<Project> addProject(String name, String visibility, String organizationId, String defaultTaskflowId) {
        return projectRepo.addProject(name, visibility, organizationId, defaultTaskflowId);
    }

    public Observable<Project> getProject(String projectId) {
        // Each loaded project is zipped with its role from RoleLogic, looked up by the project's
        // role id and organization id, and the role is set on the same project object before it is
        // emitted.
        return projectRepo.getProject(projectId)
                .flatMap(project ->
                        Observable.zip(Observable.just(project), mRoleLogic.getRole(project.get_roleId(), project.get_organizationId()), (project1, role) -> {
                            project1.setRole(role);
                            return project1;
                        }));
    }

    public Observable<List<ProjectGroup>> getProjectGroups() {
        // Waits for one project list and one organization list, then builds the grouped list from
        // both.
        return Observable.zip(
                this.projectRepo.getProjects(),
                this.organizationRepo.getOrganizations(),
                (projects, organizations) -> generateProjectGroupList(projects, organizations));
    }

    public Observable<List<ProjectGroup>> getProjectGroupsWithArchive() {
        Observable<List<Organization>> orgObs = this.organizationRepo.getOrganizations();
        Observable<List<Project>> activeProjectObs = this.projectRepo.getProjects();
        Observable<List<Project>> archiveProjectObs = this.projectRepo.getArchivedProjects();
        // Collects every list emitted by the active and archived sources into one list, then zips
        // that single list with the organizations to build the groups.
        return activeProjectObs.mergeWith(archiveProjectObs).reduce(new ArrayList<>(), new Func2<List<Project>, List<Project>, List<Project>>() {
            @Override
            public List<Project> call(List<Project> projects, List<Project> projects2) {
                projects.addAll(projects2);
                return projects;
            }
        }).zipWith(orgObs, (projects, organizations) -> generateProjectGroupList(projects, organizations));
    }

    public Observable<List<ProjectGroup>> getPersonalProjectGroupsWithArchive() {
        Observable<List<Project>> activeProjectObs = this.projectRepo.getProjects();
        Observable<List<Project>> archiveProjectObs = this.projectRepo.getArchivedProjects();
        // Same merge of active and archived projects as above, but grouped without organizations,
        // so only the star, my, other and archived buckets are produced.
        return activeProjectObs.mergeWith(archiveProjectObs).reduce(new ArrayList<>(), new Func2<List<Project>, List<Project>, List<Project>>() {
            @Override
            public List<Project> call(List<Project> projects, List<Project> projects2) {
                projects.addAll(projects2);
                return projects;
            }
        }).map(projects -> generatePersonalProjectGroupList(projects));
    }

    public Observable<Pair<List<Project>, List<Project>>> getProjectsWithArchivedAndActivity() {
        return Observable.zip(this.projectRepo.getProjectsWithActivity(), this.projectRepo.getArchivedProjects(),
                (projects, archivedProjects) -> {
                    // Orders newest first by the latest activity's creation date, falling back to
                    // the project's own creation date. For example, a project with activity on the
                    // 5th sorts before one created on the 3rd with no activity.
                    Collections.sort(projects, (lhs, rhs) -> {
                        Date lDate = lhs.getProjectActivity() != null ? lhs.getProjectActivity().getCreated() : lhs.getCreated();
                        Date rDate = rhs.getProjectActivity() != null ? rhs.getProjectActivity().getCreated() : rhs.getCreated();
                        return -lDate.compareTo(rDate);
                    });
                    return new Pair<>(projects, archivedProjects);
                });
    }

    public Observable<Project> setStar(String projectId, boolean isStar) {
        return this.projectRepo.star(projectId, isStar);
    }

    public Observable<Void> quitProject(String projectId) {
        return this.projectRepo.quit(projectId);
    }

    public Observable<Void> deleteProject(String projectId) {
        return this.projectRepo.delete(projectId);
    }

    public Observable<Project> archiveProject(String projectId, boolean archived) {
        return this.projectRepo.archive(projectId, archived);
    }

    public Observable<Project> updateProject(String projectId, ProjectEditRequest request) {
        return this.projectRepo.update(projectId, request);
    }

    public Observable<Void> updateProjectBadge(Project project) {
        return this.projectRepo.updateProjectBadge(project);
    }

    public Observable<String> joinProjectWithQrCode(String qrCodeUrl) {
        // Resolves a short link to its full link first, then extracts the project id and sign from
        // it. An invalid or unparsable link ends the stream with an error instead of reaching the
        // join request.
        return this.getProjectOriginLink(qrCodeUrl)
                .map(originUrl -> this.parseProjectLinkCompat(originUrl))
                .flatMap(array -> this.joinProjectWithQrCode(array[0], array[1]));
    }

    /*package*/ final String[] parseProjectLinkCompat(String originUrl) {

        // Blank input and a URI without an authority are rejected with NullPointerException before
        // any parameter is read.
        if (StringUtil.isBlank(originUrl)) {
            throw new NullPointerException("originUrl is null");
        }
        Uri uri = Uri.parse(originUrl);
        String host = uri.getAuthority();
        if (StringUtil.isBlank(host)) {
            throw new NullPointerException("originUrl is not valid Uri with authority");
        }
        // A non-empty next parameter means the real link is nested, and the method recurses on it.
        // Otherwise the last path segment is the project id and the sign parameter is the code.
        // For example, a link whose path ends in p1 with sign=s1 yields {p1, s1}.
        String nextRedirect = uri.getQueryParameter("next");
        if (StringUtil.isEmpty(nextRedirect)) {
            String projectId = uri.getLastPathSegment();
            String sign = uri.getQueryParameter("sign");
            if (StringUtil.isNotBlank(projectId) && StringUtil.isNotBlank(sign)) {
                return new String[]{projectId, sign};
            }
        } else {
            return this.parseProjectLinkCompat(nextRedirect);
        }
        // Reached when, without a next parameter, either the last path segment or the sign is
        // blank.
        throw new InvalidParameterException("fail to get parameter in originUrl");
    }

    public Observable<String> joinProjectWithQrCode(String projectId, String code, String invitorId) {
        // The repository result is discarded and the given project id is emitted, whereas the
        // two-argument overload emits the id of the project the repository returns.
        return this.projectRepo.joinProjectWithQrCode(projectId, code, invitorId).map(aVoid -> projectId);
    }

    public Observable<String> joinProjectWithQrCode(String projectId, String code) {
        return this.projectRepo.joinProjectWithQrCode(projectId, code).map(project -> project.get_id());
    }

    public Observable<String> joinProjectWithLink(String projectId, String code, String invitorId) {
        return this.projectRepo.joinProjectWithLink(projectId, code, invitorId).map(aVoid -> projectId);
    }

    private Observable<String> getProjectOriginLink(String qrCodeOrShortLink) {
        URL url;
        try {
            // Parsing fails for input without a known protocol; the error is logged and converted
            // into an IllegalStateException on the returned stream.
            url = new URL(qrCodeOrShortLink);
        } catch (MalformedURLException e) {
            Logger.e(TAG, e, e);
            return Observable.error(new IllegalStateException("invalid qr code url"));
        }
        String host = url.getHost();
        // For the two short-link hosts, the text after the last slash is the short code, and the
        // repository resolves it using the link's own scheme and host. Any other host is treated
        // as already being the full link.
        if ("tburl.in".equals(url.getHost()) || "url.project.ci".equals(url.getHost())) {
            String scheme = url.getProtocol();
            int index = qrCodeOrShortLink.lastIndexOf("/");
            String shortUrl = qrCodeOrShortLink.substring(index + 1, qrCodeOrShortLink.length());
            return this.projectRepo.getOriginLink(scheme, host, shortUrl);
        } else {
            return Observable.just(qrCodeOrShortLink);
        }
    }

    public Observable<List<Member>> addMemberToProject(String projectId, String[] emails) {
        return this.projectRepo.addMemberToProject(projectId, emails);
    }

    public Observable<Void> removeMemberFromProject(String projectId, String userId) {
        return this.projectRepo.removeMemberFromProject(projectId, userId);
    }

    public Observable<Void> bindTeamToProject(String teamId, String projectId) {
        return this.projectRepo.bindTeamToProject(teamId, projectId);
    }

    public Observable<Void> bindGroupToProject(String groupId, String projectId) {
        return this.projectRepo.bindGroupToProject(groupId, projectId);
    }

    public Observable<List<Member>> getMembers(String projectId) {
        return memberRepo.getProjectMembers(projectId);
    }

    public Observable<List<Member>> getMembersWithNonBlankName(String projectId) {
        // Flattens the member list, drops members whose name is blank, and collects the rest back
        // into one list.
        return memberRepo.getProjectMembers(projectId)
                .flatMap(new Func1<List<Member>, Observable<Member>>() {
                    @Override
                    public Observable<Member> call(List<Member> members) {
                        return Observable.from(members);
                    }
                })
                .filter(member -> StringUtil.isNotBlank(member.getName()))
                .toList();
    }

    public Observable<List<Member>> getMembersWithSuspend(String projectId) {
        return this.getMembersWithSuspend(projectId, true);
    }

    public Observable<List<Member>> getMembersWithSuspend(String projectId, boolean getAll) {
        // With getAll true every member is kept, including those with blank names. With getAll
        // false the result matches the blank-name filter of getMembersWithNonBlankName, but it is
        // drawn from the repository call that also includes suspended members.
        return memberRepo.getProjectMemberWithSuspend(projectId)
                .flatMap(new Func1<List<Member>, Observable<Member>>() {
                    @Override
                    public Observable<Member> call(List<Member> members) {
                        return Observable.from(members);
                    }
                })
                .filter(member -> getAll || StringUtil.isNotBlank(member.getName()))
                .toList();
    }

    public Observable<List<Team>> getTeams(String projectId) {
        return projectRepo.getTeams(projectId);
    }

    public Observable<List<Group>> getGroups(String projectId) {
        return projectRepo.getGroups(projectId);
    }

    public Observable<Triplet<List<Member>, List<Team>, List<Group>>> getMemberAndTeamAndGroup(String projectId) {
        // A failure loading teams or groups is replaced by an empty list so that the members still
        // arrive; a failure loading members fails the whole result.
        return Observable.zip(memberRepo.getProjectMembers(projectId),
                projectRepo.getTeams(projectId).onErrorResumeNext(throwable -> Observable.just(new ArrayList<>())),
                projectRepo.getGroups(projectId).onErrorResumeNext(throwable -> Observable.just(new ArrayList<>())),
                Triplet::new);
    }

    public Observable<ProjectAccessResponse> getProjectAccessInfo(String projectId) {
        return this.projectRepo.getProjectAccessInfo(projectId);
    }

    /**
     * @param svrProjects 包含企业的项目和个人的项目
     */
    private List<ProjectGroup> generatePersonalProjectGroupList(List<Project> svrProjects) {
        List<ProjectGroup> projectGroupList = new ArrayList<>();
        if (svrProjects != null) {
            //虚拟一个“星标项目分组”
            Organization star = new Organization();
            star.set_id(STAR_PROJECT_GROUP_ID);
            ProjectGroup starGroup = new ProjectGroup(star);
            //虚拟一个“我的项目分组”
            Organization my = new Organization();
            my.set_id(PROJECT_MY_GROUP_ID);
            ProjectGroup myGroup = new ProjectGroup(my);
            //虚拟一个“其他项目分组”
            Organization other = new Organization();
            other.set_id(PROJECT_GROUP_OTHER_ID);
            ProjectGroup otherGroup = new ProjectGroup(other);
            //虚拟一个“归档项目分组”
            Organization archive = new Organization();
            archive.set_id(PROJECT_GROUP_ARCHIVED_ID);
            ProjectGroup archiveGroup = new ProjectGroup(archive);
            // Personal projects go to exactly one of archive, my or other, and additionally to
            // star when starred. Organization projects appear only when the user's organization
            // role is visitor, in other and also in star when starred; any other organization
            // project is left out.
            for (Project svrProject : svrProjects) {
                // 个人项目
                if (StringUtil.isBlank(svrProject.get_organizationId())) {
                    // 归档的放到归档分组
                    if (svrProject.isArchived()) {
                        archiveGroup.getProjects().add(svrProject);
                        continue;
                    }
                    // 加入收藏的项目放到收藏中去
                    if (svrProject.isStar()) {
                        starGroup.getProjects().add(svrProject);
                    }
                    // 创建的项目放到自己的项目
                    if (RoleLogic.isOwner(svrProject.get_roleId())) {
                        myGroup.getProjects().add(svrProject);
                        continue;
                    }
                    otherGroup.getProjects().add(svrProject);
                } else {
                    // 访客项目
                    if (RoleLogic.isVisitor(svrProject.get_orgRoleId())) {
                        if (svrProject.isStar()) {
                            starGroup.getProjects().add(svrProject);
                        }
                        otherGroup.getProjects().add(svrProject);
                    }
                }

            }
            // Counts are set on the my and other headers only, and they are taken before sorting,
            // which does not change sizes.
            my.setProjectsCount(myGroup.getProjects().size());
            other.setProjectsCount(otherGroup.getProjects().size());
            sortProjects(starGroup.getProjects());
            sortProjects(starGroup.getProjects());
            sortProjects(myGroup.getProjects());
            sortProjects(otherGroup.getProjects());
            sortProjects(archiveGroup.getProjects());
            // Groups are always returned in the fixed order star, my, other, archived, even when a
            // group is empty.
            projectGroupList.add(starGroup);
            projectGroupList.add(myGroup);
            projectGroupList.add(otherGroup);
            projectGroupList.add(archiveGroup);
        }
        return projectGroupList;
    }

    /**
     * @param orgs        用户所在的企业
     * @param svrProjects 包含企业的项目和个人的项目
     */
    /*package*/ final List<ProjectGroup> generateProjectGroupList(List<Project> svrProjects, List<Organization> orgs) {
        List<ProjectGroup> projectGroupList = new ArrayList<>();
        // With a null project or organization list the result is an empty list rather than an
        // error.
        if (svrProjects != null && orgs != null) {
            //虚拟一个“星标项目分组”
            Organization star = new Organization();
            star.set_id(STAR_PROJECT_GROUP_ID);
            ProjectGroup starGroup = new ProjectGroup(star);
            //虚拟一个“自己的项目分组”
            Organization my = new Organization();
            my.set_id(PROJECT_MY_GROUP_ID);
            ProjectGroup myGroup = new ProjectGroup(my);
            //虚拟一个“其他项目”
            Organization other = new Organization();
            other.set_id(PROJECT_GROUP_OTHER_ID);
            ProjectGroup otherGroup = new ProjectGroup(other);
            //虚拟一个“归档项目分组”
            Organization archive = new Organization();
            archive.set_id(PROJECT_GROUP_ARCHIVED_ID);
            ProjectGroup archiveGroup = new ProjectGroup(archive);
            //每个Organization可以认为是一个ProjectGroup
            Map<String, Organization> orgSets = new HashMap<>();
            Map<String, List<Project>> projectCollection = new HashMap<>();
            // Every organization the user belongs to gets its own bucket, even with no projects,
            // so classifyProjects later emits a group for it unless its plan has expired.
            for (Organization org : orgs) {
                orgSets.put(org.get_id(), org);
                projectCollection.put(org.get_id(), new ArrayList<Project>());
            }
            // Archived projects go only to archive. A starred project goes to star and, unless the
            // project role is visitor, also to its normal bucket. That bucket is my for a blank
            // organization id, other for an organization the user does not belong to, and
            // otherwise that organization's bucket.
            for (Project svrProject : svrProjects) {
                // 归档的放到归档分组
                if (svrProject.isArchived()) {
                    archiveGroup.getProjects().add(svrProject);
                    continue;
                }
                // 加入收藏的项目仍旧要放到来自于其原本的分组
                if (svrProject.isStar()) {
                    starGroup.getProjects().add(svrProject);
                    // 访客身份的星标项目只放在星标分组
                    if (RoleLogic.isVisitor(svrProject.get_roleId())) {
                        continue;
                    }
                }
                //My Projects
                if (StringUtil.isBlank(svrProject.get_organizationId())) {
                    myGroup.getProjects().add(svrProject);
                    continue;
                }
                //Other Projects
                if (!orgSets.containsKey(svrProject.get_organizationId())) {
                    otherGroup.getProjects().add(svrProject);
                    continue;
                }
                //Organization Projects
                projectCollection.get(svrProject.get_organizationId()).add(svrProject);
            }
            sortProjects(starGroup.getProjects());
            sortProjects(myGroup.getProjects());
            sortProjects(otherGroup.getProjects());
            sortProjects(archiveGroup.getProjects());
            my.setProjectsCount(myGroup.getProjects().size());
            other.setProjectsCount(otherGroup.getProjects().size());
            // Final order: star, my, each organization group, other, archived. The organization
            // groups follow the HashMap's key order, which is not tied to the order of orgs.
            projectGroupList.add(starGroup);
            projectGroupList.add(myGroup);
            // 组装分组项目
            projectGroupList.addAll(classifyProjects(projectCollection, orgSets));
            projectGroupList.add(otherGroup);
            projectGroupList.add(archiveGroup);
        }
        return projectGroupList;
    }

    /**
     * @param projectMaps 分组列表
     * @param orgMaps     分组组织属性
     * @return 所有分组项目
     */
    private List<ProjectGroup> classifyProjects(Map<String, List<Project>> projectMaps, Map<String, Organization> orgMaps) {
        List<ProjectGroup> projectGroupList = new ArrayList<>();
        List<Project> tempProjects;
        // Every key of projectMaps must also be a key of orgMaps, because the plan is read from
        // the looked-up organization without a null check.
        for (String projectKey : projectMaps.keySet()) {
            tempProjects = projectMaps.get(projectKey);
            Organization tempOrganization = orgMaps.get(projectKey);
            Plan plan = tempOrganization.getPlan();
            // An organization whose plan expiry date has passed gets no group at all, so its
            // projects vanish from the list.
            if (plan != null && plan.getExpired() != null && new Date().after(plan.getExpired())) {
                // organization is expired ,hide it.
                continue;
            }
            ProjectGroup tempObj = new ProjectGroup(tempOrganization);
            // A missing list makes the group hold the single Project.EMPTY entry; an empty list
            // leaves the group with no projects.
            if (tempProjects == null) {
                tempObj.getProjects().add(Project.EMPTY);
            } else {
                tempObj.setProjects(tempProjects);
            }
            sortProjects(tempObj.getProjects());
            projectGroupList.add(tempObj);
        }
        return projectGroupList;
    }

    private List<Project> sortProjects(List<Project> projects) {
        if (projects == null) {
            return null;
        }
        // Sorts in place and returns the same list. Two projects are compared by stored pinyin
        // when both have it, otherwise by pinyin converted from both names. If either check fails,
        // they compare as equal, and because Collections.sort is stable such pairs keep their
        // incoming order.
        Collections.sort(projects, (lhs, rhs) -> {
            int compare = 0;
            String lhsPinyin = lhs.getPinyin();
            String rhsPinyin = rhs.getPinyin();
            String lhsName = lhs.getName();
            String rhsName = rhs.getName();
            if (StringUtil.isNotBlank(lhsPinyin) && StringUtil.isNotBlank(rhsPinyin)) {
                compare = lhsPinyin.compareTo(rhsPinyin);
            } else if (StringUtil.isNotBlank(lhsName) && StringUtil.isNotBlank(rhsName)) {
                lhsPinyin = PinyinUtil.converterToSpell(lhsName);
                rhsPinyin = PinyinUtil.converterToSpell(rhsName);
                compare = lhsPinyin.compareTo(rhsPinyin);
            }
            return compare;
        });
        return projects;
    }

    public Observable<List<ProjectActivity>> getHomeActivities(String projectId, int page, int count, String locale) {
        return projectRepo.getHomeActivities(projectId, page, count, locale);
    }

    public Observable<LikeData> setLike(BoundToObjectType type, String id, boolean isLike) {
        // Picks the repository by bound object type and calls like or unlike. Any other type
        // returns an empty Observable, which completes without emitting.
        switch (type) {
            case task:
                return isLike ? taskRepo.setTaskLike(id) : taskRepo.setTaskUnlike(id);
            case post:
                return isLike ? postRepo.like(id) : postRepo.cancelLike(id);
            case event:
                return isLike ? eventRepo.like(id) : eventRepo.cancelLike(id);
            case work:
                return isLike ? workRepo.setLike(id) : workRepo.cancelLike(id);
            case entry:
                return isLike ? entryRepo.setLike(id) : entryRepo.cancelLike(id);
            default:
                return Observable.empty();
        }
    }

    public Observable<TaskEvent> getTodayTasksAndEvents(String projectId, String startTime, String endTime) {
        // The task request receives only endTime, while the event request receives both bounds.
        // The three results are zipped, and each task's executor is filled from members with
        // non-blank names.
        return Observable.zip(taskRepo.getTodayTasks(projectId, endTime),
                eventRepo.getTodayEvents(projectId, startTime, endTime),
                this.getMembersWithNonBlankName(projectId),
                (tasks, events, members) -> {
                    for (Task task : tasks) {
                        // The cast needs the member list to be an ArrayList. An executor id
                        // missing from the list, or blank, leaves the executor null.
                        task.setExecutor(getSimpleUserFromMembersById(task.get_executorId(), (ArrayList<Member>) members));
                    }
                    return new TaskEvent(tasks, events);
                });
    }

    public Observable<ProjectPushStatusResponse> updatePushState(String projectId, boolean isOpenPush) {
        return this.projectRepo.updatePushState(projectId, isOpenPush);
    }

    public Observable<List<Role>> getProjectRoles(String orgId, Plan plan, IRoleName iRoleName) {
        // A null or standard plan gets the standard roles, a pro plan gets the project roles, and
        // any other plan gets the project roles followed by the organization's roles. Only the
        // project roles pass through fillRoleName, so the organization roles keep their own names.
        if (plan == null || plan.isUserStandard()) {
            return mRoleLogic.getStandardRoles()
                    .compose(fillRoleName(iRoleName));
        } else if (plan.isUserPro()) {
            return mRoleLogic.getProjectRoles()
                    .compose(fillRoleName(iRoleName));
        } else {
            return Observable.zip(
                    mRoleLogic.getProjectRoles().compose(fillRoleName(iRoleName)),
                    mRoleLogic.getOrganizationRoles(orgId),
                    (list, orgRoles) -> {
                        list.addAll(orgRoles);
                        return list;
                    });
        }
    }

    private Observable.Transformer<List<Role>, List<Role>> fillRoleName(IRoleName iRoleName) {
        // Flattens the list, overwrites each role's name in place with the callback's localized
        // name, and collects the same role objects back into one list.
        return listObservable -> listObservable.flatMap(new Func1<List<Role>, Observable<Role>>() {
            @Override
            public Observable<Role> call(List<Role> roles) {
                return Observable.from(roles);
            }
        })
                .doOnNext(role -> role.setName(iRoleName.getLocalizedRoleName(role)))
                .toList();
    }

    /**
     * Callback that supplies the display name for a role when getProjectRoles fills role names.
     */
    public interface IRoleName {
        String getLocalizedRoleName(Role role);
    }

    public Observable<Void> subscribeProject(String projectId, String subscriberId) {
        return this.projectRepo.subscribe(projectId, subscriberId);
    }

    public Observable<Void> unSubscribeProject(String projectId, String userId) {
        return this.projectRepo.unSubscribe(projectId, userId);
    }

    public Observable<List<BindMemberInfoResponse>> getBindMemberInfo(String projectId){
        return this.projectRepo.getBindMemberInfo(projectId);
    }

    public Observable<List<Member>> getRecommendMembers(String projectId) {
        return this.memberRepo.getRecommendMembers(projectId);
    }

    public Project getTaskProject() {
        // Each get, put and remove below works on one fixed key in the current user's
        // SharedPreferences. A get after a remove returns whatever SharedPrefProvider returns for
        // an absent key.
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return SharedPrefProvider.getObject(sharedPreferences, GLOBAL_ADD_TASK_PROJECT, Project.class);
    }

    public void putTaskProject(Project project) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        SharedPrefProvider.putObject(sharedPreferences, GLOBAL_ADD_TASK_PROJECT, project);
    }

    public Project getEventProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return SharedPrefProvider.getObject(sharedPreferences, GLOBAL_ADD_EVENT_PROJECT, Project.class);
    }

    public void putEventProject(Project project) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        SharedPrefProvider.putObject(sharedPreferences, GLOBAL_ADD_EVENT_PROJECT, project);
    }

    public Project getPostProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return SharedPrefProvider.getObject(sharedPreferences, GLOBAL_ADD_POST_PROJECT, Project.class);
    }

    public void putPostProject(Project project) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        SharedPrefProvider.putObject(sharedPreferences, GLOBAL_ADD_POST_PROJECT, project);
    }

    public Project getWorkProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return SharedPrefProvider.getObject(sharedPreferences, GLOBAL_ADD_WORK_PROJECT, Project.class);
    }

    public void putWorkProject(Project project) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        SharedPrefProvider.putObject(sharedPreferences, GLOBAL_ADD_WORK_PROJECT, project);
    }

    public void removeTaskProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        // apply writes the removal asynchronously, but reads through the same SharedPreferences
        // object see the change immediately.
        sharedPreferences.edit().remove(GLOBAL_ADD_TASK_PROJECT).apply();
    }

    public void removeEventProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        sharedPreferences.edit().remove(GLOBAL_ADD_EVENT_PROJECT).apply();
    }

    public void removePostProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        sharedPreferences.edit().remove(GLOBAL_ADD_POST_PROJECT).apply();
    }

    public void removeWorkProject() {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        sharedPreferences.edit().remove(GLOBAL_ADD_WORK_PROJECT).apply();
    }

    public Observable<ProjectInviteLink> getProjectInviteLink(String projectId) {
        return this.projectRepo.getProjectInviteLink(projectId);
    }

    public Observable<List<Project>> getProjects() {
        return this.projectRepo.getProjects();
    }

    public Observable<List<Project>> getProjectsByOrgId(final String orgId) {
        // Keeps only projects whose organization id equals orgId. orgId must be non-null because
        // equals is called on it, and personal projects never match.
        return this.projectRepo.getProjects().flatMap(projects -> Observable.from(projects))
                .filter(project -> orgId.equals(project.get_organizationId()))
                .toList();
    }

    public Observable<List<ProjectGroup>> getProjectsWithAppPlugins(final String orgId) {

        // 返回所有的组织，只取 orgId 一个
        Observable.Transformer<List<Organization>, Organization> filterTransformer =
                new Observable.Transformer<List<Organization>, Organization>() {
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
                                return organization != null && orgId.equals(organization.get_id());
                            }
                        });
                    }
                };

        // 该组织所有 Project，包括归档的和未归档的
        Observable<List<Project>> projectsOb = this.getProjectsByOrgId(orgId);
        Observable<List<Project>> archivedProjectsOb = this.organizationRepo.getArchivedProjects(orgId);
        // Combines active and archived projects into one list. When the active list is null or
        // empty the archived list is returned as is; otherwise archived projects are appended to
        // the active list object.
        Observable<List<Project>> allProjectsOb = projectsOb.zipWith(archivedProjectsOb, new Func2<List<Project>, List<Project>, List<Project>>() {
            @Override
            public List<Project> call(List<Project> activeProjects, List<Project> archivedProjects) {
                if (activeProjects == null || activeProjects.size() == 0) {
                    return archivedProjects;
                } else {
                    activeProjects.addAll(archivedProjects);
                    return activeProjects;
                }
            }
        });

        // 需要取得这个项目所在的组织 (Organization) 的变化（change）和在项目中的活跃度（activeness）信息
        Observable<Organization> orgOb = this.organizationRepo.getOrganizations().compose(filterTransformer);


        // A failure loading plugins or the summary becomes a null value, so the zip still
        // completes; a null plugin list is skipped below and a null summary is stored on the
        // group.
        Observable<List<ProjectPlugin>> projectPluginObservable = this.organizationRepo.getOrgApps(orgId).onErrorReturn(new Func1<Throwable, List<ProjectPlugin>>() {
            @Override
            public List<ProjectPlugin> call(Throwable throwable) {
                return null;
            }
        });

        Observable<OrganizationSummary> organizationSummaryObservable = this.organizationRepo.getOrganizationSummary(orgId).onErrorReturn(new Func1<Throwable, OrganizationSummary>() {
            @Override
            public OrganizationSummary call(Throwable throwable) {
                return null;
            }
        });

        // Zip waits for one value from each of the four sources: all projects, the matching
        // organization, plugins and summary.
        return Observable.zip(allProjectsOb, orgOb, projectPluginObservable, organizationSummaryObservable,
                new Func4<List<Project>, Organization, List<ProjectPlugin>, OrganizationSummary, List<ProjectGroup>>() {

                    @Override
                    public List<ProjectGroup> call(List<Project> projects, Organization organization, List<ProjectPlugin> projectPlugins, OrganizationSummary organizationSummary) {
                        List<ProjectGroup> projectGroupList = new ArrayList<>();

                        // create "stared" project group at first
                        Organization star = new Organization();
                        star.set_id(STAR_PROJECT_GROUP_ID);
                        ProjectGroup starGroup = new ProjectGroup(star);

                        // create 'all projects' group
                        ProjectGroup allGroup = new ProjectGroup(organization);

                        // archived project group
                        Organization archived = new Organization();
                        archived.set_id(PROJECT_GROUP_ARCHIVED_ID);
                        ProjectGroup archivedGroup = new ProjectGroup(archived);
                        // Archived projects go only to the archived group. A starred project goes
                        // to star and also stays in the all group, which is headed by the real
                        // organization.
                        for (Project project : projects) {
                            if (project.isArchived()) {
                                archivedGroup.getProjects().add(project);
                                continue;
                            }
                            if (project.isStar()) {
                                starGroup.getProjects().add(project);
                            }
                            allGroup.getProjects().add(project);
                        }
                        // The organization's count covers every non-archived project in the all
                        // group, starred ones included.
                        organization.setProjectsCount(allGroup.getProjects().size());

                        // sort project
                        sortProjects(starGroup.getProjects());
                        sortProjects(allGroup.getProjects());

                        // Groups are returned as star, all, archived, plugins.
                        projectGroupList.add(starGroup);
                        projectGroupList.add(allGroup);
                        projectGroupList.add(archivedGroup);

                        Organization pluginProjectGroup = new Organization();
                        pluginProjectGroup.set_id(PROJECT_GROUP_PLUGIN_ID);
                        // The plugin header copies the organization's activeness and change, so
                        // the plugin group can show them without the real organization.
                        pluginProjectGroup.setActiveness(organization.getActiveness());
                        pluginProjectGroup.setChange(organization.getChange());

                        ProjectGroup projectPluginGroup = new ProjectGroup(pluginProjectGroup);
                        // The statistic and report plugins are always added first, so the plugin
                        // group holds at least two entries even when loading plugins failed.
                        ProjectPlugin defaultStatisticPlugin = new ProjectPlugin();
                        defaultStatisticPlugin.set_id(ORG_PLUGIN_STATISTIC_ID);
                        projectPluginGroup.getPlugins().add(defaultStatisticPlugin);
                        projectPluginGroup.setSummary(organizationSummary);

                        ProjectPlugin defaultReportPlugin = new ProjectPlugin();
                        defaultReportPlugin.set_id(ORG_PLUGIN_REPORT_ID);
                        projectPluginGroup.getPlugins().add(defaultReportPlugin);
                        projectPluginGroup.setSummary(organizationSummary);

                        if (projectPlugins != null && projectPlugins.size() > 0) {
                            for (ProjectPlugin projectPlugin : projectPlugins) {
                                // Only plugins whose consumer app type is the organization plugin
                                // type are kept.
                                if (!isPluginForOrganization(projectPlugin.getConsumer().getAppType())) {
                                    continue;
                                }
                                // Replaces the $_id$ placeholder in the plugin URL with its
                                // consumer id, for example a URL ending in /$_id$/view with
                                // consumer id c1 becomes one ending in /c1/view.
                                String realUrl = projectPlugin.getUrl().replace("$_id$", projectPlugin.get_consumerId());
                                projectPlugin.setUrl(realUrl);
                                projectPluginGroup.getPlugins().add(projectPlugin);
                            }
                        }
                        projectGroupList.add(projectPluginGroup);
                        return projectGroupList;
                    }
                });
    }

    /**
     * Projects ordered as starred, own, per organization and other, each tagged with its group organization.
     */
    public Observable<List<Project>> getProjectsWithGroup() {
        return Observable.zip(this.projectRepo.getProjects(),
                this.organizationRepo.getOrganizations(),
                (List<Project> projects, List<Organization> organizations) -> {
                    List<Project> results = new ArrayList<>();

                    // create "stared" project group at first
                    Organization star = new Organization();
                    List<Project> starProjects = new ArrayList<>();
                    star.set_id(FAKE_ORG_GROUP_STAR);


                    // "my" company group
                    Organization my = new Organization();
                    List<Project> myProjects = new ArrayList<>();
                    my.set_id(FAKE_ORG_GROUP_MY);

                    // "other" company group
                    Organization other = new Organization();
                    other.set_id(FAKE_ORG_GROUP_OTHER);

                    // Removes claimed projects from the input list as it goes, so each project
                    // lands in one place: starred first, then owned projects with no organization
                    // id, both tagged with their synthetic organization and counted on it.
                    for (Iterator<Project> iterator = projects.iterator(); iterator.hasNext(); ) {

                        Project project = iterator.next();

                        if (project == null) {
                            continue;
                        }

                        if (project.isStar()) {
                            star.setProjectsCount(star.getProjectsCount() + 1);
                            project.setOrganization(star);
                            starProjects.add(project);
                            iterator.remove();
                            continue;
                        }

                        // Only a null organization id counts as personal here, whereas the
                        // grouping methods above also treat an empty id as personal.
                        if (project.get_organizationId() == null && RoleLogic.isOwner(project.get_roleId())) {
                            my.setProjectsCount(my.getProjectsCount() + 1);
                            project.setOrganization(my);
                            myProjects.add(project);
                            iterator.remove();
                        }
                    }

                    // add "star" group and "my company" group
                    results.addAll(starProjects);
                    results.addAll(myProjects);

                    // add organization groups
                    for (Organization organization : organizations) {
                        List<Project> organizationProjects = new ArrayList<>();
                        for (Iterator<Project> iterator = projects.iterator(); iterator.hasNext(); ) {
                            Project project = iterator.next();
                            if (project != null && project.get_organizationId() != null && project.get_organizationId().equals(organization.get_id())) {
                                organizationProjects.add(project);
                                iterator.remove();
                            }
                        }
                        results.addAll(organizationProjects);
                    }


                    // remaining projects go to the "other" group
                    for (Project pj : projects) {
                        other.setProjectsCount(other.getProjectsCount() + 1);
                        pj.setOrganization(other);
                    }


                    results.addAll(projects);

                    return results;
                });
    }

    public Observable<Void> subscribeAllProjects(String userId) {
        return this.projectRepo.subscribeAllProjects(userId);
    }

    public Observable<List<CustomField>> getCustomFieldInProject(final String projectId) {
        // The comparator sorts the fetched list in place. When only one pos is 0, Float.compare
        // puts it first, so pos 0 sorts before pos 2.0.
        return this.customFieldRepo.getCustomFields(projectId)
                .map(customFields -> {
                    Collections.sort(customFields, (lhs, rhs) -> {
                        // A pos of 0 counts as unset. If both fields have pos 0, the two are
                        // ordered by creation time; otherwise by pos ascending. For example, pos
                        // 1.5 sorts before pos 2.0.
                        if (lhs.getPos() == 0 && rhs.getPos() == 0) {
                            return lhs.getCreated().compareTo(rhs.getCreated());
                        } else {
                            return Float.compare(lhs.getPos(), rhs.getPos());
                        }
                    });
                    return customFields;
                });
    }

    public Observable<ReportResponse> getSubscribeReportProjects(String orgId) {
        return this.projectRepo.getsubscribeReportProjects(orgId);
    }

    public Observable<List<Tag>> getTags(String projectId) {
        // The tag and plugin methods below pass straight through to their repositories; error
        // handling is left to the caller's subscription.
        return this.tagRepo.getList(projectId);
    }

    public Observable<Tag> addTag(String projectId, String title, String color) {
        return this.tagRepo.add(projectId, title, color);
    }

    public Observable<Tag> updateTag(String id, String title, String color) {
        return this.tagRepo.update(id, title, color);
    }

    public Observable<Tag> deleteTag(String tagId) {
        return this.tagRepo.delete(tagId);
    }

    public Observable<List<ProjectPlugin>> getPlugins(String projectId) {
        return organizationRepo.getProjectApps(projectId);
    }
}
