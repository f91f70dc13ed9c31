/*
 * Persists Task records through one DataManager built with a TaskMapping, mapping each TaskDb
 * operation to a condition object or a plain forward. Queries and deletes select tasks by id, task
 * list, executor, executor plus due date, stage plus done flag, or today within a project. The
 * executor-and-due-date condition is shared by a read and a delete, so both act on the same set.
 * Single, batch, async and clear operations are passed to the manager unchanged.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.TaskDb;
import com.lanvaza.model.Task;
import com.lanvaza.realm.conditions.TaskExecutorIdAndDueDateCondition;
import com.lanvaza.realm.conditions.TaskExecutorIdCondition;
import com.lanvaza.realm.conditions.TaskIdCondition;
import com.lanvaza.realm.conditions.TaskStageIdAndIsDoneCondition;
import com.lanvaza.realm.conditions.TaskTaskListIdCondition;
import com.lanvaza.realm.conditions.TaskTodayAndProjectIdCondition;
import com.lanvaza.realm.mappings.TaskMapping;

import java.util.Date;
import java.util.List;

final class TaskDbImpl implements TaskDb {
    /**
     * Created once in the constructor and never reassigned, it is the only state the class holds.
     */
    private DataManager<Task> manager;

    public TaskDbImpl() {
        manager = new DataManager<Task>(new TaskMapping());
    }

    @Override
    public Task getTaskById(String taskId) {
        return manager.querySingle(new TaskIdCondition(taskId));
    }

    @Override
    public List<Task> getTasksByExecutorAndDueDate(String executorId, Date dueDate) {
        // The Date is passed through as given; how it is compared against stored due dates is left
        // to TaskExecutorIdAndDueDateCondition.
        return manager.query(new TaskExecutorIdAndDueDateCondition(executorId, dueDate));
    }

    @Override
    public List<Task> getNotDoneTasksInStage(String stageId) {
        // The done and not-done lookups differ only in the boolean handed to
        // TaskStageIdAndIsDoneCondition: false here, true in getDoneTasksInStage.
        return manager.query(new TaskStageIdAndIsDoneCondition(stageId, false));
    }

    @Override
    public List<Task> getDoneTasksInStage(String stageId) {
        return manager.query(new TaskStageIdAndIsDoneCondition(stageId, true));
    }

    @Override
    public void deleteTaskById(String taskId) {
        manager.delete(new TaskIdCondition(taskId));
    }

    @Override
    public void deleteTasksInTaskList(String taskListId) {
        manager.delete(new TaskTaskListIdCondition(taskListId));
    }

    @Override
    public void deleteTasksByExecutor(String executorId) {
        manager.delete(new TaskExecutorIdCondition(executorId));
    }

    @Override
    public void deleteTasksByExecutorAndDueDate(String executorId, Date dueDate) {
        manager.delete(new TaskExecutorIdAndDueDateCondition(executorId, dueDate));
    }

    @Override
    public void deleteTodayTasksInProject(String projectId) {
        // Only a project id is passed; what counts as today is worked out inside
        // TaskTodayAndProjectIdCondition, not here.
        manager.delete(new TaskTodayAndProjectIdCondition(projectId));
    }

    @Override
    public void insertOrUpdate(Task object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Task object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Task> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Task> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Task object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Task object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Task> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Task> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
