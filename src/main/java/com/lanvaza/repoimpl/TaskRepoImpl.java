/*
 * Keeps a local database cache of tasks, task lists, stages and task executors in step with the
 * remote TbApi. Nearly every method returns an RxJava Observable for an api call, and most
 * subscribe it on the io scheduler. Many of them write to the cache in doOnNext or map, so the
 * write happens before the value reaches the subscriber and only if someone subscribes.
 * Single-field task updates share one pattern: send the change, then copy the changed field from
 * the response onto the already cached task and store it through insertOrUpdateTask, which also
 * records the executor as a Member. Loaders of the current user's task lists first clear that
 * user's cached tasks and then insert the fresh page.
 */
package com.lanvaza.repoimpl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.db.DbFactory;
import com.lanvaza.db.MemberUserDb;
import com.lanvaza.db.StageDb;
import com.lanvaza.db.TaskDb;
import com.lanvaza.db.TaskListDb;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Member;
import com.lanvaza.model.Stage;
import com.lanvaza.model.Task;
import com.lanvaza.model.TaskList;
import com.lanvaza.model.request.AddStageRequest;
import com.lanvaza.model.request.AddTaskListRequest;
import com.lanvaza.model.request.BatchMoveTasksRequest;
import com.lanvaza.model.request.EditStageRequest;
import com.lanvaza.model.request.EditTaskListRequest;
import com.lanvaza.model.request.InvolveFollowerRequest;
import com.lanvaza.model.request.MoveStageRequest;
import com.lanvaza.model.request.MoveTaskGroupRequest;
import com.lanvaza.model.request.RecurrenceRequest;
import com.lanvaza.model.request.TaskData;
import com.lanvaza.model.request.TaskDueDate;
import com.lanvaza.model.request.TaskPosRequest;
import com.lanvaza.model.request.TaskReminderRequest;
import com.lanvaza.model.request.TaskStagePosRequest;
import com.lanvaza.model.request.TaskStartDate;
import com.lanvaza.model.request.UpdateContentRequest;
import com.lanvaza.model.request.UpdateExecutorRequest;
import com.lanvaza.model.request.UpdateIsDoneRequest;
import com.lanvaza.model.request.UpdateNoteRequest;
import com.lanvaza.model.request.UpdatePriorityOfTaskRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.request.VisibleRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.TaskReminderResponse;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.TaskRepo;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Its only state is the four database handles; each api call obtains a TbApi from CoreApiFactory
 * at the moment the Observable is built.
 */
public class TaskRepoImpl implements TaskRepo {

    /**
     * Task cache; task writes in this class go either straight to it or through
     * insertOrUpdateTask.
     */
    private TaskDb taskDb;
    private TaskListDb taskListDb;
    private StageDb stageDb;
    /**
     * Receives the executor of each task stored via insertOrUpdateTask and is read back by
     * completeModel to fill in executors.
     */
    private MemberUserDb memberUserDb;

    /**
     * Each repository instance takes its own handles from DbFactory when it is constructed.
     */
    public TaskRepoImpl() {
        this.taskDb = DbFactory.createTaskDb();
        this.taskListDb = DbFactory.createTaskListDb();
        this.stageDb = DbFactory.createStageDb();
        this.memberUserDb = DbFactory.createMemberUserDb();
    }

    @Override
    public Observable<Task> getTaskById(String taskId) {
        // A fetched task is cached whole, so a later taskDb.getTaskById in the update methods can
        // find it.
        return getApi().getTaskById(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> insertOrUpdateTask(task));
    }

    @Override
    public Observable<List<Task>> getMyTasks(final String userId, final Date inDate) {
        return getApi().getMyTasks()
                .subscribeOn(Schedulers.io())
                .doOnNext(tasks -> {
                    // The delete runs before the insert so the fresh rows are not themselves
                    // removed; a task that the server no longer returns for this executor and date
                    // drops out of the cache.
                    taskDb.deleteTasksByExecutorAndDueDate(userId, inDate);
                    taskDb.batchInsertOrUpdate(tasks);
                });
    }

