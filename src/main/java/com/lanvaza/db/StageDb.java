/*
 * Stage store adding reads and bulk deletion of the stages under one task list id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Stage;

import java.util.List;

public interface StageDb extends BaseDb<Stage> {
    List<Stage> getStagesInTaskList(String taskListId);

    void deleteStagesInTaskList(String taskListId);
}
