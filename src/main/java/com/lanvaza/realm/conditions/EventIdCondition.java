/*
 * Builds a query for the RealmEvent whose _id equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

public class EventIdCondition implements Condition<RealmEvent> {
    private String id;

    public EventIdCondition(String id) {
        this.id = id;
    }

    @Override
    public RealmQuery<RealmEvent> getQuery(Realm realm) {
        // Returns the query unexecuted, and the caller decides how to run it.
        return realm.where(RealmEvent.class).equalTo("_id", id);
    }
}
