/*
 * Wraps the task, stage, task-list, custom-field and link repositories behind one facade for the
 * task screens, and most methods hand calls straight to a repository as RxJava Observables. A few
 * methods add their own logic. Some zip two repository queries (tasks with a due date and tasks
 * without) into one result. getTodayTasks computes the end of the current day, fetches that day's
 * tasks, sorts them and refreshes the local copy. isWorkFlow reads the stages of a task list.
 * Several in-place comparators order task lists by the key given to sort. Per-user
 * SharedPreferences hold the last chosen task list, stage and a tip flag, under keys built by
 * prefixing a tag or project id to a fixed suffix.
 */
package com.lanvaza.logic;

import android.content.SharedPreferences;

import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Member;
import com.lanvaza.model.ObjectLink;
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
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.TaskReminderResponse;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.CustomFieldRepo;
import com.lanvaza.repo.LinkRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.TaskRepo;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.javatuples.Pair;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TaskLogic {
    // use to sort tasks
    public static final String SORT_CREATED_ASC = "created_asc";// 按照创建时间升序
    public static final String SORT_CREATED_DESC = "created_desc"; // 按照创建时间降序
    public static final String SORT_PRIORITY = "priority"; // 按照优先级排序
    public static final String SORT_DUEDATE = "duedate"; // 按照截止日期排序
    public static final String SORT_CUSTOM = "custom"; // 自定义排序
    public static final String SORT_START_DATE_ASC = "start_date_asc"; // 按照开始时间升序
    public static final String SORT_START_DATE_DESC = "start_date_dasc"; // 按照开始时间降序

    // use to store data to SharePrefs
    public static final String SHOW_FOLLOWERS_TIP = "show_followers_tip";

    // reminder
    public static final String TYPE_NO_REMINDER = "unset";
    public static final String TYPE_START_DATE_REMINDER = "startDate";
    public static final String TYPE_DUE_DATE_REMINDER = "dueDate";
    public static final String TYPE_CUSTOM_DATE_REMINDER = "customize";

    public enum SortType {
        ByTime,
        ByProject,
        None
    }

    /**
     * These values are key suffixes, not full keys: the put and get methods below prepend a
     * caller-supplied tag or project id, so each tag or project keeps its own selection.
     */
    public static final String SELECTED_TASK_LIST_ID = "selectedTaskListId";
    public static final String SELECTED_TASK_LIST_NAME = "selectedTaskName";
    public static final String TASKLIST_ID = "taskListId";
    public static final String TASKLIST_NAME = "taskListName";
    public static final String TASKSTAGE_ID = "taskStageId";
    public static final String TASKSTAGE_NAME = "taskStageName";

    public static final String GLOBAL_TASKLIST_ID = "globalTaskListId";
    public static final String GLOBAL_TASKLIST_NAME = "globalTaskListName";

    public static final String FIRST_INTO_TASK = "first_into_task";

    /**
     * All three repositories are created once in the constructor and never reassigned, so every
     * call on one instance goes through the same repository objects.
     */
    private TaskRepo taskRepo;
    private CustomFieldRepo customFieldRepo;
    private LinkRepo linkRepo;


    public TaskLogic() {
        taskRepo = RepoFactory.createTaskRepo();
        customFieldRepo = RepoFactory.createCustomFieldRepo();
        linkRepo = RepoFactory.createLinkRepo();
    }

    /**
     * When isMarkRead is true, each emitted task triggers a separate markRead request as a side
     * effect, and the task itself passes through unchanged. Nothing is marked read unless the
     * caller subscribes to the returned Observable.
     */
    public Observable<Task> getTaskById(final String taskId, final boolean isMarkRead) {
        return taskRepo.getTaskById(taskId)
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        if (isMarkRead) {
                            markRead(taskId);
                        }
                    }
                });
    }

    /**
     * Starts the request immediately by subscribing with an EmptyObserver, so the caller gets no
     * result back from this call.
     */
    public void markRead(String id) {
        taskRepo.markRead(id)
                .subscribe(new EmptyObserver());
    }

    /**
     * The float target position is wrapped in a TaskPosRequest body. sortByPos later orders tasks
     * by this pos value, lowest first.
     */
    public Observable<Task> updateTaskPos(String taskId, float targetPos) {
        return taskRepo.updateTaskPos(taskId, new TaskPosRequest(targetPos));
    }

    public Observable<Task> deleteTask(String taskId) {
        return taskRepo.deleteTask(taskId);
    }

    public Observable<Task> addTask(TaskData taskData) {
        return taskRepo.addTask(taskData);
    }

    public Observable<Task> updateTask(String taskId, TaskData taskData) {
        return taskRepo.updateTask(taskId, taskData);
    }

    public Observable<Task> setTaskDone(String taskId, boolean done) {
        return taskRepo.setTaskDone(taskId, done);
    }

    public Observable<Task> setTaskContent(String taskId, String content) {
        return taskRepo.setTaskContent(taskId, content);
    }

    public Observable<Task> setTaskNote(String taskId, String note) {
        return taskRepo.setTaskNote(taskId, note);
    }

    public Observable<Task> setTaskPriority(String taskId, int priority) {
        return taskRepo.setTaskPriority(taskId, priority);
    }

    public Observable<Task> setTaskStartDate(String taskId, Date startDate) {
        return taskRepo.setTaskStartDate(taskId, startDate);
    }

    public Observable<Task> setTaskDueDate(String taskId, Date dueDate) {
        return taskRepo.setTaskDueDate(taskId, dueDate);
    }

    public Observable<Task> setTaskExecutor(String taskId, String executorId, Member me) {
        return taskRepo.setTaskExecutor(taskId, executorId, me);
    }

    public Observable<Task> setTaskInvolvedMembers(String taskId, List<String> memberIds) {
        return taskRepo.setTaskInvolvedMembers(taskId, memberIds);
    }

    /**
     * With needPutVisible false, only the members request is made and visible is ignored.
     */
    public Observable<Task> setTaskInvolvedMembers(String taskId, boolean needPutVisible, String visible, List<String> memberIds) {
        if (needPutVisible) {
            // Both requests are built here, and zip subscribes to both, so the visibility update
            // and the member update are sent independently of each other.
            Observable<Task> updateTaskVisible = taskRepo.updateVisibleOfTask(taskId, visible);
            Observable<Task> setTaskInvolvedMembers = taskRepo.setTaskInvolvedMembers(taskId, memberIds);
            // zip emits only after both responses arrive, and an error in either request fails the
            // combined Observable. The merged task is the visibility response with the member list
            // copied from the members response. If the visibility response is null, the members
            // response is used as is.
            return Observable.zip(updateTaskVisible, setTaskInvolvedMembers, new Func2<Task, Task, Task>() {
                @Override
                public Task call(Task visibleTask, Task membersTask) {
                    Task task = null;
                    if (visibleTask != null) {
                        task = visibleTask;
                        if (membersTask != null) {
                            task.setInvolveMembers(membersTask.getInvolveMembers());
                        }
                    } else {
                        task = membersTask;
                    }
                    return task;
                }
            });
        }
        return taskRepo.setTaskInvolvedMembers(taskId, memberIds);
    }

    public Observable<Task> setTaskRecurrence(String taskId, RecurrenceRequest recurrenceRequest) {
        return taskRepo.setTaskRecurrence(taskId, recurrenceRequest);
    }

    public Observable<LikeData> setTaskLike(String taskId) {
        return taskRepo.setTaskLike(taskId);
    }

    public Observable<LikeData> getTaskLike(String taskId) {
        return taskRepo.getTaskLike(taskId);
    }

    public Observable<LikeData> setTaskUnlike(String taskId) {
        return taskRepo.setTaskUnlike(taskId);
    }

    public Observable<FavoriteData> setTaskFavorite(String taskId) {
        return taskRepo.setTaskFavorite(taskId);
    }

    public Observable<FavoriteData> setTaskUnFavorite(String taskId) {
        return taskRepo.setTaskUnFavorite(taskId);
    }

    public Observable<FavoritesModel> getTaskFavoriteInfo(String taskId) {
        return taskRepo.verifyFavoriteTask(taskId);
    }

    public Observable<Task> archiveTask(String taskId) {
        return taskRepo.archiveTask(taskId);
    }

    public Observable<Task> unArchiveTask(String taskId) {
        return taskRepo.unArchiveTask(taskId);
    }

    public Observable<UpdateTagResponse> updateTaskTags(String taskId, UpdateTagRequest updateTagRequest) {
        return taskRepo.updateTaskTags(taskId, updateTagRequest);
    }

    public Observable<List<Task>> getTasksOfAncestor(String ancestorId) {
        return taskRepo.getTasksOfAncestor(ancestorId);
    }

    public Observable<Void> convertSubTask(String subTaskId) {
        return taskRepo.convertSubTask(subTaskId);
    }

    /**
     * A task list counts as a workflow only when it has at least one stage and its last stage is
     * locked. For example, stages [A, B(locked)] return true, [A(locked), B] return false, and a
     * null or empty stage array returns false.
     */
    public boolean isWorkFlow(TaskList taskList) {
        Stage[] stages = taskList.getHasStages();
        Stage lastTaskListStage = null;
        if (null != stages && stages.length > 0) {
            lastTaskListStage = stages[stages.length - 1];
        }
        return null != lastTaskListStage && lastTaskListStage.isLocked();
    }

    public Observable<List<Task>> getFinishedTasksFromStage(String stageId, int count, int pageNum) {
        return taskRepo.getFinishedTasksFromStage(stageId, count, pageNum);
    }

    public Observable<List<Task>> getFinishedTasks(String taskListId, int pageNum) {
        return taskRepo.getFinishedTasks(taskListId, pageNum);
    }

    /**
     * The pair's first element holds finished tasks with a due date and the second holds those
     * without, each for the same page. subscribeOn(io) moves the subscription to both queries onto
     * the IO scheduler.
     */
    public Observable<Pair<List<Task>, List<Task>>> getMyFinishedTasks(int pageNum, final String userId) {
        return Observable.zip(taskRepo.getMyDueDateFinishedTasks(pageNum, userId), taskRepo.getNoDueDateFinishedTasks(pageNum, userId),
                (hasDue, noDue) -> new Pair<>(hasDue, noDue))
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Stage>> getStages(String taskListId) {
        return taskRepo.getStages(taskListId);
    }

    public Observable<List<Task>> getUnfinishedTasksFromStage(String stageId) {
        return taskRepo.getUnfinishedTasksFromStage(stageId);
    }

    /**
     * Merges the two unfinished lists into one new list: due-dated tasks first, then undated ones.
     * A null or empty list from either query is skipped, so the result is empty but never null.
     * Each part keeps the order the repository returned.
     */
    public Observable<List<Task>> getMyUnfinishedTasks(final String userId) {
        Observable<List<Task>> hasDueDateTasks = taskRepo.getMyDueDateTasks(userId);
        Observable<List<Task>> noDueDateTasks = taskRepo.getMyNoDueDateTasks(userId);
        return Observable.zip(hasDueDateTasks, noDueDateTasks, (hasDue, noDue) -> {
            List<Task> tasks = new ArrayList<>();
            if (null != hasDue && hasDue.size() > 0) {
                tasks.addAll(hasDue);
            }
            if (null != noDue && noDue.size() > 0) {
                tasks.addAll(noDue);
            }
            return tasks;
        }).subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Same pairing as getMyFinishedTasks: first the tasks with a due date, then the tasks without,
     * for one page of the involved tasks.
     */
    public Observable<Pair<List<Task>, List<Task>>> getInvolvedTasks(int pageNum, final String userId) {
        return Observable.zip(taskRepo.getMyDueDateInvolvedTasks(pageNum, userId), taskRepo.getMyNoDueDateInvolvedTasks(pageNum, userId),
                (hasDue, noDue) -> new Pair<>(hasDue, noDue))
                .subscribeOn(Schedulers.io());
    }

    public Observable<Task> forkTask(String taskId, String taskListId) {
        return taskRepo.forkTask(taskId, taskListId);
    }

    /**
     * Expects at least one task. A single task is moved with one call by its id. Several tasks are
     * sent as one batch request whose source stage is the first task's stage, so all tasks are
     * assumed to share that stage. targetTaskListId is put into the request's new stage id field.
     */
    public Observable<Void> moveTask(List<Task> tasks, String targetTaskListId) {
        Observable<Void> voidObservable = null;
        if (tasks.size() == 1) {    // single task
            voidObservable = taskRepo.moveTask(tasks.get(0).get_id(), targetTaskListId);
        } else {    // batch tasks
            BatchMoveTasksRequest batchTasks = new BatchMoveTasksRequest();
            String[] taskIds = new String[tasks.size()];
            for (int i = 0; i < taskIds.length; i++) {
                taskIds[i] = tasks.get(i).get_id();
            }
            batchTasks.set_taskIds(taskIds);
            batchTasks.set_newStageId(targetTaskListId);
            voidObservable = taskRepo.batchMoveTasks(tasks.get(0).get_stageId(), batchTasks);
        }
        return voidObservable;
    }

    /**
     * Pairs due-dated and undated created tasks for one page, in that order, like the other zipped
     * list queries.
     */
    public Observable<Pair<List<Task>, List<Task>>> getICreateTasks(int pageNum, String userId) {
        return Observable.zip(taskRepo.getMyDueDateCreatedTasks(pageNum, userId), taskRepo.getMyNoDueDateCreatedTasks(pageNum, userId),
                (hasDue, noDue) -> new Pair<List<Task>, List<Task>>(hasDue, noDue))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Produces one string for the end of today: the local calendar date with the time set to
     * 23:59:59, formatted as an ISO-8601 UTC timestamp. In a UTC+8 zone, 23:59:59 local on day D
     * becomes 15:59:59Z on day D. Milliseconds are not reset, so they keep the current time's
     * value.
     */
    public Observable<List<Task>> getTodayTasks(final String projectId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Calendar calendar = new GregorianCalendar();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                // The format is created per subscription because SimpleDateFormat is not
                // thread-safe, and its zone is set to UTC so the literal 'Z' suffix matches the
                // printed time.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                subscriber.onNext(isoFormat.format(calendar.getTime()));
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.computation()).flatMap(new Func1<String, Observable<List<Task>>>() {
            @Override
            public Observable<List<Task>> call(String s) {
                // The fetched list is sorted on the computation scheduler by sortTasks, which
                // turns an empty list into null.
                return taskRepo.getTodayTasks(projectId, s).observeOn(Schedulers.computation())
                        .map(new Func1<List<Task>, List<Task>>() {
                            @Override
                            public List<Task> call(List<Task> tasks) {
                                return sortTasks(tasks);
                            }
                        }).doOnNext(new Action1<List<Task>>() {

                            @Override
                            public void call(List<Task> tasks) {
                                // The cached today tasks for the project are deleted before the
                                // new list is written, so tasks no longer due today do not stay
                                // behind. When the result is null or empty, the delete still
                                // happens and nothing is written.
                                taskRepo.deleteTodayTasks(projectId);
                                if (null != tasks && tasks.size() > 0) {
                                    taskRepo.updateTaskListOfTask(tasks);
                                }
                            }
                        });
            }
        });
    }

    public Observable<TaskList> addTaskList(String projectId, String taskListTitle, String description) {
        return taskRepo.addTaskList(projectId, taskListTitle, description);
    }

    public Observable<TaskList> updateTaskList(String tasklistId, String taskListTitle, String description) {
        return taskRepo.updateTaskList(tasklistId, taskListTitle, description);
    }

    public Observable<List<TaskList>> getTaskLists(String projectId) {
        return taskRepo.getTaskLists(projectId);
    }

    public Observable<TaskList> deleteTaskList(String taskListId) {
        return taskRepo.deleteTaskList(taskListId);
    }

    public Observable<Void> moveTaskStages(String taskListId, MoveStageRequest moveStageRequest) {
        return taskRepo.moveTaskStages(taskListId, moveStageRequest);
    }

    public Observable<Stage> addTaskStage(AddStageRequest addStageRequest) {
        return taskRepo.addTaskStage(addStageRequest);
    }

    public Observable<Stage> editStage(String stageId, EditStageRequest editStageRequest) {
        return taskRepo.editStage(stageId, editStageRequest);
    }

    public Observable<Void> deleteStage(String stageId) {
        return taskRepo.deleteStage(stageId);
    }

    public Observable<Void> moveTaskLists(String projectId, MoveTaskGroupRequest moveTaskGroupRequest) {
        return taskRepo.moveTaskLists(projectId, moveTaskGroupRequest);
    }

    public Observable<TaskReminderResponse> setEventReminder(String taskId, TaskReminderRequest reminderRequest) {
        return taskRepo.setTaskReminder(taskId, reminderRequest);
    }

    /**
     * Sorts in place and returns the same list: higher priority first, then earlier due date when
     * both tasks have one. A missing due date counts as a tie, and Collections.sort is stable, so
     * tied tasks keep their fetched order. For example, priorities [0, 2, 1] become [2, 1, 0]. A
     * null or empty input returns null, not an empty list.
     */
    private List<Task> sortTasks(List<Task> tasks) {
        if (null == tasks || tasks.size() == 0) {
            tasks = null;
        } else {
            Collections.sort(tasks, new Comparator<Task>() {
                @Override
                public int compare(Task lhs, Task rhs) {
                    if (lhs.getPriority() > rhs.getPriority()) {
                        return -1;
                    } else if (lhs.getPriority() < rhs.getPriority()) {
                        return 1;
                    } else if (lhs.getDueDate() != null && rhs.getDueDate() != null) {
                        return lhs.getDueDate().compareTo(rhs.getDueDate());
                    } else {
                        return 0;
                    }
                }
            });
        }
        return tasks;
    }

    /**
     * A blank sortType leaves the list untouched. Any key not matched below, including an unknown
     * one, falls back to custom position order.
     */
    public void sort(List<Task> tasks, String sortType) {
        if (StringUtil.isBlank(sortType)) {
            return;
        }
        switch (sortType) {
            case SORT_CUSTOM:
                sortByPos(tasks);
                break;
            case SORT_PRIORITY:
                sortByPriority(tasks);
                break;
            case SORT_DUEDATE:
                sortByDueDate(tasks);
                break;
            case SORT_CREATED_DESC:
                sortByCreated(tasks, false);
                break;
            case SORT_CREATED_ASC:
                sortByCreated(tasks, true);
                break;
            case SORT_START_DATE_ASC:
                sortByStartDate(tasks, true);
                break;
            case SORT_START_DATE_DESC:
                sortByStartDate(tasks, false);
                break;
            default:
                sortByPos(tasks);
                break;
        }
    }

    /**
     * Orders by pos ascending. Float.compare gives a consistent order even for NaN and for -0.0
     * versus 0.0.
     */
    private void sortByPos(List<Task> taskList) {
        Collections.sort(taskList, new Comparator<Task>() {
            @Override
            public int compare(Task lhs, Task rhs) {
                return Float.compare(lhs.getPos(), rhs.getPos());
            }
        });
    }

    /**
     * Unfinished tasks always come before finished ones. Finished tasks are ordered by
     * accomplished time, newest first. Unfinished tasks go by higher priority first, then earlier
     * due date, with dated tasks ahead of undated ones, then older created time first. Any pair
     * not settled by these rules counts as a tie.
     */
    private void sortByPriority(List<Task> tasks) {
        if (tasks != null) {
            Collections.sort(tasks, new Comparator<Task>() {
                @Override
                public int compare(Task task1, Task task2) {
                    if (task1.isDone() != task2.isDone()) {
                        return task1.isDone() ? 1 : -1;
                    } else if (task1.isDone()) {
                        if (task1.getAccomplished() != null && task2.getAccomplished() != null) {
                            return task1.getAccomplished().compareTo(task2.getAccomplished()) * -1;
                        }
                    } else {
                        if (task1.getPriority() != task2.getPriority()) {
                            // Subtracting task1's priority from task2's gives a descending order.
                            // With priorities 2 and 0, comparing the task with 0 against the task
                            // with 2 returns 2, so the priority-2 task comes first.
                            return task2.getPriority() - task1.getPriority();
                        } else if (task1.getDueDate() != null && task2.getDueDate() != null) {
                            return task1.getDueDate().compareTo(task2.getDueDate());
                        } else if (task1.getDueDate() != null) {
                            return -1;
                        } else if (task2.getDueDate() != null) {
                            return 1;
                        } else if (task1.getCreated() != null && task2.getCreated() != null) {
                            return task1.getCreated().compareTo(task2.getCreated());
                        }
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Like sortByPriority, but for unfinished tasks the due date is compared first, with dated
     * tasks ahead of undated ones and the earliest due date leading. Priority, highest first, then
     * created time, oldest first, only break ties among tasks with no due date.
     */
    private void sortByDueDate(List<Task> tasks) {
        if (tasks != null) {
            Collections.sort(tasks, new Comparator<Task>() {
                @Override
                public int compare(Task task1, Task task2) {
                    if (task1.isDone() != task2.isDone()) {
                        return task1.isDone() ? 1 : -1;
                    } else if (task1.isDone()) {
                        if (task1.getAccomplished() != null && task2.getAccomplished() != null) {
                            // The operands are swapped, so the most recently accomplished task
                            // comes first. This has the same effect as the negated comparison in
                            // sortByPriority.
                            return task2.getAccomplished().compareTo(task1.getAccomplished());
                        }
                    } else {
                        if (task1.getDueDate() != null && task2.getDueDate() != null) {
                            return task1.getDueDate().compareTo(task2.getDueDate());
                        } else if (task1.getDueDate() != null) {
                            return -1;
                        } else if (task2.getDueDate() != null) {
                            return 1;
                        } else if (task1.getPriority() != task2.getPriority()) {
                            return task2.getPriority() - task1.getPriority();
                        } else if (task1.getCreated() != null && task2.getCreated() != null) {
                            return task1.getCreated().compareTo(task2.getCreated());
                        }
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Tasks without a start date always go last, whatever the direction, because the null checks
     * return before the mask is applied. The mask only flips the date comparison: comparing a task
     * that starts on the 1st with one that starts on the 3rd gives -1 ascending and 1 descending.
     */
    private void sortByStartDate(List<Task> tasks, final boolean isOrderAscending) {
        if (tasks != null) {
            final int mask = isOrderAscending ? 1 : -1;
            Collections.sort(tasks, new Comparator<Task>() {
                @Override
                public int compare(Task task1, Task task2) {
                    Date date1 = task1.getStartDate();
                    Date date2 = task2.getStartDate();
                    return (date1 == null && date2 == null) ? 0 :
                            (date1 == null) ? 1 :
                                    (date2 == null) ? -1 :
                                            (mask * date1.compareTo(date2));
                }
            });
        }
    }

    /**
     * @param tasks            表示排序的集合
     * @param isOrderAscending 表示是否升序 true 升序，false 降序
     */
    private void sortByCreated(List<Task> tasks, final boolean isOrderAscending) {
        if (tasks != null) {
            final int mask = isOrderAscending ? 1 : -1;
            Collections.sort(tasks, new Comparator<Task>() {
                @Override
                public int compare(Task task1, Task task2) {
                    boolean isAllDone = task1.isDone() != task2.isDone(); // 未完成项排在完成项之前
                    // When the done flags differ, the unfinished task sorts first. Otherwise
                    // created times are compared and multiplied by the mask, so every task that
                    // ties on the done flag must have a non-null created time.
                    return isAllDone ? task1.isDone() ? 1 : -1 : mask * task1.getCreated().compareTo(task2.getCreated());
                }
            });
        }
    }

    /**
     * Writes the given tasks to the repository's local copy, the same step getTodayTasks uses
     * after a fetch.
     */
    public void updateTasks(List<Task> tasks) {
        taskRepo.updateTaskListOfTask(tasks);
    }

    public boolean isShowFollowersTip() {
        // Defaults to true, so the tip shows until putIsShowFollowersTip stores false.
        return SharedPrefProvider.getUserSharedPref().getBoolean(SHOW_FOLLOWERS_TIP, true);
    }

    public void putIsShowFollowersTip(boolean isShowFollowersTip) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        sharedPreferences.edit().putBoolean(SHOW_FOLLOWERS_TIP, isShowFollowersTip).apply();
    }

    public void putSelectTaskListId(String tag, String tasklistId) {
        // The stored key is the tag followed by the suffix, so the tag "home" gives the key
        // "homeselectedTaskListId".
        SharedPrefProvider.getUserSharedPref().edit().putString(tag + SELECTED_TASK_LIST_ID, tasklistId).apply();
    }

    public void putSelectTaskListTitle(String tag, String tasklistTitle) {
        SharedPrefProvider.getUserSharedPref().edit().putString(tag + SELECTED_TASK_LIST_NAME, tasklistTitle).apply();
    }

    public String getSelectedTaskListId(String tag) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        // Returns an empty string, never null from the default, when nothing has been stored for
        // this tag.
        String selectedTaskListId = sharedPreferences.getString(tag + SELECTED_TASK_LIST_ID, "");
        return selectedTaskListId;
    }

    public String getSelectedTaskListTitle(String tag) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        String selectedTaskListId = sharedPreferences.getString(tag + SELECTED_TASK_LIST_NAME, "");
        return selectedTaskListId;
    }


    /**
     * Keys are the project id followed by the suffix, so the project id "p1" reads
     * "p1taskStageId". A missing value comes back as an empty string.
     */
    public String getProjectTaskStageId(String _projectId) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return sharedPreferences.getString(_projectId + TASKSTAGE_ID, "");
    }

    public void putProjectTaskStageId(String _projectId, String taskStageId) {
        SharedPrefProvider.getUserSharedPref().edit().putString(_projectId + TASKSTAGE_ID, taskStageId).apply();
    }

    public String getProjectTaskStageName(String _projectId) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return sharedPreferences.getString(_projectId + TASKSTAGE_NAME, "");
    }

    public void putProjectTaskStageName(String _projectId, String taskStageName) {
        SharedPrefProvider.getUserSharedPref().edit().putString(_projectId + TASKSTAGE_NAME, taskStageName).apply();
    }

    /**
     * Reads the task list id stored by putProjectTaskListId for the same project. The key joins
     * the project id and the suffix with no separator.
     */
    public String getProjectTaskListId(String _projectId) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return sharedPreferences.getString(_projectId + TASKLIST_ID, "");
    }

    public void putProjectTaskListId(String _projectId, String taskListId) {
        SharedPrefProvider.getUserSharedPref().edit().putString(_projectId + TASKLIST_ID, taskListId).apply();
    }

    public String getProjectTaskListName(String _projectId) {
        SharedPreferences sharedPreferences = SharedPrefProvider.getUserSharedPref();
        return sharedPreferences.getString(_projectId + TASKLIST_NAME, "");
    }

    public void putProjectTaskListName(String _projectId, String taskListName) {
        SharedPrefProvider.getUserSharedPref().edit().putString(_projectId + TASKLIST_NAME, taskListName).apply();
    }

    /**
     * Goes to the custom-field repository instead of the task repository and returns the updated
     * task. The value is a list, so a field can hold more than one entry.
     */
    public Observable<Task> updateTaskCustomFieldValue(String _taskId, String _customFieldId, List<String> value) {
        return customFieldRepo.updateCustomFieldValue(_taskId, _customFieldId, value);
    }

    /**
     * Link queries go to the link repository. The object type is passed through unchanged to
     * select which kind of linked objects to return for the task.
     */
    public Observable<List<ObjectLink>> getObjectLinks(String _taskId, String _objectType) {
        return linkRepo.getObjectLinks(_taskId, _objectType);
    }

    public Observable<Void> deleteObjectLink(String objectLinkId) {
        return linkRepo.deleteObjectLink(objectLinkId);
    }

}
