/*
 * Builds an unfiltered query that covers every RealmTag stored in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTag;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TagCondition implements Condition<RealmTag> {

    @Override
    public RealmQuery<RealmTag> getQuery(Realm realm) {
        return realm.where(RealmTag.class);
    }
}
