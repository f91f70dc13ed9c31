/*
 * Supplies chat screens with data by wrapping the chat, member, project and organization
 * repositories. Most message and room operations hand off directly to the chat repository. A few
 * methods use zip to merge several repository streams into one result. getGroupChatListWithGroup
 * builds a flat, sectioned list of group and project chat rooms. Each row in that list carries a
 * shared header whose id is either an organization id or one of four fixed section ids, and the
 * static isXxxChat predicates recognise those fixed ids. Other static helpers classify messages
 * and recalls without touching any repository.
 */
package com.lanvaza.logic;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Group;
import com.lanvaza.model.GroupChatRoom;
import com.lanvaza.model.Member;
import com.lanvaza.model.Message;
import com.lanvaza.model.Organization;
import com.lanvaza.model.Project;
import com.lanvaza.model.Room;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.model.response.NewDmsResponse;
import com.lanvaza.repo.ChatRepo;
import com.lanvaza.repo.MemberRepo;
import com.lanvaza.repo.OrganizationRepo;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.javatuples.Triplet;

import rx.Observable;

public class ChatLogic {

    private final ProjectRepo projectRepo = RepoFactory.createProjectRepo();
    private final MemberRepo memberRepo = RepoFactory.createMemberRepo();
    private final ChatRepo chatRepo = RepoFactory.createChatRepo();
    private final OrganizationRepo orgRepo = RepoFactory.createOrganizationRepo();

    /**
     * Matches text that is exactly "@" or ends in "@" preceded by a non-word character. For
     * example, "hi @" matches, while "mail@" does not.
     */
    public static final String REGEX_ATED = "^@$|\\W@$";

    /**
     * These are the ids given to the four sections that are not organizations. The isXxxChat
     * predicates compare a header id against them to tell these sections apart from organization
     * sections.
     */
    private static final String STAR_PROJECT = "fafbfc17";
    private static final String MY_OWN_PROJECT = "fafbfc18";
    private static final String MY_JOIN_PROJECT = "fafbfc19";
    private static final String MY_JOIN_GROUP = "fafbfc1a";

    /**
     * One minute in milliseconds. canRecall allows twice this.
     */
    private static final int MINUTE  = 60 * 1000;

    /**
     * Returns true only when the message has a project with a non-empty id. A null message or null
     * project gives false instead of throwing.
     */
    public static boolean isProjectChat(Message message) {
        return message != null && message.getProject() != null && StringUtil.isNotEmpty(message.getProject().get_id());
    }

    /**
     * Same rule as isProjectChat, applied to the message's group.
     */
    public static boolean isGroupChat(Message chat) {
        return chat != null && chat.getGroup() != null && StringUtil.isNotEmpty(chat.getGroup().get_id());
    }

    public Observable<Project> getProject(String projectId) {
        return projectRepo.getProject(projectId);
    }

    public Observable<Void> deleteChatMessage(String messageId) {
        return chatRepo.deleteMessage(messageId);
    }

    public Observable<Void> markAllChatMessagesRead() {
        return chatRepo.markAllChatMessagesRead();
    }

    public Observable<Void> removeAllReadChatMessages() {
        return chatRepo.clearAllReadChatMessages();
    }

    public Observable<Message> markChatMessageRead(String messageId) {
        return chatRepo.markChatMessageRead(messageId);
    }

    public Observable<List<Message>> getChatMessages(int limit, int page) {
        return chatRepo.getChatMessageList(limit, page);
    }

    public Observable<Activity> sendMessage(String _roomId, ChatMessageRequest request) {
        return chatRepo.sendChatMessage(_roomId, request);
    }

    /**
     * After each emitted history list, the room is marked read through a separate fire-and-forget
     * subscription. The returned stream neither waits for that call nor carries its result.
     */
    public Observable<List<Activity>> getRoomHistory(String _roomId, int limit) {
        return chatRepo
                .getRoomHistory(_roomId, limit)
                .doOnNext(activities -> {
                    makeMsgHasRead(_roomId).subscribe(new EmptyObserver<>());
                });
    }

    public Observable<List<Activity>> loadPreChatMessages(String _roomId, int limit, String maxCreated) {
        return chatRepo.loadPreviousChatLog(_roomId, limit, maxCreated);
    }

    public Observable<Void> makeMsgHasRead(String _roomId) {
        return chatRepo.markRoomRead(_roomId);
    }


    /**
     * Searches the users of the direct room for the requested id. It emits null when the room has
     * no user list or when no user matches. userId must not be null, because equals is called on
     * it.
     */
    public Observable<SimpleUser> getUserInfoById(String userId) {
        return getUserRoom(userId).map(room -> {
            List<SimpleUser> users = room.getUsers();
            if (users != null) {
                for (SimpleUser user : users) {
                    if (userId.equals(user.get_id())) {
                        return user;
                    }
                }
            }
            return null;
        });
    }

    /**
     * Emits null instead of failing when the repository yields a null room. getGroupInfoById
     * follows the same rule.
     */
    public Observable<Room.Project> getProjectInfoById(String projectId) {
        return getProjectRoom(projectId).map(room -> {
            if (room == null) {
                return null;
            }
            return room.getProject();
        });
    }

