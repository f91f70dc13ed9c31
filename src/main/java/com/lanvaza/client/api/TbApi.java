package com.lanvaza.client.api;

import com.google.gson.JsonObject;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Collection;
import com.lanvaza.model.CrossNotify;
import com.lanvaza.model.CustomField;
import com.lanvaza.model.Emails;
import com.lanvaza.model.Entry;
import com.lanvaza.model.EntryCategory;
import com.lanvaza.model.Event;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Group;
import com.lanvaza.model.MeData;
import com.lanvaza.model.Member;
import com.lanvaza.model.MemberStatistics;
import com.lanvaza.model.Message;
import com.lanvaza.model.Notifications;
import com.lanvaza.model.ObjectLink;
import com.lanvaza.model.Organization;
import com.lanvaza.model.OrganizationLatestActivity;
import com.lanvaza.model.OrganizationSummary;
import com.lanvaza.model.Post;
import com.lanvaza.model.PowerUp;
import com.lanvaza.model.Preference;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.model.ProjectInviteLink;
import com.lanvaza.model.ProjectStatistics;
import com.lanvaza.model.ProjectTemplate;
import com.lanvaza.model.ProjectTemplatePreview;
import com.lanvaza.model.Role;
import com.lanvaza.model.Room;
import com.lanvaza.model.SearchModel;
import com.lanvaza.model.SimpleProject;
import com.lanvaza.model.Stage;
import com.lanvaza.model.Tag;
import com.lanvaza.model.Task;
import com.lanvaza.model.TaskList;
import com.lanvaza.model.Team;
import com.lanvaza.model.User;
import com.lanvaza.model.Work;
import com.lanvaza.model.request.AddProjectRequest;
import com.lanvaza.model.request.AddStageRequest;
import com.lanvaza.model.request.AddTagRequest;
import com.lanvaza.model.request.AddTaskListRequest;
import com.lanvaza.model.request.AddTemplateProjectReq;
import com.lanvaza.model.request.ArchiveRequest;
import com.lanvaza.model.request.BatchMoveTasksRequest;
import com.lanvaza.model.request.ChangeRoleIntRequest;
import com.lanvaza.model.request.ChangeRoleRequest;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.model.request.CollectionData;
import com.lanvaza.model.request.CommentActivityRequest;
import com.lanvaza.model.request.CreateEntryCategoryRequest;
import com.lanvaza.model.request.EditCommentRequest;
import com.lanvaza.model.request.EditStageRequest;
import com.lanvaza.model.request.EditTaskListRequest;
import com.lanvaza.model.request.EntryDate;
import com.lanvaza.model.request.EntryRequest;
import com.lanvaza.model.request.EventDateRequest;
import com.lanvaza.model.request.EventLocationRequest;
import com.lanvaza.model.request.EventNoteRequest;
import com.lanvaza.model.request.EventTitleRequest;
import com.lanvaza.model.request.InviteMemberRequest;
import com.lanvaza.model.request.InvolveFollowerRequest;
import com.lanvaza.model.request.JoinProjectRequest;
import com.lanvaza.model.request.LabPreferenceRequest;
import com.lanvaza.model.request.MarkMessageReadRequest;
import com.lanvaza.model.request.MoveStageRequest;
import com.lanvaza.model.request.MoveTaskGroupRequest;
import com.lanvaza.model.request.PinData;
import com.lanvaza.model.request.PostData;
import com.lanvaza.model.request.PostTitleRequest;
import com.lanvaza.model.request.ProjectEditRequest;
import com.lanvaza.model.request.ProjectPushStatusRequest;
import com.lanvaza.model.request.ProjectStar;
import com.lanvaza.model.request.ProjectTransferRequest;
import com.lanvaza.model.request.PushDevice;
import com.lanvaza.model.request.RecurrenceRequest;
import com.lanvaza.model.request.ReminderRequest;
import com.lanvaza.model.request.RepeatEventCommentRequest;
import com.lanvaza.model.request.RepeatEventLikeRequest;
import com.lanvaza.model.request.RoomMuteRequest;
import com.lanvaza.model.request.SetRecvModilePushRequest;
import com.lanvaza.model.request.ShareLinkReq;
import com.lanvaza.model.request.SnoozeRequest;
import com.lanvaza.model.request.SubscribeRequest;
import com.lanvaza.model.request.TaskData;
import com.lanvaza.model.request.TaskDueDate;
import com.lanvaza.model.request.TaskPosRequest;
import com.lanvaza.model.request.TaskReminderRequest;
import com.lanvaza.model.request.TaskStagePosRequest;
import com.lanvaza.model.request.TaskStartDate;
import com.lanvaza.model.request.UnPushData;
import com.lanvaza.model.request.UpdateContentRequest;
import com.lanvaza.model.request.UpdateCustomFieldValueRequest;
import com.lanvaza.model.request.UpdateExecutorRequest;
import com.lanvaza.model.request.UpdateIsDoneRequest;
import com.lanvaza.model.request.UpdateNoteRequest;
import com.lanvaza.model.request.UpdatePriorityOfTaskRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.request.UpdateWorkRequest;
import com.lanvaza.model.request.UserData;
import com.lanvaza.model.request.VisibleRequest;
import com.lanvaza.model.request.WorkData;
import com.lanvaza.model.request.WorkRenameRequest;
import com.lanvaza.model.response.ApplicationResponse;
import com.lanvaza.model.response.ArchiveData;
import com.lanvaza.model.response.BindMemberInfoResponse;
import com.lanvaza.model.response.DevicePushStateResponse;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.FavoritesResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.MeCount;
import com.lanvaza.model.response.MemberStatisticsResponse;
import com.lanvaza.model.response.NewDmsResponse;
import com.lanvaza.model.response.PrivilegeResponse;
import com.lanvaza.model.response.ProjectAccessResponse;
import com.lanvaza.model.response.ProjectPushStatusResponse;
import com.lanvaza.model.response.ProjectStatisticsResponse;
import com.lanvaza.model.response.RepeatCommentResponse;
import com.lanvaza.model.response.RepeatEventLikeResponse;
import com.lanvaza.model.response.ReportResponse;
import com.lanvaza.model.response.ShareLinkRes;
import com.lanvaza.model.response.SnoozeResponse;
import com.lanvaza.model.response.StatisticResponse;
import com.lanvaza.model.response.TaskReminderResponse;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.model.response.UpdateWorkResponse;
import com.lanvaza.model.response.WebOnlineResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * TB Server API Interface
 */
public interface TbApi {
    /**
     * Interface fields are implicitly public static final. These are therefore compile-time
     * constants, usable in annotation values or as the {type} segment of the share-link,
     * guest-member and object-link routes.
     */
    String PATH_EVENT = "events";
    /**
     * Matches the "posts" prefix the post routes below use. Changing it changes any URL built from
     * it.
     */
    String PATH_POST = "posts";
    /**
     * Matches the "tasks" prefix used throughout the task routes.
     */
    String PATH_TASK = "tasks";
    /**
     * Matches the "works" prefix used throughout the work routes.
     */
    String PATH_WORK = "works";

    /**
     * 获取用户信息
     *
     * @param id 用户ID
     * @return Observable<User>
     */
    @GET("users/{id}")
    Observable<User> getUserInfo(@Path("id") String id);

    /**
     * 更新用户信息
     *
     * @param userData User Object
     * @return Observable<User>
     */
    @PUT("users/me")
    Observable<User> updateUserInfo(@Body UserData userData);

    /**
     * 加载用户自己（加载自己全调用这个）
     *
     * @return Observable<User>
     */
    @GET("users/me")
    Observable<User> loadUser();

    /**
     * 加载用户通知
     *
     * @return Observable<User.Badge>
     */
    @GET("users/badge")
    Observable<User.Badge> getUserBadge();

    /**
     * 获取用户时间偏好
     *
     * @return Observable<Preference>
     */
    @GET("preferences")
    Observable<Preference> getPreference();

    /**
     * 设置所有项目订阅
     *
     * @param data data
     * @return Observable
     */
    @POST("projects/subscribe")
    Observable<Void> subscribeAllProjects(@Body SubscribeRequest data);

    /**
     * 取消设置的单一项目订阅
     *
     * @param id   项目id
     * @param consumerId consumerId
     * @return Observable
     */
    @DELETE("projects/{id}/subscribe")
    Observable<Void> unSubscribeProject(@Path("id") String id, @Query("consumerId") String consumerId);

    /**
     * 设置单一项目订阅
     *
     * @param id   项目id
     * @param data data
     * @return Observable
     */
    @POST("projects/{id}/subscribe")
    Observable<Void> subscribeProject(@Path("id") String id, @Body SubscribeRequest data);

    /**
     * 设置群组的订阅
     *
     * @param id   群组id
     * @param data data
     * @return Observable
     */
    @POST("groups/{id}/subscribe")
    Observable<Void> subscribeGroup(@Path("id") String id, @Body SubscribeRequest data);

    /**
     * 取消设置的群组订阅
     *
     * @param id   群组id
     * @param consumerId consumerId
     * @return Observable
     */
    @DELETE("groups/{id}/subscribe")
    Observable<Void> unSubscribeGroup(@Path("id") String id, @Query("consumerId") String consumerId);

    /**
     * 推送注册
     *
     * @param pushData pushData
     * @return Observable
     */
    @POST("devicetokens")
    Observable<Void> pushRegister(@Body PushDevice pushData);

    /**
     * 获取设备的推送状态
     *
     * @return Observable<List<DevicePushStateResponse>>
     */
    @GET("devicetokens")
    Observable<List<DevicePushStateResponse>> getDevicePushState();

    /**
     * 分离设备
     *
     * @param pushData pushData
     * @return Observable
     */
    @POST("logout")
    Observable<Void> pushUnRegister(@Body UnPushData pushData);

    /**
     * 获取动态列表汇总
     *
     * @param count 数量
     * @param page  页码
     * @return Observable<List<Post>>
     */
    @GET("posts")
    Observable<List<Post>> getPosts(@Query("count") int count,
                                    @Query("page") int page, @Query("_projectId") String ProjectID);

    /**
     * 获取一些Work
     *
     * @param id   父Id
     * @param page 页码
     * @return Observable<List<Work>>
     */
    @GET("works")
    Observable<List<Work>> getWorks(@Query("_parentId") String id,
                                    @Query("page") int page);

    /**
     * 删除某个work
     *
     * @param id ID
     * @return Observable
     */
    @DELETE("works/{id}")
    Observable<Work> deleteWork(@Path("id") String id);

    /**
     * 重命名某个work
     *
     * @param id                ID
     * @param workRenameRequest 新名称
     * @return Observable<Work>
     */
    @PUT("works/{id}")
    Observable<Work> renameWork(@Path("id") String id, @Body WorkRenameRequest workRenameRequest);

