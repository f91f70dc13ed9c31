/*
 * Declares Realm accessors for a divider's string name and int position.
 */
package io.realm;

public interface RealmDividerRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$pos();
    public void realmSet$pos(int value);
}
