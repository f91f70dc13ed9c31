/*
 * Declares the accessor pairs Realm routes user field access through, one realmGet$/realmSet$ pair
 * per stored field. The model class and its proxy both implement them, so reads and writes on a
 * managed user go to its database row. Most fields are Strings, primitive flags and long values.
 * lastEntered is the only link to another Realm object.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmLastEntered;

public interface RealmUserRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pinyin();
    public void realmSet$pinyin(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    /**
     * badge is a primitive int, so it reads as a number and never as null.
     */
    public int realmGet$badge();
    public void realmSet$badge(int value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public boolean realmGet$isPay();
    public void realmSet$isPay(boolean value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$phoneticFirstName();
    public void realmSet$phoneticFirstName(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    /**
     * birthday is a primitive long and so cannot be null. A user without a birthday still holds
     * some long value.
     */
    public long realmGet$birthday();
    public void realmSet$birthday(long value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    /**
     * lastEntered links a single RealmLastEntered object instead of storing its fields inline.
     */
    public RealmLastEntered realmGet$lastEntered();
    public void realmSet$lastEntered(RealmLastEntered value);
    public boolean realmGet$isOnline();
    public void realmSet$isOnline(boolean value);
    public String realmGet$calLink();
    public void realmSet$calLink(String value);
    /**
     * actived and latestActived are separate long fields, each with its own setter, and nothing
     * here orders one against the other.
     */
    public long realmGet$actived();
    public void realmSet$actived(long value);
    public long realmGet$latestActived();
    public void realmSet$latestActived(long value);
    /**
     * The three hasLogin flags are primitive booleans, each set on its own.
     */
    public boolean realmGet$hasLoginTalk();
    public void realmSet$hasLoginTalk(boolean value);
    public boolean realmGet$hasLoginOpenRight();
    public void realmSet$hasLoginOpenRight(boolean value);
    public boolean realmGet$hasLoginTodayRight();
    public void realmSet$hasLoginTodayRight(boolean value);
    public String realmGet$snapperToken();
    public void realmSet$snapperToken(String value);
    public String realmGet$strikerAuth();
    public void realmSet$strikerAuth(String value);
}
