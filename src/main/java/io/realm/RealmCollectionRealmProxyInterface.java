/*
 * Declares Realm accessor pairs for a collection's id strings, title, two color strings, two int
 * counters, two long timestamps and an archive flag.
 */
package io.realm;

public interface RealmCollectionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    /**
     * _parentId is a string id, so any nesting between collections is expressed by id rather than
     * by a Realm link.
     */
    public String realmGet$_parentId();
    public void realmSet$_parentId(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    /**
     * collectionCount and workCount are stored ints with their own setters; nothing here derives
     * them from other data.
     */
    public int realmGet$collectionCount();
    public void realmSet$collectionCount(int value);
    public int realmGet$workCount();
    public void realmSet$workCount(int value);
    /**
     * created and updated are longs, unlike the Date-typed timestamps in the chat message
     * interfaces.
     */
    public long realmGet$created();
    public void realmSet$created(long value);
    public String realmGet$colorRGBA();
    public void realmSet$colorRGBA(String value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
}
