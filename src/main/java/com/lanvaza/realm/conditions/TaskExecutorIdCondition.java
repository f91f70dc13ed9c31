/*
 * Builds a query for every RealmTask whose _executorId equals the stored executor id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskExecutorIdCondition implements Condition<RealmTask> {
    private String executorId;

    public TaskExecutorIdCondition(String executorId) {
        this.executorId = executorId;
    }

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        // No done or due-date filter is applied here, so finished tasks match too.
        return realm.where(RealmTask.class).equalTo("_executorId", executorId);
    }
}
