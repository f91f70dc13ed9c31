/*
 * Builds a query for the RealmOrganization whose _id equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmOrganization;

import io.realm.Realm;
import io.realm.RealmQuery;

public class OrganizationIdCondition implements Condition<RealmOrganization> {
    private String id;

    public OrganizationIdCondition(String id) {
        this.id = id;
    }

    @Override
    public RealmQuery<RealmOrganization> getQuery(Realm realm) {
        // A fresh query is made on each call, so the same instance works with any open Realm.
        return realm.where(RealmOrganization.class).equalTo("_id", id);
    }
}
