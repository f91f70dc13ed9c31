/*
 * Declares the accessor pairs Realm routes tag field access through, one realmGet$/realmSet$ pair
 * per stored field. The model class and its proxy both implement them, so a managed tag reads and
 * writes its database row through these calls.
 */
package io.realm;

public interface RealmTagRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
}