    /**
     * 上传work的新版本
     *
     * @param id                ID
     * @param updateWorkRequest 版本信息
     * @return Observable<UpdateWorkResponse>
     */
    @POST("works/{id}/versions")
    Observable<UpdateWorkResponse> updateWork(@Path("id") String id, @Body UpdateWorkRequest updateWorkRequest);

    /**
     * work的标签集合
     *
     * @param updateTagRequest request
     * @return Observable<UpdateTagResponse>
     */
    @PUT("works/{id}/tagIds")
    Observable<UpdateTagResponse> updateWorkTags(@Path("id") String id, @Body UpdateTagRequest updateTagRequest);

    /**
     * 我参与的works
     *
     * @param page 页码
     * @param size 数量
     * @return Observable
     */
    @GET("works/me/involve")
    Observable<List<Work>> getInvolvedWorks(@Query("page") int page, @Query("count") int size);

    /**
     * 我创建的works
     *
     * @param page 页码
     * @param size 数量
     * @return Observable
     */
    @GET("works/me/create")
    Observable<List<Work>> getCreatedWorks(@Query("page") int page, @Query("count") int size);

    /**
     * 获取实验室偏好设置
     *
     * @return JsonObject
     */
    @GET("preferences?fields=lab")
    Observable<JsonObject> getLabInfo();

    /**
     * 更新实验室偏好设置
     *
     * @param labPreferenceRequest labPreferenceRequest
     * @return Void
     */
    @PUT("preferences/lab")
    Observable<Void> updateLabInfo(@Body LabPreferenceRequest labPreferenceRequest);

    /**
     * 获取某条动态的详情
     *
     * @return Observable<Post>
     */
    @GET("posts/{id}")
    Observable<Post> getPostById(@Path("id") String id);

    /**
     * 标记动态为已阅读
     *
     * @param id 动态ID
     * @return Void
     */
    @PUT("posts/{id}/message")
    Observable<Void> markReadPost(@Path("id") String id);

    /**
     * 发表动态
     *
     * @param postData data
     * @return Observable<Post>
     */
    @POST("posts")
    Observable<Post> addPost(@Body PostData postData);

    /**
     * 修改动态
     *
     * @param id       Id
     * @param postData Object
     * @return Observable<Post>
     */
    @PUT("posts/{id}")
    Observable<Post> updatePost(@Path("id") String id, @Body PostData postData);

    /**
     * 修改动态的参与者
     *
     * @param id                    Id
     * @param involveFollowerRequest Object
     * @return Observable<Post>
     */
    @PUT("posts/{id}/involveMembers")
    Observable<Post> updatePostInvolvedMembers(@Path("id") String id, @Body InvolveFollowerRequest involveFollowerRequest);

    /**
     * 置顶动态
     *
     * @param id     Id
     * @param pinRequest data
     * @return Observable<Post>
     */
    @PUT("posts/{id}/pin")
    Observable<Post> setPostPin(@Path("id") String id, @Body PinData pinRequest);

    /**
     * 修改动态的Tag
     *
     * @param id             Id
     * @param updateTagRequest request
     * @return Observable<UpdateTagResponse>
     */
    @PUT("posts/{id}/tagIds")
    Observable<UpdateTagResponse> updatePostTags(@Path("id") String id, @Body UpdateTagRequest updateTagRequest);

    /**
     * 修改动态的可见性
     *
     * @param id             Id
     * @param visibleRequest request
     * @return Observable<Post>
     */
    @PUT("posts/{id}/visible")
    Observable<Post> updatePostVisible(@Path("id") String id, @Body VisibleRequest visibleRequest);

    /**
     * 删除动态
     *
     * @param id ID
     * @return Observable
     */
    @DELETE("posts/{id}")
    Observable<Post> deletePost(@Path("id") String id);

    /**
     * 分享动态
     *
     * @param id        Id
     * @param projectId Id
     * @return Observable<Post>
     */
    @FormUrlEncoded
    @PUT("posts/{id}/fork")
    Observable<Post> forkPost(@Field("_projectId") String projectId, @Path("id") String id);

    /**
     * 移动动态
     *
     * @param id        Id
     * @param projectId Id
     * @return Observable<Post>
     */
    @FormUrlEncoded
    @PUT("posts/{id}/move")
    Observable<Post> movePost(@Field("_projectId") String projectId, @Path("id") String id);


    /**
     * 设置动态的标题
     *
     * @param id           动态的ID
     * @param postTitleReq 标题的实体类
     * @return Observable<Post>
     */
    @PUT("posts/{id}")
    Observable<Post> setPostTitle(@Path("id") String id, @Body PostTitleRequest postTitleReq);

    /**
     * 获取动态点赞数据
     *
     * @param id Id
     * @return Observable<LikeData>
     */
    @GET("posts/{id}/like?all=1")
    Observable<LikeData> getPostLikeData(@Path("id") String id);

    /**
     * 动态点赞
     *
     * @param id Id
     * @return LikeData
     */
    @POST("posts/{id}/like")
    Observable<LikeData> likePost(@Path("id") String id);

    /**
     * 取消点赞
     *
     * @param id 取消动态的ID
     * @return LikeData
     */
    @DELETE("posts/{id}/like")
    Observable<LikeData> unLikePost(@Path("id") String id);

    /**
     * 取消收藏动态
     *
     * @param id 动态的ID
     * @return favoritedata
     */
    @DELETE("posts/{id}/favorite")
    Observable<FavoriteData> cancelFavoritePost(@Path("id") String id);

    /**
     * 收藏动态详情
     *
     * @param id 收藏动态的ID
     * @return favoritedata
     */
    @POST("posts/{id}/favorite")
    Observable<FavoriteData> favoritePost(@Path("id") String id);

    /**
     * 查询动态是否已收藏
     *
     * @param id 动态的ID
     * @return FavoritesModel
     */
    @GET("posts/{id}/favorite")
    Observable<FavoritesModel> verifyFavoritePost(@Path("id") String id);

    /**
     * 取消动态的归档
     *
     * @param id 动态的ID
     * @return ArchiveData
     */
    @DELETE("posts/{id}/archive")
    Observable<ArchiveData> cancelArchivePost(@Path("id") String id);

    /**
     * 归档动态
     *
     * @param id 动态的ID
     * @return ArchiveData
     */
    @POST("posts/{id}/archive")
    Observable<ArchiveData> archivePost(@Path("id") String id);

    /**
     * 获得动态的活动记录
     *
     * @param id Id
     * @return activitybean
     */
    @GET("posts/{id}/activities")
    Observable<List<Activity>> getPostActivities(@Path("id") String id, @Query("limit") int limit, @Query("maxDate") String maxDate);

    /**
     * 获得动态的活动记录
     *
     * @param id  Id
     * @param minDate loaded activity min date
     * @return activitybean
     */
    @GET("posts/{id}/activities")
    Observable<List<Activity>> getPostLaterActivities(@Path("id") String id, @Query("limit") int limit, @Query("minDate") String minDate);

    /**
     * 得到所有的project列表
     *
     * @return Observable<List<Project>>
     */
    @GET("projects")
    Observable<List<Project>> getProjects();

    /**
     * 得到项目信息
     *
     * @param id 项目的ID
     * @return Observable<Project>
     */
    @GET("projects/{id}")
    Observable<Project> getProjectById(@Path("id") String id);

    /**
     * 根据项目ID得到任务
     *
     * @param id 项目的ID
     * @return Observable<List < Task>>
     */
    @GET("projects/{id}/tasks?isDone=false&withTags=true&withTasklist=true&withExecutor=true")
    Observable<List<Task>> getUnfinishedTasks(@Path("id") String id, @Query("page") int page);

    /**
     * 我的收藏
     *
     * @param page 页码
     * @return Observable<FavoritesResponse>
     */
    @GET("favorites/me")
    Observable<FavoritesResponse> getMyFavorites(@Query("page") int page);

    /**
     * 移动端Activity
     *
     * @param page     页码
     * @param size     每页数量
     * @param language 语言
     * @return Observable<List<ProjectActivity>>
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeActivities(@Path("id") String id,
                                                               @Query("page") int page,
                                                               @Query("count") int size,
                                                               @Query("lang") String language);

    /**
     * Same path as getProjectHomeActivities, but this sends neither count nor lang; only page and
     * _teamId are added. A null teamId is dropped, leaving just page.
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivitiesByTeamId(@Path("id") String id,
                                                                             @Query("page") int page,
                                                                             @Query("_teamId") String teamId);

    /**
     * Filters project activities by _creatorId. A null creatorId is dropped from the query, which
     * leaves only page.
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivitiesByCreatorId(@Path("id") String id,
                                                                                @Query("page") int page,
                                                                                @Query("_creatorId") String creatorId);

    /**
     * Filters by activity type. As with the other filters, a null type is left out of the URL
     * rather than sent empty.
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivitiesByType(@Path("id") String id,
                                                                           @Query("page") int page,
                                                                           @Query("type") String type);

    /**
     * Combines team and creator filters. Either one may be null and is then omitted, so this can
     * act as either single-filter call.
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivitiesByTeamIdAndCreatorId(@Path("id") String id,
                                                                                         @Query("page") int page,
                                                                                         @Query("_teamId") String tid,
                                                                                         @Query("_creatorId") String crid);

    /**
     * Combines team and type filters. Null values are skipped one by one, not as a pair.
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivitiesByTeamIdAndType(@Path("id") String id,
                                                                                    @Query("page") int page,
                                                                                    @Query("_teamId") String tid,
                                                                                    @Query("type") String type);

    /**
     * Combines creator and type filters. page is a primitive int, so it is always sent; 0 goes out
     * as page=0.
     */
    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivitiesByCreatorIdAndType(@Path("id") String id,
                                                                                       @Query("page") int page,
                                                                                       @Query("_creatorId") String cid,
                                                                                       @Query("type") String type);

    @GET("projects/{id}/activities")
    Observable<List<ProjectActivity>> getProjectHomeFilterActivities(@Path("id") String id,
                                                                     @Query("page") int page,
                                                                     @Query("_teamId") String tid,
                                                                     @Query("_creatorId") String cid,
                                                                     @Query("type") String type);

    /**
     * 复制任务
     *
     * @param stageId 目标阶段ID
     * @return Observable<Task>
     */
    @FormUrlEncoded
    @PUT("tasks/{id}/fork")
    Observable<Task> forkTask(@Path("id") String taskID, @Field("_stageId") String stageId);

    /**
     * 移动任务
     *
     * @param stageId 目标阶段ID
     * @return Void
     */
    @FormUrlEncoded
    @PUT("tasks/{id}/move")
    Observable<Void> moveTask(@Path("id") String taskID, @Field("_stageId") String stageId);


