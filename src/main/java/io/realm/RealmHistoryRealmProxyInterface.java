/*
 * Declares Realm accessors for a history entry: a string id, title, project title, object id and
 * type, and a long lastVisited time.
 */
package io.realm;

public interface RealmHistoryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$projectTitle();
    public void realmSet$projectTitle(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * lastVisited is a long, so ordering entries by it is a plain numeric comparison.
     */
    public long realmGet$lastVisited();
    public void realmSet$lastVisited(long value);
}
