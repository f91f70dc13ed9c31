/*
 * Builds an unfiltered query that covers every RealmProject stored in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmProject;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ProjectCondition implements Condition<RealmProject> {

    @Override
    public RealmQuery<RealmProject> getQuery(Realm realm) {
        return realm.where(RealmProject.class);
    }
}
