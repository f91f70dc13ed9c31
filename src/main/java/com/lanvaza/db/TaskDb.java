/*
 * Task store adding lookup and deletion by id, done and not-done reads per stage, and
 * executor-scoped reads and deletes.
 */
package com.lanvaza.db;

import com.lanvaza.model.Task;

import java.util.Date;
import java.util.List;

public interface TaskDb extends BaseDb<Task> {

    Task getTaskById(String taskId);

    List<Task> getNotDoneTasksInStage(String stageId);

    List<Task> getDoneTasksInStage(String stageId);

    /**
     * Pairs with deleteTasksByExecutorAndDueDate, which takes the same executor id and date
     * arguments.
     */
    List<Task> getTasksByExecutorAndDueDate(String executorId, Date startDate);

    void deleteTasksByExecutorAndDueDate(String executorId, Date startDate);

    void deleteTasksByExecutor(String executorId);

    void deleteTasksInTaskList(String taskListId);

    void deleteTodayTasksInProject(String projectId);

    void deleteTaskById(String taskId);
}
