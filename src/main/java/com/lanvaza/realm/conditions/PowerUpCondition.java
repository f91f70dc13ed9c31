/*
 * Builds an unfiltered query that covers every RealmPowerUp stored in the given Realm.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmPowerUp;

import io.realm.Realm;
import io.realm.RealmQuery;

public class PowerUpCondition implements Condition<RealmPowerUp> {

    @Override
    public RealmQuery<RealmPowerUp> getQuery(Realm realm) {
        return realm.where(RealmPowerUp.class);
    }
}