    public Observable<Room.Group> getGroupInfoById(String groupId) {
        return getGroupRoom(groupId).map(room -> {
            if (room == null) {
                return null;
            }
            return room.getGroup();
        });
    }

    public Observable<Room> getUserRoom(String userId) {
        return chatRepo.getUserRoom(userId);
    }

    public Observable<Room> getProjectRoom(String projectId) {
        return chatRepo.getProjectRoom(projectId);
    }

    public Observable<Room> getGroupRoom(String groupId) {
        return chatRepo.getGroupRoom(groupId);
    }

    public Observable<Void> setMute(String _roomId, boolean isMute) {
        return chatRepo.muteRoom(_roomId, isMute);
    }

    /**
     * Flattens the response list into single items and copies id, name, title, avatar URL and
     * email into a new Member for each. toList then gathers them again, so one list is emitted
     * only after the repository stream completes.
     */
    public Observable<List<Member>> getRecentChatMembers() {
        return memberRepo.getRecentChatMembers().flatMap(newDmsResponses -> Observable.from(newDmsResponses))
                .map(newDmsResponse -> {
                    Member member = new Member();
                    member.set_id(newDmsResponse.get_id());
                    member.setName(newDmsResponse.getName());
                    member.setTitle(newDmsResponse.getTitle());
                    member.setAvatarUrl(newDmsResponse.getAvatarUrl());
                    member.setEmail(newDmsResponse.getEmail());
                    return member;
                }).toList();
    }

    /**
     * zip pairs the three sources' emissions in order and emits a Triplet of all members, recent
     * members and deduplicated recommended members.
     */
    public Observable<Triplet<List<Member>, List<Member>, List<Member>>> getNewDMSChatMembers() {
        return Observable.zip(
                memberRepo.getAllMembers().map(members -> {
                    for (Member m : members) {
                        if (StringUtil.isBlank(m.get_id())) {
                            m.compatIdAndUserId();
                        }
                    }
                    return members;
                }),
                memberRepo.getRecentChatMembers().map(newDmsResponses -> {
                    List<Member> list = new ArrayList<>();
                    for (NewDmsResponse newDmsResponse : newDmsResponses) {
                        Member member = new Member();
                        member.set_id(newDmsResponse.get_id());
                        member.setName(newDmsResponse.getName());
                        member.setTitle(newDmsResponse.getTitle());
                        member.setAvatarUrl(newDmsResponse.getAvatarUrl());
                        member.setEmail(newDmsResponse.getEmail());
                        list.add(member);
                    }
                    return list;
                }),
                memberRepo.getRecommendedChatMembers().map(newDmsResponses -> {
                    List<Member> list = new ArrayList<>();
                    for (NewDmsResponse newDmsResponse : newDmsResponses) {
                        Member member = new Member();
                        member.set_id(newDmsResponse.get_id());
                        member.setName(newDmsResponse.getName());
                        member.setTitle(newDmsResponse.getTitle());
                        member.setAvatarUrl(newDmsResponse.getAvatarUrl());
                        member.setEmail(newDmsResponse.getEmail());
                        list.add(member);
                    }
                    return list;
                }),
                (allMembers, recentList, recommendedList) -> {
                    List<Member> repeatList = new ArrayList<>();
                    for (Member recommend : recommendedList) {
                        for (Member recent : recentList) {
                            if (recent.get_id().equals(recommend.get_id())) {
                                repeatList.add(recommend);
                            }
                        }
                    }
                    recommendedList.removeAll(repeatList);
                    return new Triplet<>(allMembers, recentList, recommendedList);
                });
    }

