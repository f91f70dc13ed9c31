/*
 * Builds a query for the RealmTask whose _id equals the stored task id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskIdCondition implements Condition<RealmTask> {
    private String taskId;

    public TaskIdCondition(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        // Exact, case-sensitive match, and the query is returned without being run.
        return realm.where(RealmTask.class).equalTo("_id", taskId);
    }
}
