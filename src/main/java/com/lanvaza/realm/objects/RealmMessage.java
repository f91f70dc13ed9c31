/*
 * Stores one notification message as a Realm object: title, subtitle and body, the object it
 * concerns, its project, organization and group, the isAted, isLater, isMute and isRead flags,
 * reminder dates and a linked creator. All fields are public and have no bean getters; the
 * realmGet$/realmSet$ pairs are the only accessor methods, and each reads or writes one field
 * directly. Times are java.util.Date here, unlike the long timestamps in RealmHistory and
 * RealmOrganization.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmMessageRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

/**
 * 通知消息
 */
public class RealmMessage extends RealmObject implements RealmMessageRealmProxyInterface {

    public String body;

    public String groupId;

    public String groupName;

    public String id;

    /**
     * Primitive flags default to false, so a new message is unread, unmuted and not marked later
     * until a setter writes true.
     */
    public boolean isAted;

    public boolean isLater;

    public boolean isMute;

    public boolean isRead;

    public String latestActivityAction;

    public String objectId;

    public String objectType;

    public String organizationId;

    public String organizationName;

    public String projectId;

    public String projectLogo;

    public String projectName;

    /**
     * Reference fields that are never set stay null, so readers of reminderDate, reminderUpdated,
     * updated and boundToObjectUpdated must handle null.
     */
    public Date reminderDate;

    public Date reminderUpdated;

    public String subtitle;

    public String title;

    public String type;

    /**
     * This is a plain int kept apart from any activity list. Nothing in this class increments or
     * resets it, so callers must keep it consistent.
     */
    public int unreadActivitiesCount;

    public Date updated;

    public String userId;

    /**
     * Separate from updated; the two can differ, and neither is derived from the other here.
     */
    public Date boundToObjectUpdated;

    /**
     * This is a link to another Realm object, not a copy of its fields. On a managed message Realm
     * stores it as a reference to a RealmSimpleUser row, and it may be null.
     */
    public RealmSimpleUser creator;

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public Date realmGet$boundToObjectUpdated() {
        return boundToObjectUpdated;
    }

    /**
     * Returns the linked user object itself, so changes made to it show up for every message that
     * links the same user.
     */
    @Override
    public RealmSimpleUser realmGet$creator() {
        return creator;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isAted() {
        return isAted;
    }

    @Override
    public boolean realmGet$isLater() {
        return isLater;
    }

    @Override
    public boolean realmGet$isMute() {
        return isMute;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$latestActivityAction() {
        return latestActivityAction;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$objectType() {
        return objectType;
    }

    @Override
    public String realmGet$organizationId() {
        return organizationId;
    }

    @Override
    public String realmGet$organizationName() {
        return organizationName;
    }

    @Override
    public String realmGet$projectId() {
        return projectId;
    }

    @Override
    public String realmGet$projectLogo() {
        return projectLogo;
    }

    @Override
    public String realmGet$projectName() {
        return projectName;
    }

    @Override
    public Date realmGet$reminderDate() {
        return reminderDate;
    }

    @Override
    public Date realmGet$reminderUpdated() {
        return reminderUpdated;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Returned as is; no lower bound is enforced, so a negative count passed to the setter is
     * kept.
     */
    @Override
    public int realmGet$unreadActivitiesCount() {
        return unreadActivitiesCount;
    }

    @Override
    public Date realmGet$updated() {
        return updated;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$boundToObjectUpdated(Date boundToObjectUpdated) {
        this.boundToObjectUpdated = boundToObjectUpdated;
    }

    /**
     * Stores the reference as given; passing null clears the link.
     */
    @Override
    public void realmSet$creator(RealmSimpleUser creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isAted(boolean isAted) {
        this.isAted = isAted;
    }

    @Override
    public void realmSet$isLater(boolean isLater) {
        this.isLater = isLater;
    }

    @Override
    public void realmSet$isMute(boolean isMute) {
        this.isMute = isMute;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$latestActivityAction(String latestActivityAction) {
        this.latestActivityAction = latestActivityAction;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$objectType(String objectType) {
        this.objectType = objectType;
    }

    @Override
    public void realmSet$organizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public void realmSet$organizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public void realmSet$projectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$projectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }

    @Override
    public void realmSet$projectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public void realmSet$reminderDate(Date reminderDate) {
        this.reminderDate = reminderDate;
    }

    @Override
    public void realmSet$reminderUpdated(Date reminderUpdated) {
        this.reminderUpdated = reminderUpdated;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$unreadActivitiesCount(int unreadActivitiesCount) {
        this.unreadActivitiesCount = unreadActivitiesCount;
    }

    @Override
    public void realmSet$updated(Date updated) {
        this.updated = updated;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