    /**
     * Sections are appended in this order: joined groups, starred projects, own projects, one
     * section per organization, then joined projects. Each row points to its section's header.
     */
    public Observable<List<GroupChatRoom>> getGroupChatListWithGroup() {
        return Observable.zip(orgRepo.getOrganizations()
                , projectRepo.getProjects()
                , memberRepo.getAllMyGroups(), (orgList, projects, groups) -> {
                    List<GroupChatRoom> observableRoomDataList = new ArrayList<>();

                    GroupChatRoom.Header myJoinGroupHeader = new GroupChatRoom.Header();
                    myJoinGroupHeader.setId(MY_JOIN_GROUP);
                    GroupChatRoom.Header starProjectHeader = new GroupChatRoom.Header();
                    starProjectHeader.setId(STAR_PROJECT);
                    GroupChatRoom.Header myCreatedProjectHeader = new GroupChatRoom.Header();
                    myCreatedProjectHeader.setId(MY_OWN_PROJECT);
                    GroupChatRoom.Header myJoinProjectHeader = new GroupChatRoom.Header();
                    myJoinProjectHeader.setId(MY_JOIN_PROJECT);

                    List<GroupChatRoom> starChatList = new ArrayList<>();
                    List<GroupChatRoom> myOwnChatList = new ArrayList<>();
                    List<GroupChatRoom> joinProjectChatList = new ArrayList<>();

                    // Each group becomes one row under the joined-group header. The section count
                    // is set once to the list size, and a null or empty list adds no rows.
                    if (groups != null && groups.size() > 0) {
                        myJoinGroupHeader.setSectionCount(groups.size());
                        for (Group group : groups) {
                            GroupChatRoom obj = new GroupChatRoom();
                            obj.setGroup(group);
                            obj.setHeader(myJoinGroupHeader);
                            observableRoomDataList.add(obj);
                        }
                    }


                    // All rows of a section share one header object. Incrementing its count once
                    // per project therefore leaves the section total visible from every row.
                    for (Iterator<Project> it = projects.iterator(); it.hasNext(); ) {
                        Project project = it.next();
                        if (project == null) continue;
                        // Starred projects are not removed from the list, so a starred project can
                        // also appear in the own, joined or organization sections.
                        if (project.isStar()) {
                            starProjectHeader.setSectionCount(starProjectHeader.getSectionCount() + 1);
                            GroupChatRoom obj = new GroupChatRoom();
                            obj.setHeader(starProjectHeader);
                            obj.setProject(project);
                            starChatList.add(obj);
                        }
                        //项目创建人, 不在组织里面的项目
                        if (project.get_organizationId() == null && RoleLogic.isOwner(project.get_roleId())) {
                            myCreatedProjectHeader.setSectionCount(myCreatedProjectHeader.getSectionCount() + 1);
                            GroupChatRoom obj = new GroupChatRoom();
                            obj.setHeader(myCreatedProjectHeader);
                            obj.setProject(project);
                            it.remove();
                            myOwnChatList.add(obj);
                        }
                        //不在组织里面且不是创建者的项目, 或者在组织里面且是组织访客的项目
                        else if ((project.get_organizationId() == null && !RoleLogic.isOwner(project.get_roleId()))
                                || (StringUtil.isNotEmpty(project.get_organizationId()) && RoleLogic.isVisitor(project.get_orgRoleId()))) {
                            myJoinProjectHeader.setSectionCount(myJoinProjectHeader.getSectionCount() + 1);
                            GroupChatRoom obj = new GroupChatRoom();
                            obj.setProject(project);
                            obj.setHeader(myJoinProjectHeader);
                            it.remove();
                            joinProjectChatList.add(obj);
                        }
                    }

                    observableRoomDataList.addAll(starChatList);
                    observableRoomDataList.addAll(myOwnChatList);

                    // A fresh header per organization takes that organization's id and name. Every
                    // remaining project with the same organization id becomes a row under it, and
                    // an organization with no such project adds no rows.
                    for (Organization org : orgList) {
                        GroupChatRoom.Header orgHeader = new GroupChatRoom.Header();
                        orgHeader.setId(org.get_id());
                        orgHeader.setName(org.getName());

                        for (Iterator<Project> it = projects.iterator(); it.hasNext(); ) {
                            Project project = it.next();


                            if (StringUtil.isNotEmpty(project.get_organizationId())) {
                                if (project.get_organizationId().equals(org.get_id())) {
                                    orgHeader.setSectionCount(orgHeader.getSectionCount() + 1);
                                    GroupChatRoom obj = new GroupChatRoom();
                                    obj.setHeader(orgHeader);
                                    obj.setProject(project);
                                    observableRoomDataList.add(obj);
                                }
                            }
                        }
                    }

                    // Joined projects come after all organization sections.
                    observableRoomDataList.addAll(joinProjectChatList);

                    return observableRoomDataList;
                });
    }

    /**
     * The header-id predicates match only the fixed section ids. An organization id never equals
     * one of them unless it is literally the same string.
     */
    public static boolean isStarProjectChat(String groupId) {
        return STAR_PROJECT.equals(groupId);
    }

    public static boolean isMyOwnProjectChat(String groupId) {
        return MY_OWN_PROJECT.equals(groupId);
    }

    public static boolean isMyJoinProjectChat(String groupId) {
        return MY_JOIN_PROJECT.equals(groupId);
    }

    public static boolean isMyJoinGroupChat(String groupId) {
        return MY_JOIN_GROUP.equals(groupId);
    }

    public Observable<Activity> recallMessage(String _roomId, String _activityId) {
        return chatRepo.recallMessage(_roomId, _activityId);
    }

    /**
     * Recall is allowed up to two minutes after creation, boundary included. For example, a
     * message created 90 s ago gives 90000 <= 120000, which is true, while one created 121 s ago
     * is false. A null date is false.
     */
    public boolean canRecall(Date created) {
        return created != null && System.currentTimeMillis() - created.getTime() <= MINUTE * 2;
    }

    /**
     * A message counts as recalled when its action maps to the recall type for a project, user or
     * group room. The activity itself must not be null.
     */
    public static boolean isRecalledMessage(Activity activity) {
        return Activity.ActionType.activity_room_direct_project_message_recall == Activity.ActionType.fromString(activity.getAction())
                || Activity.ActionType.activity_room_direct_user_message_recall == Activity.ActionType.fromString(activity.getAction())
                || Activity.ActionType.activity_room_direct_group_message_recall == Activity.ActionType.fromString(activity.getAction());
    }
}
