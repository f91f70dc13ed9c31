/*
 * Declares the task operations as RxJava Observables: creating and deleting tasks, per-field
 * setters, list queries by project, stage or user, and management of task lists and stages. Most
 * setters emit the updated Task. Moves, deletes and markRead emit Void and carry no data. A few
 * methods return void and take no Observable at all: the updateTaskListOfTask overloads,
 * updateStages and deleteTodayTasks.
 */
package com.lanvaza.repo;

import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Member;
import com.lanvaza.model.Stage;
import com.lanvaza.model.Task;
import com.lanvaza.model.TaskList;
import com.lanvaza.model.request.AddStageRequest;
import com.lanvaza.model.request.BatchMoveTasksRequest;
import com.lanvaza.model.request.EditStageRequest;
import com.lanvaza.model.request.MoveStageRequest;
import com.lanvaza.model.request.MoveTaskGroupRequest;
import com.lanvaza.model.request.RecurrenceRequest;
import com.lanvaza.model.request.TaskData;
import com.lanvaza.model.request.TaskPosRequest;
import com.lanvaza.model.request.TaskReminderRequest;
import com.lanvaza.model.request.TaskStagePosRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.TaskReminderResponse;
import com.lanvaza.model.response.UpdateTagResponse;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface TaskRepo {
    Observable<Task> addTask(TaskData taskData);

    Observable<Task> deleteTask(String taskId);

    /**
     * Takes the task id separately from the TaskData payload, whereas addTask takes only the
     * payload.
     */
    Observable<Task> updateTask(String lastId, TaskData taskData);

    Observable<List<Task>> getMyTasks(String forId, Date dueDate);

    Observable<Task> setTaskStartDate(String forId, Date startDate);

    Observable<Task> setTaskDueDate(String forId, Date dueDate);

    Observable<Task> setTaskContent(String forId, String content);

    Observable<Task> setTaskDone(String taskId, boolean isDone);

    /**
     * Receives both the new executor's id and a Member object, so callers supply the two together.
     */
    Observable<Task> setTaskExecutor(String taskId, String newExecutorId, Member executor);

    Observable<Task> setTaskPriority(String taskId, int newPriority);

    Observable<Task> setTaskNote(String taskId, String note);

    Observable<Task> setTaskRecurrence(String taskId, RecurrenceRequest recurrenceRequest);

    /**
     * Takes the new involved set as a list of member id strings, not Member objects.
     */
    Observable<Task> setTaskInvolvedMembers(String taskId, List<String> newMembers);

    /**
     * Unlike the other setters, this one emits a TaskReminderResponse rather than the updated
     * Task.
     */
    Observable<TaskReminderResponse> setTaskReminder(String taskId, TaskReminderRequest taskReminderRequest);

    /**
     * The two updateTaskPos overloads differ only in request type. The compiler picks one from the
     * static type of the second argument, and a bare null there does not compile because both
     * overloads match.
     */
    Observable<Task> updateTaskPos(String id, TaskPosRequest taskPosRequest);

    Observable<Task> updateTaskPos(String id, TaskStagePosRequest taskStagePosRequest);

    Observable<Task> updateVisibleOfTask(String id,String visibility);

    Observable<Task> getTaskById(String taskId);

    Observable<List<Task>> getUnAssignedTasks(String projectId);

    Observable<List<Task>> getTasksOfAncestor(String id);

    /**
     * The day is passed as a String here, whereas getMyTasks takes a java.util.Date.
     */
    Observable<List<Task>> getTodayTasks(String projectId, String todayDate);

    Observable<List<Task>> getUnfinishedTasks(String projectId, int limit);

    Observable<List<Task>> getFinishedTasks(String projectId, int limit);

    /**
     * Paging takes several forms in this interface: a page number here, page plus size in
     * getFinishedTasksFromStage, a skip offset in the getMy methods, and a bare limit in
     * getUnfinishedTasks and getFinishedTasks.
     */
    Observable<List<Task>> getNoDueDateFinishedTasks(int page, String projectId);

    Observable<List<Task>> getUnfinishedTasksFromStage(String stageId);

    Observable<List<Task>> getFinishedTasksFromStage(String stageId, int page, int size);

    Observable<Void> markRead(String taskId);

    Observable<List<Task>> getMyDueDateTasks(String projectId);

    Observable<List<Task>> getMyNoDueDateTasks(String projectId);

    /**
     * The skip argument comes before projectId in all five of these methods, the reverse of the
     * order getNoDueDateFinishedTasks uses.
     */
    Observable<List<Task>> getMyDueDateCreatedTasks(int skip, String projectId);

    Observable<List<Task>> getMyDueDateInvolvedTasks(int skip, String projectId);

    Observable<List<Task>> getMyDueDateFinishedTasks(int skip, String projectId);

    Observable<List<Task>> getMyNoDueDateCreatedTasks(int skip, String projectId);

    Observable<List<Task>> getMyNoDueDateInvolvedTasks(int skip, String projectId);

    Observable<LikeData> getTaskLike(String taskId);

    Observable<List<TaskList>> getTaskLists(String projectId);

    /**
     * The two overloads differ in arity, so there is no ambiguity. The first takes a separate
     * taskListId, and the second takes only the tasks. Both return void, so nothing is emitted to
     * subscribers.
     */
    void updateTaskListOfTask(String taskListId, List<Task> taskIds);

    void updateTaskListOfTask(List<Task> tasks);

    Observable<TaskList> updateTaskList(String name, String taskListId, String projectId);

    Observable<TaskList> addTaskList(String name, String projectId, String color);

    Observable<TaskList> deleteTaskList(String taskListId);

    /**
     * Void results carry no data, so a subscriber can only react to completion or error.
     */
    Observable<Void> moveTaskLists(String projectId, MoveTaskGroupRequest taskGroupRequest);

    Observable<Void> moveTaskStages(String projectId, MoveStageRequest stageRequest);

    Observable<Void> moveTask(String taskId, String tasklistId);

    Observable<List<Stage>> getStages(String projectId);

    void updateStages(String projectId, List<Stage> stages);

    Observable<Stage> addTaskStage(AddStageRequest stageRequest);

    Observable<Stage> editStage(String stageId, EditStageRequest stageRequest);

    Observable<Void> deleteStage(String stageId);

    Observable<Void> batchMoveTasks(String stageId, BatchMoveTasksRequest batchMoveTasksRequest);
    Observable<Task> unArchiveTask(String taskId);
    Observable<Task> archiveTask(String taskId);
    Observable<Void> convertSubTask(String taskId);
    /**
     * Favorite and like each come as separate set and unset calls rather than a toggle, and each
     * emits FavoriteData or LikeData.
     */
    Observable<FavoriteData> setTaskFavorite(String taskId);
    Observable<FavoriteData> setTaskUnFavorite(String taskId);

    Observable<FavoritesModel> verifyFavoriteTask(String taskId);

    Observable<LikeData> setTaskUnlike(String taskId);
    Observable<LikeData> setTaskLike(String taskId);

    Observable<Task> forkTask(String taskId, String projectId);

    /**
     * Keyed by user id rather than project id, and returns void.
     */
    void deleteTodayTasks(String userId);

    /**
     * Tags are sent as an UpdateTagRequest object here, whereas WorkRepo.updateTags takes a plain
     * String array.
     */
    Observable<UpdateTagResponse> updateTaskTags(String taskId, UpdateTagRequest tagRequest);
}
