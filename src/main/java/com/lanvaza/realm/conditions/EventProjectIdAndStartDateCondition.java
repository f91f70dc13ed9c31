/*
 * Builds a query for a project's events that either have a recurrence or start at or after a given
 * date.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

public class EventProjectIdAndStartDateCondition implements Condition<RealmEvent> {
    private String projectId;
    private Date startDate;

    public EventProjectIdAndStartDateCondition(String projectId, Date startDate) {
        this.projectId = projectId;
        this.startDate = startDate;
    }

    @Override
    public RealmQuery<RealmEvent> getQuery(Realm realm) {
        // The project match is ANDed with the OR group, so recurring events of other projects are
        // still excluded. For example, with a cutoff of 5000, a non-recurring event at 4999 is
        // dropped. startDate must not be null.
        return realm.where(RealmEvent.class)
                .equalTo("_projectId", this.projectId)
                .beginGroup()
                    .isNotEmpty("recurrence")
                    .or()
                    .greaterThanOrEqualTo("startDate", this.startDate.getTime())
                .endGroup();
    }
}
