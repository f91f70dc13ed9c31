/*
 * Holds the profile of one member user: identity, contact details, archive and active flags,
 * birthday, avatar, title and two further name strings. Private fields are reached only through
 * public getters and setters, and each delegates to the matching realmGet$/realmSet$ accessor so
 * that a Realm proxy can take over storage. The ID constant names the primary key field for
 * queries.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmMemberUserRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 成员的基本用户信息
 */

public class RealmMemberUser extends RealmObject implements RealmMemberUserRealmProxyInterface {

    /**
     * Realm keeps one row per _id and refuses null; an update-style insert with an existing _id
     * overwrites that user's other fields.
     */
    @PrimaryKey
    @Required
    private String _id;

    /**
     * Boolean fields default to false, so a user built without setIsArchived or setIsActive reads
     * as not archived and not active.
     */
    private boolean isArchived;

    private String name;

    private String location;

    private String phone;

    private String email;

    private boolean isActive;

    private String website;

    /**
     * Because this is a primitive long, an unset birthday reads as 0, the same value as a real
     * date at the epoch; it can never be null.
     */
    private long birthday; // 生日，存date的毫秒数

    private String avatarUrl;

    private String title;

    private String pinyin;

    private String py;

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    /**
     * Under JavaBeans naming this getter maps to a property called archived, while setIsArchived
     * maps to isArchived, so tools that pair accessors by bean name do not treat them as one
     * read-write property.
     */
    public boolean isArchived() {
        return realmGet$isArchived();
    }

    public void setIsArchived(boolean isArchived) {
        realmSet$isArchived(isArchived);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * This has the same naming split as isArchived: bean tooling sees active and isActive as
     * separate properties.
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setIsActive(boolean isActive) {
        realmSet$isActive(isActive);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    /**
     * Returns the raw millisecond count; new Date(getBirthday()) turns it into a calendar value.
     */
    public long getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(long birthday) {
        realmSet$birthday(birthday);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getPinyin() {
        return realmGet$pinyin();
    }

    public void setPinyin(String pinyin) {
        realmSet$pinyin(pinyin);
    }

    public String getPy() {
        return realmGet$py();
    }

    public void setPy(String py) {
        realmSet$py(py);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public long realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$email() {
        return email;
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
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public String realmGet$py() {
        return py;
    }

    @Override
    public String realmGet$title() {
        return title;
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
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void realmSet$birthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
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
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public void realmSet$py(String py) {
        this.py = py;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    /**
     * Must stay equal to the _id field name because Realm resolves query fields by string. The
     * class has no constants for its other fields.
     */
    public static final String ID = "_id";
}
