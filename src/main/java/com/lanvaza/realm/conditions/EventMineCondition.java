/*
 * Builds a query for the RealmEvent rows where the given user appears among involveMembers.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

public class EventMineCondition implements Condition<RealmEvent> {
    private String userId;

    public EventMineCondition(String userId) {
        this.userId = userId;
    }

    @Override
    public RealmQuery<RealmEvent> getQuery(Realm realm) {
        // The dotted path goes through the linked involveMembers objects, and an event matches if
        // any one of them has value equal to userId.
        return realm.where(RealmEvent.class).equalTo("involveMembers.value", userId);
    }
}
