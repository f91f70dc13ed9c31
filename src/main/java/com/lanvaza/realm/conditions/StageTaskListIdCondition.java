/*
 * Builds a query for RealmStage rows whose _tasklistId equals the stored task list id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmStage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class StageTaskListIdCondition implements Condition<RealmStage> {
    private String taskListId;

    public StageTaskListIdCondition(String taskListId) {
        this.taskListId = taskListId;
    }

    @Override
    public RealmQuery<RealmStage> getQuery(Realm realm) {
        // The match is exact and case-sensitive, so any number of stages may match one task list.
        return realm.where(RealmStage.class).equalTo("_tasklistId", taskListId);
    }
}
