/*
 * Builds a query for every RealmEvent that belongs to the stored project id, with no date or
 * recurrence filter.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

public class EventProjectIdCondition implements Condition<RealmEvent> {
    private String projectId;

    public EventProjectIdCondition(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RealmQuery<RealmEvent> getQuery(Realm realm) {
        // Unlike the start-date variant, this query does not check recurrence.
        return realm.where(RealmEvent.class)
                .equalTo("_projectId", projectId);
    }
}
