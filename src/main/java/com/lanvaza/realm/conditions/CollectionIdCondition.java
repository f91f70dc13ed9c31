/*
 * Builds a query for the RealmCollection whose _id equals the id stored at construction.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmCollection;

import io.realm.Realm;
import io.realm.RealmQuery;

public class CollectionIdCondition implements Condition<RealmCollection> {
    private String collectionId;

    public CollectionIdCondition(String collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public RealmQuery<RealmCollection> getQuery(Realm realm) {
        // Each call starts a fresh query from the Realm passed in, so one instance can be reused
        // for several Realms.
        return realm.where(RealmCollection.class).equalTo("_id", collectionId);
    }
}