    @FormUrlEncoded
    @PUT("events/{id}/move")
    Observable<Event> moveEvent(@Field("_projectId") String projectid, @Path("id") String id);

    @FormUrlEncoded
    @PUT("events/{id}/fork")
    Observable<Event> forkEvent(@Field("_projectId") String projectid, @Path("id") String id);
    
    /**
     * 创建一个项目
     *
     * @param addProjectRequest AddProjectRequest
     * @return Observable<Project>
     */
    @POST("projects")
    Observable<Project> addProject(@Body AddProjectRequest addProjectRequest);



    /**
     * 更新项目信息
     *
     * @param id         id
     * @param updateData updateData
     * @return Observable<Project>
     */
    @PUT("projects/{id}")
    Observable<Project> updateProject(@Path("id") String id, @Body ProjectEditRequest updateData);



    /**
     * 任务列表的拖动
     *
     * @param id      项目ID
     * @param request request
     * @return Void
     */
    @PUT("projects/{id}/tasklistIds")
    Observable<Void> moveTaskList(@Path("id") String id, @Body MoveTaskGroupRequest request);

    /**
     * 创建一个新的任务列表
     *
     * @param addTaskListRequest addTaskListRequest
     * @return Observable<TaskList>
     */
    @POST("tasklists")
    Observable<TaskList> addTaskList(@Body AddTaskListRequest addTaskListRequest);

    /**
     * 更新一个任务列表
     *
     * @param id                taskListId
     * @param editTaskListRequest request
     * @return Observable<TaskList>
     */
    @PUT("tasklists/{id}")
    Observable<TaskList> editTaskList(@Path("id") String id, @Body EditTaskListRequest editTaskListRequest);

    /**
     * 创建任务
     *
     * @param data data
     * @return Observable<Task>
     */
    @POST("tasks")
    Observable<Task> addTask(@Body TaskData data);

    /**
     * 更新任务
     *
     * @param data data
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updateTask(@Path("id") String id, @Body TaskData data);

    /**
     * 更新任务的截止时间
     *
     * @param id          Id
     * @param taskDueDate Object
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updateDueDateOfTask(@Path("id") String id, @Body TaskDueDate taskDueDate);

    /**
     * 更新任务的内容
     *
     * @param id              id
     * @param updateContentRequest 待修改的内容
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updateContentOfTask(@Path("id") String id, @Body UpdateContentRequest updateContentRequest);

    /**
     * 更新任务的开始时间
     *
     * @param id            id
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updateStartDateOfTask(@Path("id") String id, @Body TaskStartDate taskStartDate);

    /**
     * 设置任务的重复模式
     *
     * @param recurrenceRequest recurrenceRequest
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updateRecurrenceOfTask(@Path("id") String id, @Body RecurrenceRequest recurrenceRequest);

    /**
     * 更新任务提醒
     *
     * @param reminderReq reminderReq
     * @return Observable<TaskReminderResponse>
     */
    @PUT("tasks/{id}/reminder")
    Observable<TaskReminderResponse> setTaskReminder(@Path("id") String id, @Body TaskReminderRequest reminderReq);

    /**
     * 更新任务的位置
     *
     * @param id              Id
     * @param taskPosRequest Pos位置
     * @return Observable<Task>
     */
    @PUT("tasks/{id}/pos")
    Observable<Task> updateTaskPos(@Path("id") String id, @Body TaskPosRequest taskPosRequest);

    /**
     * 更新任务的相对位置
     *
     * @param id                     id
     * @param taskStagePosRequest Pos位置
     * @return Observable<Task>
     */
    @PUT("tasks/{id}/move")
    Observable<Task> updateTaskPos(@Path("id") String id, @Body TaskStagePosRequest taskStagePosRequest);

    /**
     * 重新指派任务
     *
     * @param id              id
     * @param updateExecutorRequest 执行者
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updateExecutorOfTask(@Path("id") String id, @Body UpdateExecutorRequest updateExecutorRequest);

    /**
     * 更新任务的优先级
     *
     * @param updatePriorityOfTaskRequest 优先级
     * @return Observable<Task>
     */
    @PUT("tasks/{id}")
    Observable<Task> updatePriorityOfTask(@Path("id") String id, @Body UpdatePriorityOfTaskRequest updatePriorityOfTaskRequest);

    /**
     * 任务的完成与未完成
     *
     * @param isDoneRequest isDoneRequest
     * @return Observable<Task>
     */
    @PUT("tasks/{id}/isDone")
    Observable<Task> updateIsDoneOfTask(@Path("id") String taskId, @Body UpdateIsDoneRequest isDoneRequest);

    /**
     * 更新任务的跟随者
     *
     * @param involveFollowerRequest involveFollowerRequest
     * @return Observable<Task>
     */
    @PUT("tasks/{id}/involveMembers")
    Observable<Task> updateInvolvedMembersOfTask(@Path("id") String taskId, @Body InvolveFollowerRequest involveFollowerRequest);

    /**
     * 更新任务备注
     *
     * @param updateNoteRequest note参数
     * @return Task
     */
    @PUT("tasks/{id}")
    Observable<Task> updateNoteOfTask(@Path("id") String taskId, @Body UpdateNoteRequest updateNoteRequest);

    /**
     * 更新任务可见性
     *
     * @param updateVisibleRequest request
     * @return Task
     */
    @PUT("tasks/{id}/visible")
    Observable<Task> updateVisibleOfTask(@Path("id") String taskId, @Body VisibleRequest updateVisibleRequest);
    /**
     * 更新便签可见性
     *
     * @param updateVisibleRequest request
     * @return Entry
     */
    @PUT("entries/{id}/visible")
    Observable<Entry> updateVisibleOfEntry(@Path("id") String taskId, @Body VisibleRequest updateVisibleRequest);

    /**
     * 更新便签的跟随者
     *
     * @param updateInvolveFollowerRequest request
     * @return Entry
     */
    @PUT("entries/{id}/involveMembers")
    Observable<Entry> updateInvolvedMembersOfEntry(@Path("id") String entryId, @Body InvolveFollowerRequest updateInvolveFollowerRequest);

    /**
     * 任务的标签集合
     *
     * @param updateTagRequest request
     * @return UpdateTagResponse
     */
    @PUT("tasks/{id}/tagIds")
    Observable<UpdateTagResponse> updateTaskTags(@Path("id") String taskId, @Body UpdateTagRequest updateTagRequest);


    /**
     * 更新任务的自定义字段值
     *
     * @param updateCustomFieldValueRequest request
     * @return Task
     */

    @PUT("tasks/{taskId}/customfields")
    Observable<Task> updateCustomFieldValue(@Path("taskId") String taskId, @Body UpdateCustomFieldValueRequest updateCustomFieldValueRequest);

    /**
     * 便签的标签集合
     *
     * @param updateTagRequest request
     * @return UpdateTagResponse
     */
    @PUT("entries/{id}/tagIds")
    Observable<UpdateTagResponse> updateEntryTags(@Path("id") String taskId, @Body UpdateTagRequest updateTagRequest);

    /**
     * 更新便签的日期
     *
     * @param entryDate request
     * @return Entry
     */
    @PUT("entries/{id}")
    Observable<Entry> updateEntryDate(@Path("id") String taskId, @Body EntryDate entryDate);

    /**
     * 更新便签
     *
     * @param entryRequest request
     * @return Entry
     */
    @PUT("entries/{id}")
    Observable<Entry> updateEntry(@Path("id") String taskId, @Body EntryRequest entryRequest);

    /**
     * 归档project
     *
     * @param id id
     * @return Observable<Project>
     */
    @PUT("projects/{id}")
    Observable<Project> archiveProject(@Path("id") String id, @Body ArchiveRequest archiveRequest);

    /**
     * 删除项目
     *
     * @param id id
     * @return Void
     */
    @DELETE("projects/{id}")
    Observable<Void> deleteProject(@Path("id") String id);

    /**
     * 得到任务
     *
     * @param id id
     * @return Observable<Task>
     */
    @GET("tasks/{id}")
    Observable<Task> getTaskById(@Path("id") String id);

    /**
     * 根据祖先任务ID获取任务
     *
     * @param parentid parentid
     * @return List<Task>
     */
    @GET("tasks")
    Observable<List<Task>> getTaskByAncestorId(@Query("_ancestorId") String parentid);

    /**
     * 得到任务的动态
     *
     * @param id Id
     * @return activitybean
     */
    @GET("tasks/{id}/activities")
    Observable<List<Activity>> getTaskActivities(@Path("id") String id, @Query("limit") int limit, @Query("maxDate") String maxDate);

    /**
     * 得到任务的动态
     *
     * @param id  Id
     * @param limit 数量
     * @param minDate loaded activity min date
     * @return activitybean
     */
    @GET("tasks/{id}/activities")
    Observable<List<Activity>> getTaskLaterActivities(@Path("id") String id, @Query("limit") int limit, @Query("minDate") String minDate);


    /**
     * 标记Work为已阅读
     *
     * @param id 标记Work的ID
     * @return Void
     */
    @PUT("works/{id}/message")
    Observable<Void> markReadWork(@Path("id") String id);

    /**
     * 发表Work的动态
     *
     * @param id       Id
     * @param commentActivityRequest Object
     * @return Observable<Activity>
     */
    @POST("works/{id}/activities")
    Observable<Activity> postWorkComment(@Path("id") String id, @Body CommentActivityRequest commentActivityRequest);

    /**
     * 发表任务的动态
     *
     * @param id       Id
     * @param commentActivityRequest Object
     * @return Observable<Activity>
     */
    @POST("tasks/{id}/activities")
    Observable<Activity> postTaskComment(@Path("id") String id, @Body CommentActivityRequest commentActivityRequest);

    /**
     * 发表动态(Post) 评论
     *
     * @param id       Id
     * @param commentActivityRequest Object
     * @return Observable<Activity>
     */
    @POST("posts/{id}/activities")
    Observable<Activity> postPostComment(@Path("id") String id, @Body CommentActivityRequest commentActivityRequest);

    /**
     * 取得所有的成员，方便邀请成员
     *
     * @return List<Member>
     */
    @GET("projects/members")
    Observable<List<Member>> getAllMembers();

    /**
     * 编辑评论
     *
     * @param id                 Id
     * @param editCommentRequest Str
     * @return Void
     */
    @PUT("activities/{id}")
    Observable<Void> editComment(@Path("id") String id, @Body EditCommentRequest editCommentRequest);

    /**
     * 删除评论
     *
     * @param id Id
     * @return Activity
     */
    @DELETE("activities/{id}")
    Observable<Activity> deleteComment(@Path("id") String id);

    /**
     * 得到所有的Tag
     *
     * @param id Id
     * @return Observable<List < Tag>>
     */
    @GET("tags")
    Observable<List<Tag>> getTags(@Query("_projectId") String id);

