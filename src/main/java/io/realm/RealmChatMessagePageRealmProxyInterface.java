/*
 * Declares Realm accessors pairing an int page number with a RealmList of RealmMessage objects.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmMessage;

public interface RealmChatMessagePageRealmProxyInterface {
    public int realmGet$page();
    public void realmSet$page(int value);
    public RealmList<RealmMessage> realmGet$messageList();
    public void realmSet$messageList(RealmList<RealmMessage> value);
}
