/*
 * Builds a query for the RealmProject whose _id equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmProject;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ProjectIdCondition implements Condition<RealmProject> {
    private String id;

    public ProjectIdCondition(String id) {
        this.id = id;
    }

    @Override
    public RealmQuery<RealmProject> getQuery(Realm realm) {
        // Exact, case-sensitive match, and the query is returned unexecuted.
        return realm.where(RealmProject.class).equalTo("_id", id);
    }
}
