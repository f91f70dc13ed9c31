/*
 * Task-list store adding per-project reads and deletes, plus lookup and deletion of one list by
 * id.
 */
package com.lanvaza.db;

import com.lanvaza.model.TaskList;

import java.util.List;

public interface TaskListDb extends BaseDb<TaskList> {

    List<TaskList> getTaskListsInProject(String projectId);

    TaskList getTaskListById(String taskListId);

    void deleteTaskListsInProject(String projectId);

    void deleteTaskListById(String taskListId);
}
