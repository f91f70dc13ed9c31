/*
 * Reads and writes TaskList records by handing each TaskListDb call to a single DataManager
 * constructed with a TaskListMapping. Id-based and project-based access each use one condition
 * class for both lookup and deletion. The remaining write and delete methods forward their
 * arguments directly, so their sync, async and batch behaviour is DataManager's.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.TaskListDb;
import com.lanvaza.model.TaskList;
import com.lanvaza.realm.conditions.TaskListIdCondition;
import com.lanvaza.realm.conditions.TaskListProjectIdCondition;
import com.lanvaza.realm.mappings.TaskListMapping;

import java.util.List;

final class TaskListDbImpl implements TaskListDb {
    private DataManager<TaskList> manager;

    public TaskListDbImpl() {
        // The mapping given here ties this manager to TaskList records, and every method below
        // relies on this one instance.
        manager = new DataManager<TaskList>(new TaskListMapping());
    }

    @Override
    public TaskList getTaskListById(String taskListId) {
        return manager.querySingle(new TaskListIdCondition(taskListId));
    }

    @Override
    public List<TaskList> getTaskListsInProject(String projectId) {
        return manager.query(new TaskListProjectIdCondition(projectId));
    }

    @Override
    public void deleteTaskListById(String taskListId) {
        manager.delete(new TaskListIdCondition(taskListId));
    }

    @Override
    public void deleteTaskListsInProject(String projectId) {
        // Deletes every task list matched by the project condition; tasks and stages stored under
        // those lists belong to other classes and are not touched here.
        manager.delete(new TaskListProjectIdCondition(projectId));
    }

    @Override
    public void insertOrUpdate(TaskList object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(TaskList object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<TaskList> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<TaskList> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(TaskList object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(TaskList object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<TaskList> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<TaskList> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
