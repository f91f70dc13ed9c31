/*
 * Builds an unfiltered query that covers every RealmTask stored in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskCondition implements Condition<RealmTask> {

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        return realm.where(RealmTask.class);
    }
}
