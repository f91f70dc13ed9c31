/*
 * Builds a query for an executor's unfinished tasks that are due strictly before a cutoff date.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

public class TaskExecutorIdAndDueDateCondition implements Condition<RealmTask> {
    private String executorId;
    private Date dueDate;

    public TaskExecutorIdAndDueDateCondition(String executorId, Date dueDate) {
        this.executorId = executorId;
        this.dueDate = dueDate;
    }

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        // Tasks with dueDate 0 are excluded. The cutoff is strict, so a cutoff of 1000 keeps 999
        // but not 1000. dueDate must not be null.
        return realm.where(RealmTask.class).equalTo("_executorId", executorId).equalTo("isDone", false)
                .notEqualTo("dueDate", 0).lessThan("dueDate", dueDate.getTime());
    }
}
