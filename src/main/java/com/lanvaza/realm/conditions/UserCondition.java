/*
 * Builds an unfiltered query that covers every RealmUser stored in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmUser;

import io.realm.Realm;
import io.realm.RealmQuery;

public class UserCondition implements Condition<RealmUser> {

    @Override
    public RealmQuery<RealmUser> getQuery(Realm realm) {
        return realm.where(RealmUser.class);
    }
}
