/*
 * Declares the accessor pairs Realm routes team field access through, one realmGet$/realmSet$ pair
 * per stored field, implemented by both the model class and its proxy.
 */
package io.realm;

public interface RealmTeamRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_organizationId();
    public void realmSet$_organizationId(String value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * membersCount is a plain int with its own setter, and no member list is declared alongside
     * it.
     */
    public int realmGet$membersCount();
    public void realmSet$membersCount(int value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
}
