/*
 * Builds an unfiltered query that matches every RealmHistory row in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmHistory;

import io.realm.Realm;
import io.realm.RealmQuery;

public class HistoryCondition implements Condition<RealmHistory> {

    @Override
    public RealmQuery<RealmHistory> getQuery(Realm realm) {
        return realm.where(RealmHistory.class);
    }
}
