/*
 * Contract for whatever hands out an open Realm through RealmProvider.
 */
package com.lanvaza.realm;

import io.realm.Realm;

/**
 * Realm 构造器接口
 */
public interface RealmBuilder {

    Realm build();
}
