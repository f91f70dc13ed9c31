/*
 * Defines the stored user record for a Realm database: each private field becomes a column, and
 * _id is the primary key. The public getters and setters do no work of their own. Each one
 * forwards to the realmGet$/realmSet$ pair for the same field, and those pairs read or assign the
 * field directly. The indirection matters because Realm's proxy subclass for managed objects
 * overrides the realmGet$/realmSet$ methods to read and write the stored row. That lets the same
 * public API work for unmanaged instances and for objects returned by queries.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;
import io.realm.RealmUserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Extending RealmObject registers the class in the Realm schema, and implementing the proxy
 * interface fixes the exact realmGet$/realmSet$ signatures below. Adding, renaming or retyping a
 * field therefore means changing the matching interface pair too. It also changes the stored
 * schema, which an existing database accepts only after a migration.
 */
public class RealmUser extends RealmObject implements RealmUserRealmProxyInterface {

    /**
     * Primary key stored as a non-null string: Realm rejects null here and refuses a second object
     * with the same key on insert, while copyToRealmOrUpdate replaces the existing row with that
     * _id instead.
     */
    @PrimaryKey @Required
    private String _id;
    private String email;
    private String phone;
    private String name;
    private String surname;
    private String firstName;
    /**
     * These four long columns default to 0 on a new object and, being primitive, cannot hold null,
     * so an unset value reads as 0 rather than null.
     */
    private long updated;
    private long created;
    private long actived;
    private long latestActived;
    /**
     * Boolean columns default to false and cannot store null, so a flag that was never set reads
     * the same as an explicit false.
     */
    private boolean isOnline;
    private boolean isPay;
    private boolean isActive;
    private boolean isArchived;
    private String avatarUrl;
    private String location;
    private String phoneticFirstName;
    private String pinyin;
    private String title;
    /**
     * Stored as a primitive long, so a missing value reads as 0.
     */
    private long birthday;
    private boolean hasLoginTalk;
    private boolean hasLoginOpenRight;
    private boolean hasLoginTodayRight;
    private String website;
    /**
     * Plain int column; it defaults to 0, and nothing in this class checks its range, so negative
     * values are stored as given.
     */
    private int badge;
    private String calLink;
    private String strikerAuth;
    /**
     * Link to another stored object rather than a copy of its values; it may be null, and on an
     * unmanaged user it is just an ordinary object reference.
     */
    private RealmLastEntered lastEntered;
    private String snapperToken;

    /**
     * Public getters call realmGet$ instead of returning the field so that, on a managed instance,
     * the proxy's override supplies the stored value; returning the field directly there would
     * give the Java default instead.
     */
    public String get_id() {
        return realmGet$_id();
    }

    /**
     * Setters forward to realmSet$ for the same reason; on a managed object the call must run
     * inside an open write transaction, or Realm throws.
     */
    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public long getActived() {
        return realmGet$actived();
    }

