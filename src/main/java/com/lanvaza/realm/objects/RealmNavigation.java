/*
 * Holds a single int named groupchat as a Realm object, with a convenience constructor that sets
 * it through realmSet$groupchat.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmNavigationRealmProxyInterface;
import io.realm.RealmObject;

public class RealmNavigation extends RealmObject implements RealmNavigationRealmProxyInterface {

    private int groupchat;

    /**
     * Realm needs a public no-argument constructor to create instances; removing it would break
     * reading these objects back.
     */
    public RealmNavigation() {
    }

    public RealmNavigation(int groupchat) {
        realmSet$groupchat(groupchat);
    }

    public int getGroupchat() {
        return realmGet$groupchat();
    }

    public void setGroupchat(int groupchat) {
        realmSet$groupchat(groupchat);
    }

    @Override
    public int realmGet$groupchat() {
        return groupchat;
    }

    @Override
    public void realmSet$groupchat(int groupchat) {
        this.groupchat = groupchat;
    }
}
