/*
 * Builds a query for events that involve a user and that either have a recurrence or start at or
 * after a given date.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

public class EventMineWithStartDateCondition implements Condition<RealmEvent> {
    private String userId;
    private Date startDate;

    public EventMineWithStartDateCondition(String userId, Date startDate) {
        this.userId = userId;
        this.startDate = startDate;
    }

    @Override
    public RealmQuery<RealmEvent> getQuery(Realm realm) {
        // The user match is ANDed with the group, and inside it recurring events pass regardless
        // of startDate. For a non-recurring event with a cutoff of 1000, startDate 1000 matches
        // and 999 does not. startDate must be non-null.
        return realm.where(RealmEvent.class)
                .equalTo("involveMembers.value", userId)
                .beginGroup()
                    .isNotEmpty("recurrence")
                    .or()
                    .greaterThanOrEqualTo("startDate", startDate.getTime())
                .endGroup();
    }
}
