/*
 * Declares Realm accessors for a chat log: a room id string plus a RealmList of RealmChatMessage
 * objects.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmChatMessage;

public interface RealmChatLogRealmProxyInterface {
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public RealmList<RealmChatMessage> realmGet$chatLog();
    public void realmSet$chatLog(RealmList<RealmChatMessage> value);
}
