/*
 * Records one membership: which user (_userId) belongs to which bound object (_boundToObjectId
 * with its boundToObjectType), plus the member's type and join time. Each public getter and setter
 * delegates to the matching realmGet$/realmSet$ accessor, which reads or writes the private field.
 * The string constants at the end name fields for Realm queries.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmMemberInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 绑定实体(project, organization, etc)的成员信息
 */

public class RealmMemberInfo extends RealmObject implements RealmMemberInfoRealmProxyInterface {

    @PrimaryKey
    @Required
    private String _memberId;

    private String type;

    private String _userId;

    private String _boundToObjectId;

    private String boundToObjectType;

    /**
     * Stored as a plain long with no conversion here, so whatever unit a writer uses is the unit a
     * reader gets back.
     */
    private long joined;

    public String get_memberId() {
        return realmGet$_memberId();
    }

    public void set_memberId(String _memberId) {
        realmSet$_memberId(_memberId);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String get_userId() {
        return realmGet$_userId();
    }

    public void set_userId(String _userId) {
        realmSet$_userId(_userId);
    }

    public String get_boundToObjectId() {
        return realmGet$_boundToObjectId();
    }

    public void set_boundToObjectId(String _boundToObjectId) {
        realmSet$_boundToObjectId(_boundToObjectId);
    }

    public String getBoundToObjectType() {
        return realmGet$boundToObjectType();
    }

    public void setBoundToObjectType(String boundToObjectType) {
        realmSet$boundToObjectType(boundToObjectType);
    }

    public long getJoined() {
        return realmGet$joined();
    }

    public void setJoined(long joined) {
        realmSet$joined(joined);
    }

    @Override
    public String realmGet$_boundToObjectId() {
        return _boundToObjectId;
    }

    @Override
    public String realmGet$_memberId() {
        return _memberId;
    }

    @Override
    public String realmGet$_userId() {
        return _userId;
    }

    @Override
    public String realmGet$boundToObjectType() {
        return boundToObjectType;
    }

    @Override
    public long realmGet$joined() {
        return joined;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$_boundToObjectId(String _boundToObjectId) {
        this._boundToObjectId = _boundToObjectId;
    }

    @Override
    public void realmSet$_memberId(String _memberId) {
        this._memberId = _memberId;
    }

    @Override
    public void realmSet$_userId(String _userId) {
        this._userId = _userId;
    }

    @Override
    public void realmSet$boundToObjectType(String boundToObjectType) {
        this.boundToObjectType = boundToObjectType;
    }

    @Override
    public void realmSet$joined(long joined) {
        this.joined = joined;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * These strings must equal the field names exactly, since Realm looks fields up by name;
     * renaming a field without updating its constant breaks queries at run time. type,
     * boundToObjectType and joined have no constant.
     */
    public static final String MEMBER_ID = "_memberId";
    public static final String USER_ID = "_userId";
    public static final String BOUND_TO_OBJECT_ID = "_boundToObjectId";
}
