/*
 * Contract for building a RealmQuery over one model type from a Realm.
 */
package com.lanvaza.realm.conditions;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

public interface Condition<T extends RealmModel> {

    RealmQuery<T> getQuery(Realm realm);
}
