/*
 * Builds a query for events that involve a user and that either have a recurrence or end at or
 * after a cutoff date.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

public class EventMineWithEndDateCondition implements Condition<RealmEvent> {
    private final String userId;
    private final Date endDate;

    public EventMineWithEndDateCondition(String userId, Date endDate) {
        this.userId = userId;
        this.endDate = endDate;
    }

    @Override
    public RealmQuery<RealmEvent> getQuery(Realm realm) {
        // Recurring events pass whatever their endDate is, while the others need endDate >= the
        // cutoff in milliseconds; for example, a cutoff of 1000 keeps 1000 but not 999. getTime()
        // runs here, so endDate must not be null.
        return realm.where(RealmEvent.class)
                .equalTo("involveMembers.value", userId)
                .beginGroup()
                    .isNotEmpty("recurrence")
                    .or()
                    .greaterThanOrEqualTo("endDate", endDate.getTime())
                .endGroup();
    }
}
