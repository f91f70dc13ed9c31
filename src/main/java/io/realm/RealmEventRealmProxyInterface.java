/*
 * Declares Realm get/set accessor pairs for an event. These cover string ids, title, content,
 * location, visibility and status; long timestamps; boolean flags; a like counter; and several
 * list fields. Involved members, tag ids and recurrence are lists of RealmString wrapper objects,
 * not plain strings. Likes and reminders link to full RealmSimpleUser and RealmReminder objects.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmReminder;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmString;

public interface RealmEventRealmProxyInterface {
    public RealmList<RealmString> realmGet$involveMembers();
    public void realmSet$involveMembers(RealmList<RealmString> value);
    public RealmList<RealmSimpleUser> realmGet$likesGroup();
    public void realmSet$likesGroup(RealmList<RealmSimpleUser> value);
    public String realmGet$_sourceId();
    public void realmSet$_sourceId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * isDeleted and isArchived are separate boolean fields, so an event can carry either flag
     * independently of the other.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    /**
     * created, updated and sourceDate are all long values, read and written through their own
     * accessors.
     */
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    public long realmGet$sourceDate();
    public void realmSet$sourceDate(long value);
    /**
     * isLike and likesCount are stored apart from likesGroup; nothing in these accessors keeps the
     * count equal to the list's size.
     */
    public boolean realmGet$isLike();
    public void realmSet$isLike(boolean value);
    public int realmGet$likesCount();
    public void realmSet$likesCount(int value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public RealmList<RealmReminder> realmGet$reminders();
    public void realmSet$reminders(RealmList<RealmReminder> value);
    public RealmList<RealmString> realmGet$tagIds();
    public void realmSet$tagIds(RealmList<RealmString> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public RealmList<RealmString> realmGet$recurrence();
    public void realmSet$recurrence(RealmList<RealmString> value);
    public String realmGet$visible();
    public void realmSet$visible(String value);
    /**
     * startDate and endDate are plain longs; the accessors enforce no ordering between start and
     * end.
     */
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
}
