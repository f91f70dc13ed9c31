/*
 * Builds a query for the tasks in one stage that have a given done state.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskStageIdAndIsDoneCondition implements Condition<RealmTask> {
    private String stageId;
    private boolean isDone;

    public TaskStageIdAndIsDoneCondition(String stageId, boolean isDone) {
        this.stageId = stageId;
        this.isDone = isDone;
    }

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        // Both filters are ANDed, so passing false for isDone returns only the stage's open tasks.
        return realm.where(RealmTask.class).equalTo("_stageId", stageId).equalTo("isDone", isDone);
    }
}
