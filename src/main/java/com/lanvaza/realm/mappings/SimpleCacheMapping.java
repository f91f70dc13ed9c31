/*
 * Maps a SimpleCache entry, with its key, value and expiry time, to a RealmSimpleCache and back.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.SimpleCache;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmSimpleCache;

import io.realm.RealmObject;

public class SimpleCacheMapping implements RealmMapping<SimpleCache> {

    @Override
    public RealmObject createRealmObject(SimpleCache simpleCache) {
        RealmSimpleCache cache = new RealmSimpleCache();
        // A null cache still yields an empty RealmSimpleCache rather than null, with key, value
        // and expiry left unset.
        if (simpleCache != null) {
            cache.setKey(simpleCache.getKey());
            cache.setValue(simpleCache.getValue());
            cache.setExpiredAt(simpleCache.getExpiredAt());
        }
        return cache;
    }

    @Override
    public SimpleCache createObjectFromRealm(RealmObject realmObject) {
        SimpleCache simpleCache = null;
        if (realmObject instanceof RealmSimpleCache) {
            RealmSimpleCache realmSimpleCache = (RealmSimpleCache) realmObject;
            // The key is passed through the SimpleCache constructor, and value and expiry are set
            // afterwards. Any input that is not a RealmSimpleCache returns null.
            simpleCache = new SimpleCache(realmSimpleCache.getKey());
            simpleCache.setValue(realmSimpleCache.getValue());
            simpleCache.setExpiredAt(realmSimpleCache.getExpiredAt());
        }
        return simpleCache;
    }
}
