/*
 * Static access point for Realms: setBuilder must run before the first getRealm, and every
 * getRealm call delegates to the builder set last.
 */
package com.lanvaza.realm;

import io.realm.Realm;

/**
 * Realm 提供者
 */
public class RealmProvider {
    private static RealmBuilder mBuilder;

    public static void setBuilder(RealmBuilder builder) {
        mBuilder = builder;
    }

    public static Realm getRealm() {
        return mBuilder.build();
    }

}
