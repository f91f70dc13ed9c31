/*
 * Builds a query for the RealmTaskList whose _id equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTaskList;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskListIdCondition implements Condition<RealmTaskList> {
    private String taskListId;

    public TaskListIdCondition(String taskListId) {
        this.taskListId = taskListId;
    }

    @Override
    public RealmQuery<RealmTaskList> getQuery(Realm realm) {
        // A fresh query is made on each call, so one instance can serve several Realms.
        return realm.where(RealmTaskList.class).equalTo("_id", taskListId);
    }
}