    /**
     * 得到所有的阶段列表
     *
     * @param id Id
     * @return Observable<List < Stage>>
     */
    @GET("stages")
    Observable<List<Stage>> getStages(@Query("_tasklistId") String id);

    /**
     * 得到所有的任务列表
     *
     * @param projectId Id
     * @return Observable<List < TaskList>>
     */
    @GET("tasklists")
    Observable<List<TaskList>> getTaskLists(@Query("_projectId") String projectId);

    /**
     * 添加tag
     *
     * @param tag tag
     * @return Observable<Tag>
     */
    @POST("tags")
    Observable<Tag> addTag(@Body AddTagRequest tag);

    /**
     * 根据标签编辑tag
     *
     * @param id  添加tag的ID
     * @param tag tag的ID
     * @return Observable<Tag>
     */
    @PUT("tags/{id}")
    Observable<Tag> updateTag(@Path("id") String id, @Body AddTagRequest tag);

    /**
     * 删除tag
     *
     * @param id tag的ID
     * @return Observable<Tag>
     */
    @DELETE("tags/{id}")
    Observable<Tag> deleteTag(@Path("id") String id);

    /**
     * 获取所有的成员
     *
     * @param id Id
     * @return Observable<List < Member>>
     */
    @GET("v2/projects/{id}/members")
    Observable<List<Member>> getMembersInProject(@Path("id") String id);

    /**
     * 获取推荐邀请的成员
     *
     * @param id 项目ID
     * @return Observable<List < Member>>
     */
    @GET("projects/{id}/recommendMembers")
    Observable<List<Member>> getRecommendMembers(@Path("id") String id);

    /**
     * 获取当前project的成员(受邀成员与已删除成员都包括)
     *
     * @param id Id
     * @return Observable<List < Member>>
     */
    @GET("v2/projects/{id}/members?all=true")
    Observable<List<Member>> getProjectMemberWithSuspend(@Path("id") String id);

    /**
     * 获取项目成员
     *
     * @param id Id
     * @return Observable<List < Member>>
     */
    @GET("v2/projects/{id}/members?all=true")
    Observable<List<Member>> getMemberInfo(@Path("id") String id, @Query("_userId") String userId);

    /**
     * 获取组织成员(受邀成员与已删除成员都包括)
     *
     * @param orgId Id
     * @return Observable<List < Member>>
     */
    @GET("v2/organizations/{orgId}/members?all=true")
    Observable<List<Member>> getOrgMemberWithUserId(@Path("orgId") String orgId, @Query("_userId") String userId);

    /**
     * 获取组织成员
     *
     * @param id Id
     * @return Observable<List < Member>>
     */
    @GET("v2/organizations/{id}/members")
    Observable<List<Member>> getMembersInOrg(@Path("id") String id);

    /**
     * 创建日程
     *
     * @param data 日程
     * @return Observable
     */
    @POST("events")
    Observable<Event> addEvent(@Body Event data);

    /**
     * 更新日程
     *
     * @param data 更新日程
     * @return Observable
     */
    @PUT("events/{id}")
    Observable<Event> updateEvent(@Path("id") String id, @Body Event data);

    /**
     * 获取日程详情
     *
     * @param id Id
     * @return Observable<Event>
     */
    @GET("events/{id}")
    Observable<Event> getEventById(@Path("id") String id);

    /**
     * 得到日程的动态
     *
     * @param id Id
     * @return Observable<List < Activity>>
     */
    @GET("events/{id}/activities")
    Observable<List<Activity>> getEventActivities(@Path("id") String id, @Query("limit") int limit, @Query("maxDate") String maxDate);

    /**
     * 得到日程的动态
     *
     * @param id  Id
     * @param minDate loaded activity min date
     * @return Observable<List < Activity>>
     */
    @GET("events/{id}/activities")
    Observable<List<Activity>> getEventLaterActivities(@Path("id") String id, @Query("limit") int limit, @Query("minDate") String minDate);

    /**
     * 得到日程的点赞
     *
     * @param id Id
     * @return LikeData
     */
    @GET("events/{id}/like?all=1")
    Observable<LikeData> getEventLikeData(@Path("id") String id);

    /**
     * 点赞日程
     *
     * @param id Id
     * @return LikeData
     */
    @POST("events/{id}/like?all=1")
    Observable<LikeData> likeEvent(@Path("id") String id);

    /**
     * 取消日程的点赞
     *
     * @param id Id
     * @return LikeData
     */
    @DELETE("events/{id}/like?all=1")
    Observable<LikeData> unLikeEvent(@Path("id") String id);

    /**
     * 收藏日程
     *
     * @param id Id
     * @return FavoriteData
     */
    @POST("events/{id}/favorite")
    Observable<FavoriteData> favoriteEvent(@Path("id") String id);

    /**
     * 取消收藏日程
     *
     * @param id Id
     * @return FavoriteData
     */
    @DELETE("events/{id}/favorite")
    Observable<FavoriteData> cancelFavoriteEvent(@Path("id") String id);

    /**
     * 查询日程是否已收藏
     *
     * @param id Id
     * @return FavoritesModel
     */
    @GET("events/{id}/favorite")
    Observable<FavoritesModel> verifyFavoriteEvent(@Path("id") String id);

    /**
     * 发表重复日程的评论
     * @param id id
     * @return RepeatCommentResponse
     */
    @POST("events/{id}/comments_repeat_event")
    Observable<RepeatCommentResponse> postRepeatEventComment(@Path("id") String id, @Body RepeatEventCommentRequest repeatEventCommentRequest);

    /**
     * 点赞重复日程
     * @param id id
     * @return RepeatEventLikeResponse
     */
    @POST("events/{id}/like_repeat_event")
    Observable<RepeatEventLikeResponse> setRepeatEventLike(@Path("id") String id, @Body RepeatEventLikeRequest repeatEventLikeRequest);

    /**
     * 发表便签评论
     *
     * @param id Id
     * @return Observable<Activity>
     */
    @POST("entries/{id}/activities")
    Observable<Activity> postEntryComment(@Path("id") String id, @Body CommentActivityRequest commentActivityRequest);

    /**
     * 发表日程评论
     *
     * @param id Id
     * @return Observable<Activity>
     */
    @POST("events/{id}/activities")
    Observable<Activity> postEventComment(@Path("id") String id, @Body CommentActivityRequest commentActivityRequest);

    /**
     * 更新日程的名字
     *
     * @param id              Id
     * @param eventTitleRequest 更新日程的名字的请求体
     * @return Observable<Event>
     */
    @PUT("events/{id}")
    Observable<Event> setEventTitle(@Path("id") String id, @Body EventTitleRequest eventTitleRequest);

    /**
     * 更新日程的开始时间与结束时间
     *
     * @param id              Id
     * @param eventDateRequest 更新时间的请求体
     * @return Observable<Event>
     */
    @PUT("events/{id}")
    Observable<Event> setEventStartAndEndDate(@Path("id") String id, @Body EventDateRequest eventDateRequest);

    /**
     * 更新日程的地点
     *
     * @param id              Id
     * @param eventLocationRequest 更新地点的请求体
     * @return Observable<Event>
     */
    @PUT("events/{id}")
    Observable<Event> setEventLocation(@Path("id") String id, @Body EventLocationRequest eventLocationRequest);

    /**
     * 更新日程的备注
     *
     * @param id              Id
     * @param eventNoteRequest 更新备注的请求体
     * @return Observable<Event>
     */
    @PUT("events/{id}")
    Observable<Event> setEventNote(@Path("id") String id, @Body EventNoteRequest eventNoteRequest);

    /**
     * 更新日程的提醒
     *
     * @param id              Id
     * @param reminderRequest 更新提醒的请求体
     * @return Observable<Event>
     */
    @PUT("events/{id}")
    Observable<Event> setEventReminder(@Path("id") String id, @Body ReminderRequest reminderRequest);

    /**
     * 更新日程的重复
     *
     * @param id              Id
     * @param recurrenceRequest 更新重复的请求体
     * @return Observable<Event>
     */
    @PUT("events/{id}")
    Observable<Event> setEventRepeat(@Path("id") String id, @Body RecurrenceRequest recurrenceRequest);

    /**
     * 更新日程的可见性
     *
     * @param id             Id
     * @param visibleRequest 更新可见性的请求类
     * @return Observable<Event>
     */
    @PUT("events/{id}/visible")
    Observable<Event> setEventVisible(@Path("id") String id, @Body VisibleRequest visibleRequest);

    /**
     * 日程的标签集合
     *
     * @param updateTagRequest request
     * @return Observable<UpdateTagResponse>
     */
    @PUT("events/{id}/tagIds")
    Observable<UpdateTagResponse> updateEventTags(@Path("id") String taskId, @Body UpdateTagRequest updateTagRequest);

    /**
     * 更新日程的跟随者
     *
     * @param atEventReq request
     * @return Observable<Event>
     */
    @PUT("events/{id}/involveMembers")
    Observable<Event> setEventInvolver(@Path("id") String id, @Body InvolveFollowerRequest atEventReq);

    /**
     * 标记子任务转为父任务
     *
     * @param id id
     * @return Observable<Void>
     */
    @PUT("subtasks/{id}/transform")
    Observable<Void> convertSubTask(@Path("id") String id);

    /**
     * 删除日程
     *
     * @param id eventid
     * @return Observable<Event>
     */
    @DELETE("events/{id}")
    Observable<Event> deleteEvent(@Path("id") String id);

    /**
     * 获取日程列表
     *
     * @param id Id
     * @return Observable<List < Event>>
     */
    @GET("events")
    Observable<List<Event>> getEventsByProjectId(@Query("_projectId") String id, @Query("today") String today);

    /**
     * 获取所有日程
     *
     * @param endDate 结束时间
     * @return Observable<List < Event>>
     */
    @GET("events/me")
    Observable<List<Event>> getMyEvents(@Query("endDate") String endDate);

