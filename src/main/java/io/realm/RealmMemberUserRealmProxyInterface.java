/*
 * Declares Realm get/set accessor pairs for a member user's profile. It holds id, name, title,
 * contact and location strings, an avatar URL, a long birthday and two boolean flags.
 */
package io.realm;

public interface RealmMemberUserRealmProxyInterface {
    public long realmGet$birthday();
    public void realmSet$birthday(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * pinyin and py are two separate string fields that the accessors read and write
     * independently.
     */
    public String realmGet$pinyin();
    public void realmSet$pinyin(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$py();
    public void realmSet$py(String value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * isActive and isArchived are independent booleans; the interface allows any combination of
     * the two.
     */
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
}
