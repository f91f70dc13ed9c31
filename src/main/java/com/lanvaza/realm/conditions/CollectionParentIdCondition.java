/*
 * Builds a query for RealmCollection rows whose _parentId equals the stored parent id, so it can
 * match many rows.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmCollection;

import io.realm.Realm;
import io.realm.RealmQuery;

public class CollectionParentIdCondition implements Condition<RealmCollection> {
    private String parentId;

    public CollectionParentIdCondition(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public RealmQuery<RealmCollection> getQuery(Realm realm) {
        // Uses Realm's default case-sensitive equality, so the id must match exactly.
        return realm.where(RealmCollection.class).equalTo("_parentId", parentId);
    }
}
