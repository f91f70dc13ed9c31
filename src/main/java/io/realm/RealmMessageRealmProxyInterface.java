/*
 * Declares Realm get/set accessor pairs for a message entry. It holds ids and names for its group,
 * project, organization and user, display strings, four boolean flags, an unread count and four
 * Date timestamps. Creator is a single link to a RealmSimpleUser. Every other reference is kept as
 * a plain id string.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmSimpleUser;

import java.util.Date;

public interface RealmMessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmSimpleUser realmGet$creator();
    public void realmSet$creator(RealmSimpleUser value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    /**
     * isAted, isRead, isMute and isLater are independent boolean fields, each changed only through
     * its own setter.
     */
    public boolean realmGet$isAted();
    public void realmSet$isAted(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public boolean realmGet$isMute();
    public void realmSet$isMute(boolean value);
    /**
     * updated, reminderDate, reminderUpdated and boundToObjectUpdated are java.util.Date values,
     * unlike the long timestamps in the event and collection interfaces.
     */
    public Date realmGet$updated();
    public void realmSet$updated(Date value);
    public Date realmGet$reminderDate();
    public void realmSet$reminderDate(Date value);
    public Date realmGet$reminderUpdated();
    public void realmSet$reminderUpdated(Date value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    /**
     * unreadActivitiesCount is an int kept apart from isRead; these accessors do not tie one to
     * the other.
     */
    public int realmGet$unreadActivitiesCount();
    public void realmSet$unreadActivitiesCount(int value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$objectType();
    public void realmSet$objectType(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$latestActivityAction();
    public void realmSet$latestActivityAction(String value);
    public Date realmGet$boundToObjectUpdated();
    public void realmSet$boundToObjectUpdated(Date value);
    public boolean realmGet$isLater();
    public void realmSet$isLater(boolean value);
    /**
     * projectLogo, projectName and projectId are plain strings stored on the message itself rather
     * than a link to a project object.
     */
    public String realmGet$projectLogo();
    public void realmSet$projectLogo(String value);
    public String realmGet$projectName();
    public void realmSet$projectName(String value);
    public String realmGet$projectId();
    public void realmSet$projectId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$organizationId();
    public void realmSet$organizationId(String value);
    public String realmGet$organizationName();
    public void realmSet$organizationName(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
}
