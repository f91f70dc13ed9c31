/*
 * Builds a query for every RealmTaskList whose _projectId equals the stored project id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTaskList;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskListProjectIdCondition implements Condition<RealmTaskList> {
    private String projectId;

    public TaskListProjectIdCondition(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RealmQuery<RealmTaskList> getQuery(Realm realm) {
        // The match is exact and case-sensitive, so it may return several task lists.
        return realm.where(RealmTaskList.class).equalTo("_projectId", projectId);
    }
}
