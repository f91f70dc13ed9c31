/*
 * Builds a query for every RealmTask whose _tasklistId equals the stored task list id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskTaskListIdCondition implements Condition<RealmTask> {
    private String taskListId;

    public TaskTaskListIdCondition(String taskListId) {
        this.taskListId = taskListId;
    }

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        // No done or stage filter is applied, so every task in the list matches.
        return realm.where(RealmTask.class).equalTo("_tasklistId", taskListId);
    }
}
