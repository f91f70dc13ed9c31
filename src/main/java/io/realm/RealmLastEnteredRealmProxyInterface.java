/*
 * Declares Realm accessors for three independent string fields, one each for android, ios and web.
 */
package io.realm;

public interface RealmLastEnteredRealmProxyInterface {
    public String realmGet$android();
    public void realmSet$android(String value);
    public String realmGet$ios();
    public void realmSet$ios(String value);
    public String realmGet$web();
    public void realmSet$web(String value);
}
