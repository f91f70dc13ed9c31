package com.lanvaza.realm;

import io.realm.RealmObject;

/**
 * Realm Object 与 业务实体 之间相互转换
 */
public interface RealmMapping<T> {
    /**
     * Converts in both directions between stored Realm objects and business entities.
     */
    T createObjectFromRealm(RealmObject realmObject);

    RealmObject createRealmObject(T t);
}
