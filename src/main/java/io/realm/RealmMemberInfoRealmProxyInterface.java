/*
 * Declares Realm accessors for a member record. It holds user and member id strings, the bound
 * object's id and type, a type string and a long joined time.
 */
package io.realm;

public interface RealmMemberInfoRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The bound object is recorded as an id plus a separate boundToObjectType string rather than
     * as a Realm link.
     */
    public String realmGet$_boundToObjectId();
    public void realmSet$_boundToObjectId(String value);
    public String realmGet$_userId();
    public void realmSet$_userId(String value);
    public String realmGet$_memberId();
    public void realmSet$_memberId(String value);
    public long realmGet$joined();
    public void realmSet$joined(long value);
    public String realmGet$boundToObjectType();
    public void realmSet$boundToObjectType(String value);
}
