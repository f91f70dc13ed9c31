/*
 * Builds a query that selects the RealmSimpleCache entry whose primary-key field equals the key
 * given at construction.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmSimpleCache;

import io.realm.Realm;
import io.realm.RealmQuery;

public class CacheKeyCondition implements Condition<RealmSimpleCache> {
    private String mKey;

    public CacheKeyCondition(String key) {
        mKey = key;
    }

    @Override
    public RealmQuery<RealmSimpleCache> getQuery(Realm realm) {
        // The field name comes from the RealmSimpleCache.PrimaryKey constant rather than a
        // literal.
        return realm.where(RealmSimpleCache.class).equalTo(RealmSimpleCache.PrimaryKey, mKey);
    }
}