    /**
     * 获取日程
     *
     * @return Observable<List < Event>>
     */
    @GET("events/me")
    Observable<List<Event>> getEventByData(@Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 获取项目下的某天日程
     *
     * @param id Id
     * @return Observable<List < Event>>
     */
    @GET("projects/{id}/events")
    Observable<List<Event>> getEventByProjectId(@Path("id") String id, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 获取项目下今天的日程
     *
     * @return Observable<List < Event>>
     */
    @GET("projects/{id}/events")
    Observable<List<Event>> getTodayEvents(@Path("id") String id, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 获取组织下的群组
     *
     * @return Observable<List<Group>>
     */
    @GET("organizations/{id}/groups")
    Observable<List<Group>> getGroupsInOrganization(@Path("id") String organizationId);

    /**
     * 添加成员(邀请)
     *
     * @param id                      Id
     * @param inviteMemberRequest Members
     * @return Observable<List < Member>>
     */
    @POST("v2/projects/{id}/members")
    Observable<List<Member>> addMembersToProject(@Path("id") String id, @Body InviteMemberRequest inviteMemberRequest);

    /**
     * 删除成员
     *
     * @param id       项目ID
     * @param memberId 用户ID
     * @return Observable<Void>
     */
    @DELETE("projects/{projectId}/members/{memberId}")
    Observable<Void> deleteMemberFromProject(@Path("projectId") String id, @Path("memberId") String memberId);

    /**
     * 添加阶段
     *
     * @param addStageRequest 增加请求体
     * @return ADD结果
     */
    @POST("stages")
    Observable<Stage> addStage(@Body AddStageRequest addStageRequest);

    /**
     * 编辑阶段
     *
     * @param id              阶段ID
     * @param addStageRequest 编辑请求体
     * @return UPDATE结果
     */
    @PUT("stages/{id}")
    Observable<Stage> editStage(@Path("id") String id, @Body EditStageRequest addStageRequest);

    /**
     * 删除阶段
     *
     * @param id 阶段ID
     * @return Void
     */
    @DELETE("stages/{id}")
    Observable<Void> deleteStage(@Path("id") String id);

    /**
     * 批量移动阶段下的任务
     *
     * @param id      阶段ID
     * @param request request
     * @return Void
     */
    @PUT("stages/{id}/tasks/move")
    Observable<Void> batchMoveTasks(@Path("id") String id, @Body BatchMoveTasksRequest request);

    /**
     * 列表删除
     *
     * @param id ITASKID
     * @return TaskList Object
     */
    @DELETE("tasklists/{id}")
    Observable<TaskList> deleteTaskList(@Path("id") String id);

    /**
     * 移动阶段
     *
     * @param id 任务列表ID
     * @param ds DATA
     * @return VOID
     */
    @PUT("tasklists/{id}/stageIds")
    Observable<Void> moveStage(@Path("id") String id, @Body MoveStageRequest ds);

    /**
     * 加入项目
     *
     * @param signCode           加入项目的钥匙
     * @param joinProjectRequest JoinProjectRequest
     * @return Project
     */
    @POST("projects/joinByCode/{signCode}")
    Observable<Project> joinProject(@Path("signCode") String signCode, @Body JoinProjectRequest joinProjectRequest);

    /**
     * 加入项目
     *
     * @param projectId 项目的ID
     * @param signId    加入项目的钥匙
     * @param joinProjectRequest JoinProjectRequest
     * @return Void
     */
    @POST("projects/{projectId}/joinByCode/{signCode}/")
    Observable<Void> joinProject(@Path("projectId") String projectId,
                                 @Path("signCode") String signId,
                                 @Body JoinProjectRequest joinProjectRequest);

    /**
     * 获取项目的邀请链接
     *
     * @param id 项目ID
     * @return ProjectInviteLink
     */
    @GET("projects/{id}/invitelink")
    Observable<ProjectInviteLink> getProjectInviteLink(@Path("id") String id);

    /**
     * 获得全部的阶段任务(已完成任务)
     *
     * @param stageId stageId
     */
    @GET("tasks?isDone=true")
    Observable<List<Task>> getDoneTasksByStage(@Query("_stageId") String stageId,@Query("count") int count,@Query("page") int page);

    /**
     * 获得全部的阶段任务(未完成任务)
     *
     * @param stageId stageId
     */
    @GET("tasks?isDone=false")
    Observable<List<Task>> getUnDoneTasksByStage(@Query("_stageId") String stageId);

    /**
     * 项目任务按照完成状态分组
     *
     * @param projectId  项目ID
     * @param dueDateBefore 截止时间上限
     * @return TaskList 结果
     */
    @GET("projects/{id}/tasks?isDone=false&withTags=true&withTasklist=true")
    Observable<List<Task>> getTodayTasks(@Path("id") String projectId, @Query("dueDate__lt") String dueDateBefore);

    /**
     * 项目任务按照完成状态分组(带执行者)
     *
     * @param projectId 项目ID
     * @param dueDate   截止时间上限
     * @return Task 结果
     */
    @GET("projects/{id}/tasks?isDone=false&withTasklist=true&withTags=true&withExecutor=true")
    Observable<List<Task>> getTodayTasksWithProjectId(@Path("id") String projectId, @Query("dueDate__lt") String dueDate);

    /**
     * 项目任务按照完成状态分组
     *
     * @param id 项目ID
     * @param page 页码
     * @return Task 结果
     */
    @GET("projects/{id}/tasks?isDone=true&withTags=true&withTasklist=true&withExecutor=true")
    Observable<List<Task>> getFinishedTasks(@Path("id") String id, @Query("page") int page);

    /**
     * 获取组织下的项目
     *
     * @param id       id
     * @return List<Project>
     */
    @GET("organizations/{id}/projects?")
    Observable<List<Project>> getProjectsInOrg(@Path("id") String id);

    /**
     * 获取项目下的群组
     *
     * @param id       id
     * @return List<Group>
     */
    @GET("projects/{id}/groups")
    Observable<List<Group>> getGroupsByProjectId(@Path("id") String id);

    /**
     * 获取组织下的全部项目(简要信息)
     *
     * @param id       id
     * @return List<SimpleProject>
     */
    @GET("organizations/{id}/projects?all=1")
    Observable<List<SimpleProject>> getSimpleProjectsInOrg(@Path("id") String id);

    /**
     * 获取组织下归档的project
     *
     * @param id id
     * @return List<Project>
     */
    @GET("organizations/{id}/projects?isArchived=true")
    Observable<List<Project>> getArchivedProjectsInOrg(@Path("id") String id);

    /**
     * 获取Work的详细资料
     *
     * @return Work
     */
    @GET("works/{id}")
    Observable<Work> getWorkById(@Path("id") String id);

    /**
     * 复制Work到指定目录
     *
     * @param parentId 目标父级ID
     * @return Work
     */
    @PUT("works/{id}/fork")
    @FormUrlEncoded
    Observable<Work> forkWork(@Path("id") String id, @Field("_parentId") String parentId);

    /**
     * 移动Work到指定目录
     *
     * @param parentId 目标父级ID
     * @return Work
     */
    @PUT("works/{id}/move")
    @FormUrlEncoded
    Observable<Work> moveWork(@Path("id") String id, @Field("_parentId") String parentId);

    /**
     * 创建work
     *
     * @param workData id
     * @return List<Work>
     */
    @POST("works")
    Observable<List<Work>> postWorks(@Body WorkData workData);

    /**
     * 归档某个work
     *
     * @param id ID
     * @return Observable
     */
    @POST("works/{id}/archive")
    Observable<Work> archiveWork(@Path("id") String id);

    /**
     * 恢复归档的work
     *
     * @param id ID
     * @return Observable
     */
    @DELETE("works/{id}/archive")
    Observable<Work> unArchiveWork(@Path("id") String id);

    /**
     * 获取work的点赞数据
     *
     * @return LikeData
     */
    @GET("works/{id}/like?all=1")
    Observable<LikeData> getWorkLikeData(@Path("id") String workId);

    /**
     * 取消点赞
     *
     * @param id 取消动态的ID
     * @return LikeData
     */
    @DELETE("works/{id}/like?all=1")
    Observable<LikeData> unLikeWork(@Path("id") String id);

    /**
     * 点赞与提醒
     *
     * @param workId 点赞的ID
     * @return LikeData
     */
    @POST("works/{id}/like?all=1")
    Observable<LikeData> likeWork(@Path("id") String workId);

    /**
     * 收藏work
     *
     * @param id work的ID
     * @return FavoriteData
     */
    @POST("works/{id}/favorite")
    Observable<FavoriteData> favoriteWork(@Path("id") String id);

    /**
     * 取消收藏work
     *
     * @param id work的ID
     * @return FavoriteData
     */
    @DELETE("works/{id}/favorite")
    Observable<FavoriteData> cancelFavoriteWork(@Path("id") String id);

    /**
     * 查询work是否已收藏
     *
     * @param id work的ID
     * @return FavoritesModel
     */
    @GET("works/{id}/favorite")
    Observable<FavoritesModel> verifyFavoriteWork(@Path("id") String id);


    /**
     * 获取任务的点赞数据
     *
     * @return LikeData
     */
    @GET("tasks/{id}/like?all=1")
    Observable<LikeData> getTaskLikeData(@Path("id") String taskId);

    /**
     * 取消点赞
     *
     * @param id 取消任务的ID
     * @return LikeData
     */
    @DELETE("tasks/{id}/like?all=1")
    Observable<LikeData> unLikeTask(@Path("id") String id);

    /**
     * 点赞与提醒
     *
     * @param taskId 点赞的ID
     * @return LikeData
     */
    @POST("tasks/{id}/like?all=1")
    Observable<LikeData> likeTask(@Path("id") String taskId);

    /**
     * 取消收藏任务
     *
     * @param id 任务的ID
     * @return favoritedata
     */
    @DELETE("tasks/{id}/favorite")
    Observable<FavoriteData> cancelFavoriteTask(@Path("id") String id);

    /**
     * 收藏任务详情
     *
     * @param id 收藏任务的ID
     * @return favoritedata
     */
    @POST("tasks/{id}/favorite")
    Observable<FavoriteData> favoriteTask(@Path("id") String id);

    /**
     * 查询任务是否已收藏
     *
     * @param id 任务的ID
     * @return FavoritesModel
     */
    @GET("tasks/{id}/favorite")
    Observable<FavoritesModel> verifyFavoriteTask(@Path("id") String id);

    /**
     * 归档任务
     *
     * @param id Id
     * @return Observable<Task>
     */
    @POST("tasks/{id}/archive")
    Observable<Task> archiveTask(@Path("id") String id);

    /**
     * 恢复归档任务
     *
     * @param id Id
     * @return Observable<Task>
     */
    @DELETE("tasks/{id}/archive")
    Observable<Task> unArchiveTask(@Path("id") String id);

    /**
     * 得到任务
     *
     * @param id task_id
     * @return Observable<Task>
     */
    @GET("projects/{id}/tasks?isDone=false&withTags=true&withTasklist=true&_executorId=")
    Observable<List<Task>> getUnAssignedTasks(@Path("id") String id);

    /**
     * 直接获得 我的任务
     *
     * @return Observable<Task>
     */
    @GET("tasks/me")
    Observable<List<Task>> getMyTasks();

    /**
     * 删除任务
     *
     * @param id Id
     * @return Observable<Task>
     */
    @DELETE("tasks/{id}")
    Observable<Task> deleteTask(@Path("id") String id);

    /**
     * 获取组织成员的未完成任务
     *
     * @param id Id
     * @return Observable<Task>
     */
    @GET("members/{memberId}/undonetasks")
    Observable<List<Task>> getOrganizationUndoneTasks(@Path("memberId") String id);

    /**
     * 获取组织成员的日程
     *
     * @param id Id
     * @return Observable<List<Event>>
     */
    @GET("members/{memberId}/events")
    Observable<List<Event>> getOrganizationEventsWithMemberId(@Path("memberId") String id, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 获取组织列表
     *
     * @return Observable<List<Organization>>
     */
    @GET("organizations?withCounts=true")
    Observable<List<Organization>> getOrganizations();


    /**
     * 获取组织的统计信息
     *
     * @param id Id
     * @return Observable<OrganizationSummary>
     */
    @GET("organizations/{orgId}/summary?subscribedProjects=true&activenessCounts=true")
    Observable<OrganizationSummary> getOrganizationSummary(@Path("orgId") String id);

    /**
     * 根据邮箱查询用户
     *
     * @param email email
     * @return Observable
     */
    @GET("users")
    Observable<List<Member>> getMemberByEmail(@Query("email") String email);

    /**
     * 根据手机号查询用户
     *
     * @param phone phone
     * @return Observable
     */
    @GET("users")
    Observable<List<Member>> getMemberByPhone(@Query("phone") String phone);

    /**
     * 根据手机号与用户名查询用户
     *
     * @param phone  phone
     * @param userName userName
     * @return Observable
     */
    @GET("users")
    Observable<List<Member>> getMemberByPhoneWithAlias(@Query("phone") String phone, @Query("username") String userName);

    /**
     * 获得文件夹
     *
     * @return List<Collection>
     */
    @GET("collections?all=true")
    Observable<List<Collection>> getCollections(@Query("_parentId") String projectId);

    /**
     * 创建collection
     *
     * @return Collection
     */
    @POST("collections")
    Observable<Collection> addCollection(@Body CollectionData collectionData);

    /**
     * 更新collection
     *
     * @return Collection
     */
    @PUT("collections/{id}")
    Observable<Collection> updateCollection(@Path("id") String collectionId, @Body CollectionData collectionData);

    /**
     * 获得单个collection
     *
     * @return Collection
     */
    @GET("collections/{id}")
    Observable<Collection> getCollectionById(@Path("id") String collectionId);


    /**
     * 删除collection
     *
     * @return Collection
     */
    @DELETE("collections/{id}")
    Observable<Collection> deleteCollection(@Path("id") String collectionId);


    /**
     * 获取所有的默认角色
     *
     * @return roles result
     */
    @GET("roles")
    Observable<List<Role>> getDefaultRoles();

    /**
     * 获取当前组织的自定义角色
     *
     * @return roles result
     */
    @GET("organizations/{orgId}/roles")
    Observable<List<Role>> getOrgCustomRoles(@Path("orgId") String orgId);

    /**
     * 获取当前组织角色详细信息
     *
     * @return roles result
     */
    @GET("roles/{roleId}")
    Observable<Role> getRoleById(@Path("roleId") String roleId);

    /**
     * 更改成员角色
     *
     * @return Member result
     */
    @PUT("members/{id}/_roleId")
    Observable<Member> changeRoleWithId(@Path("id") String id, @Body ChangeRoleRequest changeRoleRequest);

    /**
     * 更改成员角色
     *
     * @return Member result
     */
    @PUT("members/{id}/_roleId")
    Observable<Member> changeRoleWithId(@Path("id") String id, @Body ChangeRoleIntRequest changeRoleRequest);


    /**
     * 得到支持的应用列表
     *
     * @return 应用的List
     */
    @GET("applications")
    Observable<List<PowerUp>> getSupportApplications();


    /**
     * 得到项目中应用的状态
     *
     * @param projectId 项目的ID
     * @return 应用的状态
     */
    @GET("projects/{id}/applications")
    Observable<ApplicationResponse> getApplicationsState(@Path("id") String projectId);


    /**
     * 获得组织成员最近一周的活跃度
     *
     * @param orgid     orgid
     * @param startDate startDate
     * @return 成功的结果
     */
    @GET("organizations/{orgId}/activeness/{userId}/weekly?limit=5")
    Observable<List<OrganizationLatestActivity>>
    getOrgLatestActivitiveness(@Path("orgId") String orgid,
                               @Path("userId") String userId,
                               @Query("startDate") String startDate);

    /**
     * 获得全部的属性列表
     *
     * @param id project id
     * @return 成功的结果
     */
    @GET("customfields")
    Observable<List<CustomField>> getCustomFields(@Query("_projectId") String id);

    /**
     * 创建便签分类
     *
     * @return EntryCategory
     */
    @POST("entrycategories")
    Observable<EntryCategory> createEntryCategory(@Body CreateEntryCategoryRequest createEntryCategoryRequest);

    /**
     * 获得全部便签分类
     *
     * @param projectId projectId
     */
    @GET("entrycategories")
    Observable<List<EntryCategory>> getAllEntryCategory(@Query("_projectId") String projectId);

    /**
     * 获取便签分类
     *
     * @param id id
     */
    @GET("entrycategories/{id}")
    Observable<EntryCategory> getEntryCategory(@Path("id") String id, @Query("_projectId") String projectId);

    /**
     * 归档便签
     */
    @POST("entries/{id}/archive")
    Observable<Entry> archiveEntry(@Path("id") String id);

    /**
     * 恢复归档的便签
     */
    @DELETE("entries/{id}/archive")
    Observable<Entry> unArchiveEntry(@Path("id") String id);

    /**
     * 归档日程
     */
    @POST("events/{id}/archive")
    Observable<Event> archiveEvent(@Path("id") String id);

    /**
     * 恢复归档的日程
     */
    @DELETE("events/{id}/archive")
    Observable<Event> unArchiveEvent(@Path("id") String id);

    /**
     * 获取便签的详情
     */
    @GET("entries/{id}")
    Observable<Entry> getEntry(@Path("id") String id);

    /**
     * 根据ID获取便签
     */
    @GET("entries/{id}")
    Observable<Entry> getEntryById(@Path("id") String id);

    /**
     * 删除便签
     */
    @DELETE("entries/{id}")
    Observable<Entry> deleteEntry(@Path("id") String id);

    /**
     * 得到便签的点赞
     *
     * @param entryId id
     * @return likebean
     */
    @GET("entries/{id}/like?all=1")
    Observable<LikeData> getEntriesLikeData(@Path("id") String entryId);

    /**
     * 点赞便签
     *
     * @param entryId id
     * @return likebean
     */
    @POST("entries/{id}/like?all=1")
    Observable<LikeData> likeEntry(@Path("id") String entryId);

    /**
     * 取消便签的点赞
     *
     * @param entryId entryId
     * @return LikeData
     */
    @DELETE("entries/{id}/like?all=1")
    Observable<LikeData> unLikeEntry(@Path("id") String entryId);

    /**
     * 收藏便签
     *
     * @return FavoriteData
     */
    @POST("entries/{id}/favorite")
    Observable<FavoriteData> favoriteEntry(@Path("id") String entryId);

    /**
     * 取消收藏便签
     *
     * @return FavoriteData
     */
    @DELETE("entries/{id}/favorite")
    Observable<FavoriteData> cancelFavoriteEntry(@Path("id") String entryId);

    /**
     * 查询便签是否已收藏
     *
     * @return FavoritesModel
     */
    @GET("entries/{id}/favorite")
    Observable<FavoritesModel> verifyFavoriteEntry(@Path("id") String entryId);

    /**
     * 标记便签动态为已阅读
     *
     * @return Void
     */
    @PUT("entries/{id}/message")
    Observable<Void> markReadEntry(@Path("id") String entryId);

    /**
     * 获取便签的动态
     *
     * @param entryId 便签的ID
     * @return Activities
     */
    @GET("entries/{id}/activities")
    Observable<List<Activity>> getEntryActivities(@Path("id") String entryId, @Query("limit") int limit, @Query("maxDate") String maxDate);

    /**
     * 获取便签的动态
     *
     * @param entryId id
     * @param minDate loaded activity min date
     * @return Activities
     */
    @GET("entries/{id}/activities")
    Observable<List<Activity>> getEntryLaterActivities(@Path("id") String entryId, @Query("limit") int limit, @Query("minDate") String minDate);

    /**
     * 更新通知偏好
     *
     * @return Preference
     */
    @PUT("preferences/notifications")
    Observable<Preference> putNotificationsPreference(@Body Notifications notifications);

    /**
     * 更新偏好
     *
     * @return Preference
     */
    @Deprecated
    @PUT("preferences/{id}")
    Observable<Preference> putPreference(@Path("id") String id, @Body Preference request);

    /**
     * 更新邮件偏好
     *
     * @return Preference
     */
    @PUT("preferences/emails")
    Observable<Preference> putEmailsPreference(@Body Emails request);

    /**
     * 设置Work的可见性
     *
     * @param id Id
     */
    @PUT("works/{id}/visible")
    Observable<Work> setWorkVisible(@Path("id") String id, @Body VisibleRequest visibleRequest);

    /**
     * 设置Work的参与者
     *
     * @param id                    Id
     * @param involveFollowerRequest 成员ID
     */
    @PUT("works/{id}/involveMembers")
    Observable<Work> setWorkInvolver(@Path("id") String id, @Body InvolveFollowerRequest involveFollowerRequest);

    /**
     * 更新项目推送状态
     *
     * @param id            id
     * @param updateRequest updateRequest
     * @return ProjectPushStatusResponse
     */
    @PUT("projects/{id}/pushStatus")
    Observable<ProjectPushStatusResponse> updatePushStatus(@Path("id") String id, @Body ProjectPushStatusRequest updateRequest);

    /**
     * 标记项目为已读
     */
    @PUT("projects/{id}/unreadCount")
    Observable<Void> upDateProjectBadge(@Path("id") String id);

    /**
     * 标记任务动态为已读
     *
     * @param id Id
     * @return Void
     */
    @PUT("tasks/{id}/message")
    Observable<Void> markReadTask(@Path("id") String id);

    /**
     * 标记日程动态为已读
     *
     * @return Void
     */
    @PUT("events/{id}/message")
    Observable<Void> markReadEvent(@Path("id") String id);

    /**
     * 退出项目
     *
     * @param id id
     * @return Void
     */
    @PUT("projects/{id}/quit/")
    Observable<Void> quitProject(@Path("id") String id);

    /**
     * 获得自己的群组
     *
     * @return List<Group>
     */
    @GET("groups")
    Observable<List<Group>> getAllMyGroups();

    /**
     * 获得群组的成员
     *
     * @param groupId groupId
     * @return List<Member>
     */
    @GET("v2/groups/{id}/members")
    Observable<List<Member>> getMembersInGroup(@Path("id") String groupId);

    /**
     * 收藏项目
     *
     * @param id         id
     * @param starRequest starRequest
     * @return project body
     */
    @PUT("projects/{id}/star")
    Observable<Project> setStar(@Path("id") String id, @Body ProjectStar starRequest);

    /**
     * 取消项目星标
     *
     * @param id id
     * @return project body
     */
    @DELETE("projects/{id}/star")
    Observable<Project> quitStar(@Path("id") String id);

    /**
     * count=500 is fixed and no page is sent, so a single request asks for at most 500 open tasks
     * that have a due date. Tasks beyond that are not fetched by this call.
     */
    @GET("v2/tasks/me?isDone=false&hasDueDate=true&count=500")
    Observable<List<Task>> getHasDueDateTasks();

    /**
     * The same 500 cap with hasDueDate=false, giving the open tasks that have no due date.
     */
    @GET("v2/tasks/me?isDone=false&hasDueDate=false&count=500")
    Observable<List<Task>> getNoDueDateTasks();

    /**
     * 获取用户权限
     *
     * @return Observable<PrivilegeResponse>
     */
    @GET("privileges/me")
    Observable<PrivilegeResponse> getPrivilegeInfo();

    /**
     * 获得当前用户最近的事项
     */
    @GET("users/recent")
    Observable<List<MeData>> getMyRecents(@Query("dueDate") String dueDate);


    /**
     * count=10 is fixed, so page n asks for the nth block of ten. No isDone filter is sent.
     */
    @GET("v2/tasks/me?hasDueDate=true&count=10&isInvolved=true")
    Observable<List<Task>> getHasDuedateInvolvedTasks(@Query("page") int page);

    /**
     * Same paging as getHasDuedateInvolvedTasks, but isCreator=true takes the place of
     * isInvolved=true.
     */
    @GET("v2/tasks/me?hasDueDate=true&count=10&isCreator=true")
    Observable<List<Task>> getHasDuedateCreatedTasks(@Query("page") int page);

    /**
     * Ten per page, with hasDueDate=false and isInvolved=true.
     */
    @GET("v2/tasks/me?hasDueDate=false&count=10&isInvolved=true")
    Observable<List<Task>> getNoDuedateInvolvedTasks(@Query("page") int page);

    /**
     * Ten per page, with hasDueDate=false and isCreator=true.
     */
    @GET("v2/tasks/me?hasDueDate=false&count=10&isCreator=true")
    Observable<List<Task>> getNoDuedateCreatedTasks(@Query("page") int page);

    /**
     * Finished tasks that have a due date, ten per page. No involved or creator filter is sent.
     */
    @GET("v2/tasks/me?isDone=true&&count=10&hasDueDate=true")
    Observable<List<Task>> getHasDueDateFinishedTasks(@Query("page") int page);

    /**
     * Finished tasks without a due date, ten per page.
     */
    @GET("v2/tasks/me?isDone=true&&count=10&hasDueDate=false")
    Observable<List<Task>> getNoDueDateFinishedTasks(@Query("page") int page);


    /**
     * Pairs with getWorkActivities on the same path. This one passes minDate and that one passes
     * maxDate, and both take limit.
     */
    @GET("works/{id}/activities")
    Observable<List<Activity>> getWorkLaterActivities(@Path("id") String id, @Query("limit") int limit, @Query("minDate") String minDate);

    /**
     * 获得Work的动态
     *
     * @return activitybean
     */
    @GET("works/{id}/activities")
    Observable<List<Activity>> getWorkActivities(@Path("id") String id, @Query("limit") int limit, @Query("maxDate") String maxDate);

    /**
     * 获得独立Group
     *
     * @param id id
     * @return Group
     */
    @GET("groups/{id}")
    Observable<Group> getGroup(@Path("id") String id);

    /**
     * 创建Projects from template
     *
     * @return Project
     */
    @POST("projects/from-template")
    Observable<Project> addProjectFromTemplates(@Body AddTemplateProjectReq createProject);

    /**
     * 获取订阅报告的项目
     *
     * @return Observable<ReportResponse>
     */
    @GET("subscribers/report")
    Observable<ReportResponse> getSubscribeReportProjects(@Query("_organizationId") String id);

    /**
     * 获取Today画面的Counts
     *
     * @return MeCount
     */
    @GET("users/me/count")
    Observable<MeCount> getMyTodayCounts();

    /**
     * 设置app接收设备推送
     *
     * @return Void
     */
    @PUT("users/push")
    Observable<Void> isRecvMobilePush(@Body SetRecvModilePushRequest setRecvModilePushRequest);

    /**
     * 得到StatisticList
     *
     * @return StatisticResponse
     */
    @GET("projects/{id}/statistic")
    Observable<StatisticResponse> getStatistic(@Path("id") String id);

    /**
     * 我的收藏过滤
     *
     * @param type 类型
     * @return Observable<FavoritesResponse>
     */
    @GET("favorites/me")
    Observable<FavoritesResponse> getMyFavoritesTasks(@Query("type") String type, @Query("page") int page);

    /**
     * 我的收藏过滤
     *
     * @param type 类型
     * @return Observable<FavoritesResponse>
     */
    @GET("favorites/me")
    Observable<FavoritesResponse> getMyFavoritesEntries(@Query("type") String type, @Query("page") int page);

    /**
     * 我的收藏过滤
     *
     * @param type 类型
     * @return Observable<FavoritesResponse>
     */
    @GET("favorites/me")
    Observable<FavoritesResponse> getMyFavoritesEvents(@Query("type") String type, @Query("page") int page);

    /**
     * 我的收藏过滤
     *
     * @param type 类型
     * @return Observable<FavoritesResponse>
     */
    @GET("favorites/me")
    Observable<FavoritesResponse> getMyFavoritesPosts(@Query("type") String type, @Query("page") int page);

    /**
     * 我的收藏过滤
     *
     * @param type 类型
     * @return Observable<FavoritesResponse>
     */
    @GET("favorites/me")
    Observable<FavoritesResponse> getMyFavoritesWorks(@Query("type") String type, @Query("page") int page);

    /**
     * 批量取消收藏
     *
     * @return Observable<List<String>>
     */
    @DELETE("favorites/list")
    Observable<List<String>> multiUnFavorite(@Query("_ids") String ids);

    /**
     * 取消全部收藏
     *
     * @return Observable<List<String>>
     */
    @DELETE("favorites/me")
    Observable<List<String>> unFavoriteALL();

    /**
     * 获取带动态的项目
     *
     * @return Observable<List<Project>>
     */
    @GET("projects/?isWithActivity=true")
    Observable<List<Project>> getProjectsWithActivity();

    /**
     * 获取归档的项目
     *
     * @return Observable<List<Project>>
     */
    @GET("projects?isArchived=true")
    Observable<List<Project>> getArchivedProject();

    /**
     * 切换项目所属组织
     *
     * @return Observable<Project>
     */
    @PUT("projects/{id}/transfer")
    Observable<Project> transferProject(@Path("id") String id, @Body ProjectTransferRequest transferRequest);

    /**
     * GET and DELETE share this path, and both return a CrossNotify body.
     */
    @GET("users/cross-notify")
    Observable<CrossNotify> getCrossNotify();

    /**
     * Returns a CrossNotify body even though it is a DELETE.
     */
    @DELETE("users/cross-notify")
    Observable<CrossNotify> deleteCrossNotify();

    //清除私聊消息
    @DELETE("messages?type=private")
    Observable<Void> deletAllChatMsg();

    //清除单条消息
    @DELETE("messages/{id}")
    Observable<Void> deleteChatMsg(@Path("id") String msgId);

    //删除单条消息
    @DELETE("messages/{id}")
    Observable<Void> deleteMessage(@Path("id") String msgId);

    //私聊全部消息标记为已读
    @PUT("messages/markallread?type=private")
    Observable<Void> markAllChatMessagesRead();

    //所有标记为已读的chat message全部清除
    @DELETE("messages?type=private")
    Observable<Void> clearAllReadChatMessages();

    //获取私聊消息列表
    @GET("v2/messages?type=private&sort=updated")
    Observable<List<Message>> getChatList(@Query("count") int count, @Query("page") int page);

    //获取未读消息
    @GET("v2/messages?type=unread&sort=updated")
    Observable<List<Message>> getUnreadMessages(@Query("count") int count, @Query("page") int page);

    //获取通知列表
    @GET("v2/messages?type=normal&sort=updated")
    Observable<List<Message>> getNormalMessages(@Query("count") int count, @Query("updated") String updated);

    //获取snooze列表（稍后处理）
    @GET("v2/messages?type=later&sort=updated")
    Observable<List<Message>> getLaterMessages(@Query("count") int count, @Query("updated") String updated);

    //获取消息详情
    @GET("v2/messages/{id}")
    Observable<Message> getMessage(@Path("id") String id);

    //单条消息设置为已读
    @PUT("messages/{id}")
    Observable<Message> markMessageRead(@Path("id") String id, @Body MarkMessageReadRequest request);

    /**
     * The type value picks the list: normal here, private for chat, later for snoozed. It matches
     * the type that getNormalMessages reads.
     */
    @PUT("messages/markallread?type=normal")
    Observable<Void> markAllNormalMessagesRead();

    //所有标记为已读的Normal message全部清除
    @DELETE("messages?type=normal")
    Observable<Void> clearAllReadNormalMessages();

    /**
     * "later" is the list getLaterMessages reads, so this marks that list as read.
     */
    @PUT("messages/markallread?type=later")
    Observable<Void> markAllSnoozedMessagesRead();

    //所有标记为已读的Snoozed message全部清除
    @DELETE("messages?type=later")
    Observable<Void> clearAllReadSnoozedMessages();

    /**
     * The message is chosen by id in the path, and the SnoozeRequest body carries the settings.
     * The reply is a SnoozeResponse, not the Message.
     */
    @PUT("messages/{id}/later")
    Observable<SnoozeResponse> laterMessage(@Path("id") String id, @Body SnoozeRequest request);

    @GET("rooms/{roomId}/activities")
    Observable<List<Activity>> getChatMsgs(@Path("roomId") String id, @Query("count") int count);

    /**
     * Pages backwards from the oldest loaded message by id (maxId), unlike the other activity
     * calls, which page by date. The cursor should be the id of the earliest message already
     * shown.
     */
    @GET("rooms/{roomId}/activities")
    Observable<List<Activity>> loadPreChatMsgs(@Path("roomId") String id, @Query("count") int count, @Query("maxId") String maxId);

    /**
     * Fetches messages newer than minId, which should be the id of the latest message already
     * shown. count bounds the batch in the same way as the other two room calls.
     */
    @GET("rooms/{roomId}/activities")
    Observable<List<Activity>> loadNewChatMsgs(@Path("roomId") String id, @Query("count") int count, @Query("minId") String minId);

    /**
     * Takes no parameters and does no paging; the whole list comes back in one response.
     */
    @GET("rooms/recent-users")
    Observable<List<NewDmsResponse>> getRecentChatMembers();

    /**
     * Returns the same NewDmsResponse shape as getRecentChatMembers from a separate path.
     */
    @GET("rooms/recommend-users")
    Observable<List<NewDmsResponse>> getRecommendedChatMembers();

    //获取单聊房间号
    @GET("rooms/users/{id}")
    Observable<Room> getUserRoom(@Path("id") String userId);

    //获取群聊房间号
    @GET("rooms/groups/{id}")
    Observable<Room> getGroupRoom(@Path("id") String groupId);

    //获取项目房间号
    @GET("rooms/projects/{id}")
    Observable<Room> getProjectRoom(@Path("id") String projectId);

    //发送聊天消息
    @POST("rooms/{id}/activities")
    Observable<Activity> sendChatMessage(@Path("id") String chatId, @Body ChatMessageRequest chatMessageRequest);

    //撤回消息
    @PUT("activities/{id}/recall")
    Observable<Activity> recallMessage(@Path("id") String id);

    //设置房间免打扰
    @PUT("rooms/{id}/mute")
    Observable<Void> setMute(@Path("id") String id, @Body RoomMuteRequest roomMuteRequest);

    /**
     * Takes no parameters; the result is a WebOnlineResponse.
     */
    @GET("users/online")
    Observable<WebOnlineResponse> webOnline();

    //清除房间未读数
    @PUT("rooms/{id}/unreadCount")
    Observable<Void> markChatRead(@Path("id") String id);


    //通过消息id清除未读
    @PUT("messages/{id}")
    Observable<Message> markChatMsgRead(@Path("id") String id);


    /**
     * No type is sent here, so results are not narrowed to one kind. q is percent-encoded by
     * Retrofit, so spaces and non-ASCII text reach the server intact. A null orgId drops
     * _organizationId.
     */
    @GET("v2/search")
    Observable<List<SearchModel>> search(@Query("spaceType") String type, @Query("_organizationId") String orgId, @Query("q") String key, @Query("count") int count, @Query("page") int page);

    @GET("v2/search?type=task")
    Observable<List<SearchModel>> searchTasksMore(@Query("spaceType") String type, @Query("_organizationId") String orgId, @Query("q") String key, @Query("count") int count, @Query("page") int page);

    /**
     * Same as searchTasksMore with type=post. count and page are always sent, since they are ints.
     */
    @GET("v2/search?type=post")
    Observable<List<SearchModel>> searchPostsMore(@Query("spaceType") String type, @Query("_organizationId") String orgId, @Query("q") String key, @Query("count") int count, @Query("page") int page);

    /**
     * Same shape, restricted to type=event.
     */
    @GET("v2/search?type=event")
    Observable<List<SearchModel>> searchEventsMore(@Query("spaceType") String type, @Query("_organizationId") String orgId, @Query("q") String key, @Query("count") int count, @Query("page") int page);

    /**
     * Same shape, restricted to type=entry.
     */
    @GET("v2/search?type=entry")
    Observable<List<SearchModel>> searchEntriesMore(@Query("spaceType") String type, @Query("_organizationId") String orgId, @Query("q") String key, @Query("count") int count, @Query("page") int page);

    /**
     * Same shape, restricted to type=work.
     */
    @GET("v2/search?type=work")
    Observable<List<SearchModel>> searchWorksMore(@Query("spaceType") String type, @Query("_organizationId") String orgId, @Query("q") String key, @Query("count") int count, @Query("page") int page);


    /** 获取同步绑定的信息*/
    @GET("projects/{id}/memberinfos")
    Observable<List<BindMemberInfoResponse>> getBindMemberInfosInProject(@Path("id") String projectId);

    /**
     * Same path as getTeamsByProjectId, filtered by _organizationId. A null id drops the filter.
     */
    @GET("teams")
    Observable<List<Team>> getTeamsInOrganization(@Query("_organizationId") String organizationId);

    /**
     * Same path, filtered by _projectId instead.
     */
    @GET("teams")
    Observable<List<Team>> getTeamsByProjectId(@Query("_projectId") String projectId);

    @PUT("teams/{teamId}/projects/{projectId}")
    Observable<Void> bindTeamWithProject(@Path("teamId") String teamId,
                                         @Path("projectId") String projectId);

    /** 获取团队成员*/
    @GET("v2/teams/{id}/members")
    Observable<List<Member>> getMembersInTeam(@Path("id") String teamId);
    /**
     * Adds all=true to the team members path, the way getProjectMemberWithSuspend does for
     * projects.
     */
    @GET("v2/teams/{id}/members?all=true")
    Observable<List<Member>> getteamMemberWithSuspend(@Path("id") String teamId);

    /**
     * Also an empty-body PUT. groupId and projectId are bound by name, so their order in the URL
     * follows the template, not the Java signature.
     */
    @PUT("groups/{groupId}/projects/{projectId}")
    Observable<Void> syncGroupToProject(@Path("groupId") String groupId,
                                        @Path("projectId") String projectId);

    @GET("{type}/{typeId}/sharelink?invited=true")
    Observable<List<ShareLinkRes>> getInviteLink(@Path("type") String type, @Path("typeId") String typeId);

    /**
     * This builds the same POST path and body type as createReadLink, with no invited or readonly
     * flag in the URL. On the wire the two create calls differ only in what the ShareLinkReq
     * holds.
     */
    @POST("{type}/{typeId}/sharelink")
    Observable<ShareLinkRes> createInviteLink(@Path("type") String type, @Path("typeId") String typeId, @Body ShareLinkReq request);

    @DELETE("{type}/{typeId}/sharelink/{shareId}?invited=true")
    Observable<Void> deleteInviteLink(@Path("type") String type, @Path("typeId") String typeId, @Path("shareId") String shareId);

    /**
     * The {type} rules from getInviteLink apply here too: it must be a single encoded segment.
     * This call returns a list, so zero or several read links can come back.
     */
    @GET("{type}/{typeId}/sharelink?readonly=true")
    Observable<List<ShareLinkRes>> getReadLink(@Path("type") String type, @Path("typeId") String typeId);

    /**
     * This is the same request shape as createInviteLink. The readonly=true flag that getReadLink
     * and deleteReadLink carry is not added here, so the ShareLinkReq alone decides what kind of
     * link is created.
     */
    @POST("{type}/{typeId}/sharelink")
    Observable<ShareLinkRes> createReadLink(@Path("type") String type, @Path("typeId") String typeId, @Body ShareLinkReq request);

    /**
     * This is the read-only counterpart of deleteInviteLink. The path is identical, and
     * readonly=true takes the place of invited=true. The shareId should come from getReadLink or
     * createReadLink.
     */
    @DELETE("{type}/{typeId}/sharelink/{shareId}?readonly=true")
    Observable<Void> deleteReadLink(@Path("type") String type, @Path("typeId") String typeId, @Path("shareId") String shareId);

    /**
     * The PUT carries no invited or readonly flag. The link is chosen by shareId alone, and the
     * new settings go in the ShareLinkReq body.
     */
    @PUT("{type}/{typeId}/sharelink/{shareId}")
    Observable<ShareLinkRes> changeReadLink(@Path("type") String type, @Path("typeId") String typeId, @Path("shareId") String shareId, @Body ShareLinkReq request);

    /**
     * Returns the template list. The preview call takes an id from one of these.
     */
    @GET("projecttemplates")
    Observable<List<ProjectTemplate>> getProjectTemplates();

    /**
     * Expects a template id, not a project id.
     */
    @GET("projecttemplates/{id}/preview")
    Observable<ProjectTemplatePreview> getProjectTemplatePreview(@Path("id") String id);

    /**
     * Takes a project id; the reply is a ProjectAccessResponse.
     */
    @GET("projects/{id}/access")
    Observable<ProjectAccessResponse> getProjectAccessInfo(@Path("id") String projectId);

    /**
     * {type} follows the single-segment rule from the share-link calls, for example PATH_POST.
     */
    @GET("{type}/{typeId}/guestmembers")
    Observable<List<Member>> getGuestMembers(@Path("type") String type, @Path("typeId") String typeId);

    /**
     * The path carries a user id, and the reply is a list of Organization.
     */
    @GET("users/{userId}/organizations")
    Observable<List<Organization>> getCommonOrganizationsWithUserId(@Path("userId") String userId);

    @GET("v2/{type}/{id}/objectlinks")
    Observable<List<ObjectLink>> getObjectLinks(@Path("id") String id, @Path("type") String type);

    /**
     * Takes the object link's own id, not the id of the object it hangs on.
     */
    @DELETE("objectlinks/{id}")
    Observable<Void> deleteObjectLink(@Path("id") String id);

    /**
     * This shares its path with queryProjectStatistics but sends divider_index instead of divider.
     * The two parameter names are not interchangeable. All int queries are primitives, so
     * dividerIndex, count and page are always present; 0 goes out as "0", not left out.
     */
    @GET("organizations/{orgId}/statisticForProjects")
    Observable<ProjectStatisticsResponse> queryProjectStatisticsWithIndex(@Path("orgId") String orgId,
                                                                          @Query("type") String type,
                                                                          @Query("divider_index") int dividerIndex,
                                                                          @Query("count") int count,
                                                                          @Query("page") int page);

    /**
     * Same path as queryProjectStatisticsWithIndex, but the int goes out as divider. sortType is
     * the only one that may be dropped, if null.
     */
    @GET("organizations/{orgId}/statisticForProjects")
    Observable<ProjectStatisticsResponse> queryProjectStatistics(@Path("orgId") String orgId,
                                                                 @Query("type") String sortType,
                                                                 @Query("divider") int divider,
                                                                 @Query("count") int count,
                                                                 @Query("page") int page);

    /**
     * teamId is sent as team, not _teamId as the activity filters use. A null teamId leaves the
     * team filter out; count and page are always sent.
     */
    @GET("organizations/{orgId}/statisticForMembers")
    Observable<MemberStatisticsResponse> queryMemberStatistics(
            @Path("orgId") String organizationId,
            @Query("type") String type,
            @Query("team") String teamId,
            @Query("count") int count,
            @Query("page") int page);

    /**
     * Both path values are required; a null for either throws before any request is made.
     */
    @GET("organizations/{orgId}/statisticForMembers/{userId}")
    Observable<MemberStatistics> queryMemberStatisticsWithId(@Path("orgId") String organizationId,
                                                             @Path("userId") String userId);

    /**
     * Both path values are required here as well.
     */
    @GET("organizations/{orgId}/statisticForProjects/{projectId}")
    Observable<ProjectStatistics> queryProjectStatisticsWithId(
            @Path("orgId") String organizationId,
            @Path("projectId") String projectId);
}