    public void setActived(long actived) {
        realmSet$actived(actived);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public long getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(long birthday) {
        realmSet$birthday(birthday);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    /**
     * Boolean accessors pair an is-prefixed getter with a setIs-prefixed setter, so the pair is
     * isOnline/setIsOnline rather than the bean-style isOnline/setOnline.
     */
    public boolean isOnline() {
        return realmGet$isOnline();
    }

    public void setIsOnline(boolean isOnline) {
        realmSet$isOnline(isOnline);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getPhoneticFirstName() {
        return realmGet$phoneticFirstName();
    }

    public void setPhoneticFirstName(String phoneticFirstName) {
        realmSet$phoneticFirstName(phoneticFirstName);
    }

    public String getPinyin() {
        return realmGet$pinyin();
    }

    public void setPinyin(String pinyin) {
        realmSet$pinyin(pinyin);
    }

    public boolean isHasLoginTalk() {
        return realmGet$hasLoginTalk();
    }

    public void setHasLoginTalk(boolean hasLoginTalk) {
        realmSet$hasLoginTalk(hasLoginTalk);
    }

    public boolean isHasLoginOpenRight() {
        return realmGet$hasLoginOpenRight();
    }

    public void setHasLoginOpenRight(boolean hasLoginOpenRight) {
        realmSet$hasLoginOpenRight(hasLoginOpenRight);
    }

    public boolean isHasLoginTodayRight() {
        return realmGet$hasLoginTodayRight();
    }

    public void setHasLoginTodayRight(boolean hasLoginTodayRight) {
        realmSet$hasLoginTodayRight(hasLoginTodayRight);
    }

    public long getLatestActived() {
        return realmGet$latestActived();
    }

    public void setLatestActived(long latestActived) {
        realmSet$latestActived(latestActived);
    }

    public boolean isPay() {
        return realmGet$isPay();
    }

    public void setIsPay(boolean isPay) {
        realmSet$isPay(isPay);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setIsActive(boolean isActive) {
        realmSet$isActive(isActive);
    }

    public long getUpdated() {
        return realmGet$updated();
    }

    public void setUpdated(long updated) {
        realmSet$updated(updated);
    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSurname() {
        return realmGet$surname();
    }

    public void setSurname(String surname) {
        realmSet$surname(surname);
    }

    public boolean isArchived() {
        return realmGet$isArchived();
    }

    public void setIsArchived(boolean isArchived) {
        realmSet$isArchived(isArchived);
    }

    public int getBadge() {
        return realmGet$badge();
    }

    public void setBadge(int badge) {
        realmSet$badge(badge);
    }

    public String getCalLink() {
        return realmGet$calLink();
    }

    public void setCalLink(String calLink) {
        realmSet$calLink(calLink);
    }

    public String getStrikerAuth() {
        return realmGet$strikerAuth();
    }

    public void setStrikerAuth(String strikerAuth) {
        realmSet$strikerAuth(strikerAuth);
    }

    /**
     * Returns the object the link points to, or null when none is set; on a managed user the
     * returned object is itself managed.
     */
    public RealmLastEntered getLastEntered() {
        return realmGet$lastEntered();
    }

    /**
     * Passing null clears the link without deleting the previously linked object from the
     * database.
     */
    public void setLastEntered(RealmLastEntered lastEntered) {
        realmSet$lastEntered(lastEntered);
    }

    public String getSnapperToken() {
        return realmGet$snapperToken();
    }

    public void setSnapperToken(String snapperToken) {
        realmSet$snapperToken(snapperToken);
    }

    /**
     * The realmGet$ and realmSet$ methods are the only code in this class that touches the fields.
     * Each one reads or assigns exactly one field with no conversion or validation, and these are
     * the methods the proxy overrides for managed instances.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public long realmGet$actived() {
        return actived;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public int realmGet$badge() {
        return badge;
    }

    @Override
    public long realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$calLink() {
        return calLink;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public boolean realmGet$hasLoginOpenRight() {
        return hasLoginOpenRight;
    }

    @Override
    public boolean realmGet$hasLoginTalk() {
        return hasLoginTalk;
    }

    @Override
    public boolean realmGet$hasLoginTodayRight() {
        return hasLoginTodayRight;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isArchived() {
        return isArchived;
    }

    @Override
    public boolean realmGet$isOnline() {
        return isOnline;
    }

    @Override
    public boolean realmGet$isPay() {
        return isPay;
    }

    /**
     * Hands back the stored reference itself, so on an unmanaged user, changes made through it
     * affect the same object the user holds.
     */
    @Override
    public RealmLastEntered realmGet$lastEntered() {
        return lastEntered;
    }

    @Override
    public long realmGet$latestActived() {
        return latestActived;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$phoneticFirstName() {
        return phoneticFirstName;
    }

    @Override
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public String realmGet$snapperToken() {
        return snapperToken;
    }

    @Override
    public String realmGet$strikerAuth() {
        return strikerAuth;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$updated() {
        return updated;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$actived(long actived) {
        this.actived = actived;
    }

    @Override
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void realmSet$badge(int badge) {
        this.badge = badge;
    }

    @Override
    public void realmSet$birthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$calLink(String calLink) {
        this.calLink = calLink;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$hasLoginOpenRight(boolean hasLoginOpenRight) {
        this.hasLoginOpenRight = hasLoginOpenRight;
    }

    @Override
    public void realmSet$hasLoginTalk(boolean hasLoginTalk) {
        this.hasLoginTalk = hasLoginTalk;
    }

    @Override
    public void realmSet$hasLoginTodayRight(boolean hasLoginTodayRight) {
        this.hasLoginTodayRight = hasLoginTodayRight;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    @Override
    public void realmSet$isOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    @Override
    public void realmSet$isPay(boolean isPay) {
        this.isPay = isPay;
    }

    /**
     * Stores the given reference as is; no copy is made on an unmanaged user.
     */
    @Override
    public void realmSet$lastEntered(RealmLastEntered lastEntered) {
        this.lastEntered = lastEntered;
    }

    @Override
    public void realmSet$latestActived(long latestActived) {
        this.latestActived = latestActived;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$phoneticFirstName(String phoneticFirstName) {
        this.phoneticFirstName = phoneticFirstName;
    }

    @Override
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Overwrites the previous value unconditionally, null included, as every setter here does.
     */
    @Override
    public void realmSet$snapperToken(String snapperToken) {
        this.snapperToken = snapperToken;
    }

    @Override
    public void realmSet$strikerAuth(String strikerAuth) {
        this.strikerAuth = strikerAuth;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updated(long updated) {
        this.updated = updated;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }
}