    @Override
    public Observable<Task> updateTaskPos(String taskId, TaskPosRequest taskPosRequest) {
        // Neither position overload touches the cache; the caller receives the server's task as
        // is.
        return getApi().updateTaskPos(taskId, taskPosRequest)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Task> updateTaskPos(String taskId, TaskStagePosRequest taskPosRequest) {
        return getApi().updateTaskPos(taskId, taskPosRequest)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Task> deleteTask(String taskId) {
        // The cached row is removed only after the server call emits, so a failed delete leaves
        // the cache unchanged.
        return getApi().deleteTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> taskDb.deleteTaskById(taskId));
    }

    @Override
    public Observable<Task> addTask(TaskData taskData) {
        // The task the server creates, including its server id, is what gets cached, not the
        // TaskData that was sent.
        return getApi().addTask(taskData)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> insertOrUpdateTask(task));
    }

    @Override
    public Observable<Task> updateTask(String taskId, TaskData taskData) {
        // Goes through the api built with TaskDataDeSerializer, so dueDate and recurrence are
        // written by that serializer's three-way rules; the response is passed on without being
        // cached.
        return getApiWithCustomAdapter().updateTask(taskId, taskData)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Task> setTaskDone(String taskId, boolean done) {
        return getApi().updateIsDoneOfTask(taskId, new UpdateIsDoneRequest(done))
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    // The update is applied only to a task that is already cached; if the task was
                    // never loaded, nothing is written and the server's task still reaches the
                    // subscriber.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setDone(task.isDone());
                        // A null stage id in the response keeps the cached stage; for example, a
                        // response with done=true and no stage id updates only the done flag.
                        if (task.get_stageId() != null) {
                            t.set_stageId(task.get_stageId());
                        }
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> setTaskContent(String taskId, String content) {
        return getApi().updateContentOfTask(taskId, new UpdateContentRequest(content))
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    // When the server echoes no content, the requested text is put into the
                    // response itself, so both the subscriber and the cache see it; for example,
                    // request "Buy milk" with a null reply content yields "Buy milk" in both.
                    if (task != null) {
                        if (task.getContent() == null) {
                            task.setContent(content);
                        }
                    }
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setContent(task.getContent());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> setTaskNote(String taskId, String note) {
        return getApi().updateNoteOfTask(taskId, new UpdateNoteRequest(note))
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    // The note, like the priority, dates and recurrence in the methods below, is
                    // copied from the server's reply rather than from the argument.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setNote(task.getNote());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> setTaskPriority(String taskId, int priority) {
        return getApi().updatePriorityOfTask(taskId, new UpdatePriorityOfTaskRequest(priority))
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setPriority(task.getPriority());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> setTaskStartDate(String taskId, Date startDate) {
        TaskStartDate taskStartDate = new TaskStartDate();
        taskStartDate.setStartDate(startDate);
        // Takes the start date from a TaskStartDate wrapper and sends it through the
        // serialized-nulls api instead of the default one.
        return getApiWithSerializeNulls().updateStartDateOfTask(taskId, taskStartDate)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setStartDate(task.getStartDate());
                        insertOrUpdateTask(t);
                    }
                });

    }

    @Override
    public Observable<Task> setTaskDueDate(String taskId, Date dueDate) {
        TaskDueDate taskDuedate = new TaskDueDate();
        taskDuedate.setDueDate(dueDate);
        // Same flow as setTaskStartDate, with the due date wrapped in TaskDueDate.
        return getApiWithSerializeNulls().updateDueDateOfTask(taskId, taskDuedate)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setDueDate(task.getDueDate());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> setTaskExecutor(String taskId, String executorId, Member localMember) {
        return getApi().updateExecutorOfTask(taskId, new UpdateExecutorRequest(executorId))
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    // The executor id and the executor object are both overwritten, even when the
                    // reply carries them as null.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.set_executorId(task.get_executorId());
                        t.setExecutor(task.getExecutor());
                        // The involved members are replaced only when the reply lists at least
                        // one; a null or empty array keeps the cached members.
                        if (task.getInvolveMembers() != null && task.getInvolveMembers().length > 0) {
                            t.setInvolveMembers(task.getInvolveMembers());
                        }
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> setTaskInvolvedMembers(final String taskId, List<String> memberIds) {
        InvolveFollowerRequest involveRequest = new InvolveFollowerRequest(memberIds);
        return getApi().updateInvolvedMembersOfTask(taskId, involveRequest)
                .subscribeOn(Schedulers.io())
                .map(task -> {
                    Task t = null;
                    if (task != null) {
                        t = taskDb.getTaskById(taskId);
                        // When the task is not cached, a bare Task holding only the id and the
                        // involved members is created and stored.
                        if (t == null) {
                            t = new Task();
                        }
                        t.set_id(taskId);
                        t.setInvolveMembers(task.getInvolveMembers());
                        insertOrUpdateTask(t);
                    }
                    return t;
                });
    }

    @Override
    public Observable<Task> updateVisibleOfTask(final String taskId, final String visible) {
        return getApi().updateVisibleOfTask(taskId, new VisibleRequest(visible))
                .subscribeOn(Schedulers.io())
                .map(task -> {
                    Task t = null;
                    if (task != null) {
                        t = taskDb.getTaskById(taskId);
                        if (t == null) {
                            t = new Task();
                        }
                        t.set_id(taskId);
                        t.setVisible(visible);
                        insertOrUpdateTask(t);
                    }
                    return t;
                });
    }

    @Override
    public Observable<Task> setTaskRecurrence(String taskId, RecurrenceRequest recurrenceRequest) {
        return getApiWithSerializeNulls().updateRecurrenceOfTask(taskId, recurrenceRequest)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    // The null check on the reply means an empty emission leaves the cache alone.
                    if (task != null) {
                        Task t = taskDb.getTaskById(taskId);
                        if (t != null) {
                            t.setRecurrence(task.getRecurrence());
                            insertOrUpdateTask(t);
                        }
                    }
                });
    }

    @Override
    public Observable<LikeData> setTaskLike(String taskId) {
        return getApi().likeTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(likeData -> {
                    // Liking, reading and unliking a task all copy the same three values from
                    // LikeData (the flag, the count and the group) onto the cached task.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setLike(likeData.isLike());
                        t.setLikesCount(likeData.getLikesCount());
                        t.setLikesGroup(likeData.getLikesGroup());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<LikeData> getTaskLike(String taskId) {
        return getApi().getTaskLikeData(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(likeData -> {
                    // Reading the like state also refreshes the cached copy, so a plain fetch
                    // updates the cache.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setLike(likeData.isLike());
                        t.setLikesCount(likeData.getLikesCount());
                        t.setLikesGroup(likeData.getLikesGroup());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<LikeData> setTaskUnlike(String taskId) {
        return getApi().unLikeTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(likeData -> {
                    // The server's LikeData is used as is, with no local decrement; the count
                    // comes only from the reply.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setLike(likeData.isLike());
                        t.setLikesCount(likeData.getLikesCount());
                        t.setLikesGroup(likeData.getLikesGroup());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<FavoriteData> setTaskFavorite(String taskId) {
        return getApi().favoriteTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(favoriteData -> {
                    // The cached flag is set to the constant true, not to any value read from
                    // FavoriteData, once the call emits.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setIsFavorite(true);
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<FavoriteData> setTaskUnFavorite(String taskId) {
        return getApi().cancelFavoriteTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(favoriteData -> {
                    // The constant false mirrors setTaskFavorite.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setIsFavorite(false);
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<FavoritesModel> verifyFavoriteTask(String taskId) {
        // Verification only reads, and nothing is cached.
        return getApi().verifyFavoriteTask(taskId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Task> archiveTask(String taskId) {
        // Archiving removes the task from the local cache rather than flagging it, so archived
        // tasks do not show in cached lists.
        return getApi().archiveTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> taskDb.deleteTaskById(taskId));
    }

    @Override
    public Observable<Task> unArchiveTask(String taskId) {
        return getApi().unArchiveTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnNext(task -> {
                    // Only a task that is still cached has its archived flag cleared; because
                    // archiveTask deletes the row, an unarchive after an archive in this
                    // repository finds nothing to update.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setIsArchived(false);
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<UpdateTagResponse> updateTaskTags(String taskId, UpdateTagRequest r) {
        return getApi().updateTaskTags(taskId, r)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    // Only the tag ids from UpdateTagResponse are copied; other task fields stay
                    // as cached.
                    Task t = taskDb.getTaskById(taskId);
                    if (t != null) {
                        t.setTagIds(response.getTagIds());
                        insertOrUpdateTask(t);
                    }
                });
    }

    @Override
    public Observable<Task> forkTask(String taskId, String toProjectId) {
        // The forked task is returned to the caller but not cached.
        return getApi().forkTask(taskId, toProjectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> moveTask(String taskId, String destProjectId) {
        return getApi().moveTask(taskId, destProjectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRead(String taskId) {
        // No scheduler is applied, so the request runs on the thread that subscribes.
        return getApi().markReadTask(taskId);
    }

    @Override
    public Observable<Void> convertSubTask(String subTaskId) {
        return getApi().convertSubTask(subTaskId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getUnfinishedTasksFromStage(String stageId) {
        return getApi().getUnDoneTasksByStage(stageId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getFinishedTasksFromStage(String stageId, int count, int skip) {
        return getApi().getDoneTasksByStage(stageId,count,skip)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getFinishedTasks(String projectId, final int pageNum) {
        // Finished pages are merged into the cache without any prior delete, so pages accumulate
        // across pageNum values.
        return getApi().getFinishedTasks(projectId, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnNext(tasks -> {
                    // A null or empty page writes nothing.
                    if (tasks != null && tasks.size() > 0) {
                        taskDb.batchInsertOrUpdate(tasks);
                    }
                });
    }

    @Override
    public Observable<List<Task>> getMyDueDateFinishedTasks(final int pageNum, final String userId) {
        // Unlike getFinishedTasks, this first clears every cached task with this executor, so each
        // page replaces the user's cached tasks rather than adding to them.
        return getApi().getHasDueDateFinishedTasks(pageNum)
                .doOnNext(tasks -> {
                    // The delete runs even when the page is empty; an empty reply leaves the user
                    // with no cached tasks.
                    taskDb.deleteTasksByExecutor(userId);
                    if (tasks != null && tasks.size() > 0) {
                        taskDb.batchInsertOrUpdate(tasks);
                    }
                }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getNoDueDateFinishedTasks(final int pageNum, final String userId) {
        // Same clear-then-insert as getMyDueDateFinishedTasks.
        return getApi().getNoDueDateFinishedTasks(pageNum).doOnNext(tasks -> {
            taskDb.deleteTasksByExecutor(userId);
            if (tasks != null && tasks.size() > 0) {
                taskDb.batchInsertOrUpdate(tasks);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getUnfinishedTasks(String projectId, int pageNum) {
        return getApi().getUnfinishedTasks(projectId, pageNum)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getTodayTasks(final String projectId, final String todayDate) {
        return getApi().getTodayTasksWithProjectId(projectId, todayDate)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getTasksOfAncestor(String taskId) {
        return getApi().getTaskByAncestorId(taskId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void deleteTodayTasks(String projectId) {
        // Runs synchronously on the calling thread, like the two methods below.
        taskDb.deleteTodayTasksInProject(projectId);
    }

    @Override
    public void updateTaskListOfTask(final String taskListId, final List<Task> tasks) {
        // Clears the task list's cached tasks first, so tasks missing from the given list are
        // dropped; for example, cached {A,B,C} and given {A,C} leaves {A,C}.
        taskDb.deleteTasksInTaskList(taskListId);
        taskDb.batchInsertOrUpdate(tasks);
    }

    @Override
    public void updateTaskListOfTask(List<Task> tasks) {
        // Merge only: existing tasks not in the list are kept.
        taskDb.batchInsertOrUpdate(tasks);
    }

    @Override
    public Observable<List<Task>> getMyDueDateTasks(final String userId) {
        // This and the five loaders that follow all clear by executor, even for involved and
        // created tasks, whose executor may be someone else.
        return getApi().getHasDueDateTasks().doOnNext(tasks -> {
            taskDb.deleteTasksByExecutor(userId);
            if (tasks != null && tasks.size() > 0) {
                taskDb.batchInsertOrUpdate(tasks);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getMyNoDueDateTasks(final String userId) {
        return getApi().getNoDueDateTasks().doOnNext(tasks -> {
            taskDb.deleteTasksByExecutor(userId);
            if (tasks != null && tasks.size() > 0) {
                taskDb.batchInsertOrUpdate(tasks);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getMyDueDateInvolvedTasks(final int pageNum, final String userId) {
        return getApi()
                .getHasDuedateInvolvedTasks(pageNum)
                .doOnNext(tasks -> {
                    taskDb.deleteTasksByExecutor(userId);
                    if (tasks != null && tasks.size() > 0) {
                        taskDb.batchInsertOrUpdate(tasks);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getMyNoDueDateInvolvedTasks(final int pageNum, final String userId) {
        return getApi().getNoDuedateInvolvedTasks(pageNum)
                .doOnNext(tasks -> {
                    taskDb.deleteTasksByExecutor(userId);
                    if (tasks != null && tasks.size() > 0) {
                        taskDb.batchInsertOrUpdate(tasks);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getMyDueDateCreatedTasks(final int pageNum, final String userId) {
        return getApi().getHasDuedateCreatedTasks(pageNum).doOnNext(tasks -> {
            taskDb.deleteTasksByExecutor(userId);
            if (tasks != null && tasks.size() > 0) {
                taskDb.batchInsertOrUpdate(tasks);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getMyNoDueDateCreatedTasks(final int pageNum, final String userId) {
        return getApi().getNoDuedateCreatedTasks(pageNum).doOnNext(tasks -> {
            taskDb.deleteTasksByExecutor(userId);
            if (tasks != null && tasks.size() > 0) {
                taskDb.batchInsertOrUpdate(tasks);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Stage>> getStages(final String projectId) {
        // Stages go to the subscriber without waiting for the database write.
        return getApi().getStages(projectId)
                .subscribeOn(Schedulers.io())
                .doOnNext(stages -> Observable.create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        stageDb.batchInsertOrUpdate(stages);
                    }
                }).subscribeOn(Schedulers.computation()).subscribe(new EmptyObserver()));
    }

    @Override
    public void updateStages(String projectId, List<Stage> stages) {
        // Deletes by the given id before inserting, so cached stages under that id are replaced
        // rather than merged.
        stageDb.deleteStagesInTaskList(projectId);
        stageDb.batchInsertOrUpdate(stages);
    }

    @Override
    public Observable<TaskList> addTaskList(String projectId, String name, String description) {
        AddTaskListRequest request = new AddTaskListRequest(projectId, name, description);
        return getApi()
                .addTaskList(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(taskList -> {
                    // A new task list's embedded stages replace any cached under its id; a list
                    // with a null or empty stage array leaves stages untouched.
                    if (taskList.getHasStages() != null && taskList.getHasStages().length > 0) {
                        stageDb.deleteStagesInTaskList(taskList.get_id());
                        stageDb.batchInsertOrUpdate(Arrays.asList(taskList.getHasStages()));
                    }
                    // The task list is stored after its stages.
                    taskListDb.insertOrUpdate(taskList);
                });
    }

    @Override
    public Observable<TaskList> updateTaskList(final String taskListId, final String name, String description) {
        EditTaskListRequest request = new EditTaskListRequest(name, description);
        return getApi().editTaskList(taskListId, request)
                .subscribeOn(Schedulers.io())
                .doOnNext(taskList -> {
                    // A reply without a title or description is filled from the request, so the
                    // cache does not lose the values just sent.
                    if (taskList != null && taskList.getTitle() == null) {
                        taskList.setTitle(name);
                    }
                    if (taskList != null && taskList.getDescription() == null) {
                        taskList.setDescription(description);
                    }
                    // Stage replacement follows the same rule as in addTaskList.
                    if (taskList.getHasStages() != null && taskList.getHasStages().length > 0) {
                        stageDb.deleteStagesInTaskList(taskList.get_id());
                        stageDb.batchInsertOrUpdate(Arrays.asList(taskList.getHasStages()));
                    }
                    taskListDb.insertOrUpdate(taskList);
                });
    }

    @Override
    public Observable<List<TaskList>> getTaskLists(String projectId) {
        return getApi().getTaskLists(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TaskList> deleteTaskList(String taskListId) {
        // The cached task list is removed by the requested id, not the id in the reply.
        return getApi().deleteTaskList(taskListId)
                .subscribeOn(Schedulers.io())
                .doOnNext(taskList -> taskListDb.deleteTaskListById(taskListId));
    }

    @Override
    public Observable<Void> moveTaskStages(final String taskListId, MoveStageRequest request) {
        return getApi().moveStage(taskListId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> moveTaskLists(final String projectId, MoveTaskGroupRequest moveTaskGroupRequest) {
        return getApi().moveTaskList(projectId, moveTaskGroupRequest)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Task>> getUnAssignedTasks(String projectId) {
        return getApi().getUnAssignedTasks(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Stage> addTaskStage(AddStageRequest request) {
        return getApi().addStage(request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Stage> editStage(String stageId, EditStageRequest editStageRequest) {
        // A stage reply with no name gets the requested name, so the subscriber sees the new name;
        // the stage is not cached.
        return getApi().editStage(stageId, editStageRequest).doOnNext(stage -> {
            if (stage != null && stage.getName() == null) {
                stage.setName(editStageRequest.getName());
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deleteStage(String stageId) {
        return getApi().deleteStage(stageId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> batchMoveTasks(String projectId,BatchMoveTasksRequest batchMoveTasksRequest) {
        return getApi().batchMoveTasks(projectId,batchMoveTasksRequest).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TaskReminderResponse> setTaskReminder(final String taskId, final TaskReminderRequest request) {
        // Builds the serialized-nulls api directly instead of going through
        // getApiWithSerializeNulls; the reminder reply is not cached.
        TbApi api = CoreApiFactory.getDefault().buildTbApiWithSerializedNulls();
        return api.setTaskReminder(taskId, request).subscribeOn(Schedulers.io());
    }

    /**
     * Package-visible and final; the shared store step for single tasks.
     */
    final void insertOrUpdateTask(Task task) {
        // The executor is stored as a Member before the task, so completeModel can later resolve
        // it by user id; a task without an executor stores only the task.
        if (task != null && task.getExecutor() != null) {
            memberUserDb.insertOrUpdate(new Member(task.getExecutor()));
        }
        taskDb.insertOrUpdate(task);
    }

    private TbApi getApi() {
        // The factory is asked again on every call; no TbApi is held in a field.
        return CoreApiFactory.getDefault().buildTbApi();
    }

    private TbApi getApiWithSerializeNulls() {
        // Used by the date and recurrence setters.
        return CoreApiFactory.getDefault().buildTbApiWithSerializedNulls();
    }

    private TbApi getApiWithCustomAdapter() {
        // Registers TaskDataDeSerializer for TaskData, so any TaskData in a request built from
        // this api is written by its serialize method.
        return CoreApiFactory.getDefault().buildTbApi(TaskData.class, new TaskDataDeSerializer());
    }

    // For the case that API does not response with necessary data, complete model with local data.

    private void completeModels(List<Task> models) {
        // A null list is ignored, and each element goes through completeModel.
        if (models == null) {
            return;
        }
        for (Task t : models) {
            completeModel(t);
        }
    }

    /**
     * A null task is skipped.
     */
    private void completeModel(Task model) {
        if (model == null) {
            return;
        }
        // Only a non-empty executor id is looked up; if no Member is cached for it, the executor
        // field is left as it was.
        if (model.get_executorId() != null && model.get_executorId().length() > 0) {
            Member member = memberUserDb.getMemberByUserId(model.get_executorId());
            if (member != null) {
                model.setExecutor(member.toSimpleUser());
            }
        }
    }

    /**
     * Gson JsonSerializer for TaskData that starts from the default Gson tree and then rewrites
     * dueDate and recurrence, each in one of three ways: explicit null, real value, or key
     * removed.
     */
    private class TaskDataDeSerializer implements JsonSerializer<TaskData> {
        @Override
        public JsonElement serialize(TaskData src, Type typeOfSrc, JsonSerializationContext context) {
            // A fresh Gson with only the ISO Date adapter is built on every call; since it does
            // not have this serializer registered, toJsonTree does not call back into serialize.
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();
            // The starting tree has every TaskData field in its default Gson form, with dates
            // written by ISODateAdapter.
            JsonElement result = gson.toJsonTree(src);

            // Un-set fields when dueDate is null
            if (src.getDueDate() == null) {
                // JsonObject.add with a null value stores JsonNull, so the key stays present
                // holding a JSON null.
                result.getAsJsonObject().add("dueDate", null);
            } else if (!src.getDueDate().equals(TaskData.FlagDate)) {
                // Any other date overwrites the key with its ISO form.
                result.getAsJsonObject().add("dueDate", gson.toJsonTree(src.getDueDate()));
            } else {
                // A due date equal to TaskData.FlagDate is taken out of the object, so the body
                // has no dueDate member at all; for example, null gives "dueDate": null, while
                // FlagDate gives no key.
                result.getAsJsonObject().remove("dueDate");
            }
            // Un-set fields when recurrence is null
            if (src.getRecurrence() == null) {
                // JsonNull is stored the same way as for dueDate.
                result.getAsJsonObject().add("recurrence", null);
            } else if (!Arrays.deepEquals(src.getRecurrence(), TaskData.getFlagRecurrence())) {
                // Arrays.deepEquals compares the recurrence arrays element by element, including
                // nested arrays, so a copy equal to the flag array also counts as the flag.
                result.getAsJsonObject().add("recurrence", gson.toJsonTree(src.getRecurrence()));
            } else {
                // A recurrence equal to the flag array is dropped from the body, as with FlagDate.
                result.getAsJsonObject().remove("recurrence");
            }
            return result;
        }
    }


}
