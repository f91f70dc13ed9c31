/*
 * Builds an unfiltered query that covers every RealmOrganization stored in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmOrganization;

import io.realm.Realm;
import io.realm.RealmQuery;

public class OrganizationCondition implements Condition<RealmOrganization> {

    @Override
    public RealmQuery<RealmOrganization> getQuery(Realm realm) {
        return realm.where(RealmOrganization.class);
    }
}
