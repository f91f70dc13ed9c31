/*
 * Wraps a single int as a Realm object so it can be stored or linked like the other models;
 * getValue and setValue go through the realmGet$/realmSet$ accessors rather than the field.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmIntRealmProxyInterface;
import io.realm.RealmObject;

public class RealmInt extends RealmObject implements RealmIntRealmProxyInterface {

    private int value;

    public int getValue() {
        return realmGet$value();
    }

    public void setValue(int value) {
        realmSet$value(value);
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }
}
