/*
 * Declares the accessor pairs Realm routes task field access through, one realmGet$/realmSet$ pair
 * per stored field. The model class and its proxy implement the same pairs, so a managed task
 * reads and writes its database row through them. The fields fall into String ids, primitive flags
 * and numbers, single links to other Realm objects, and RealmList fields of linked objects.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmString;
import com.lanvaza.realm.objects.RealmSubtaskCount;

public interface RealmTaskRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    /**
     * pos is a float here, unlike the int pos of the task-list interface.
     */
    public float realmGet$pos();
    public void realmSet$pos(float value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    public String realmGet$_executorId();
    public void realmSet$_executorId(String value);
    public String realmGet$_stageId();
    public void realmSet$_stageId(String value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public String realmGet$_tasklistId();
    public void realmSet$_tasklistId(String value);
    /**
     * executor is a link to a RealmSimpleUser object, declared apart from the _executorId String,
     * so each has its own setter.
     */
    public RealmSimpleUser realmGet$executor();
    public void realmSet$executor(RealmSimpleUser value);
    public boolean realmGet$isDone();
    public void realmSet$isDone(boolean value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
    /**
     * dueDate, startDate and accomplished are primitive longs, so none of them can be null. A task
     * without such a date still holds a long value.
     */
    public long realmGet$dueDate();
    public void realmSet$dueDate(long value);
    public boolean realmGet$startOnToday();
    public void realmSet$startOnToday(boolean value);
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    /**
     * subtaskCount links a single RealmSubtaskCount object and is declared apart from the
     * subtaskIds list. Nothing here binds its contents to that list's length.
     */
    public RealmSubtaskCount realmGet$subtaskCount();
    public void realmSet$subtaskCount(RealmSubtaskCount value);
    public RealmList<RealmString> realmGet$involveMembers();
    public void realmSet$involveMembers(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$subtaskIds();
    public void realmSet$subtaskIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$tagIds();
    public void realmSet$tagIds(RealmList<RealmString> value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public long realmGet$accomplished();
    public void realmSet$accomplished(long value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$visible();
    public void realmSet$visible(String value);
    /**
     * recurrence, like the id lists above, stores each entry as a RealmString element rather than
     * as a String value.
     */
    public RealmList<RealmString> realmGet$recurrence();
    public void realmSet$recurrence(RealmList<RealmString> value);
    public boolean realmGet$isRedo();
    public void realmSet$isRedo(boolean value);
    /**
     * likesGroup holds RealmSimpleUser links here, while the work interface declares likesGroup as
     * RealmString elements. Code shared between the two cannot treat these lists alike.
     */
    public RealmList<RealmSimpleUser> realmGet$likesGroup();
    public void realmSet$likesGroup(RealmList<RealmSimpleUser> value);
    public boolean realmGet$isLike();
    public void realmSet$isLike(boolean value);
    /**
     * The four counters have plain int setters with no link to likesGroup or to any other list.
     */
    public int realmGet$likesCount();
    public void realmSet$likesCount(int value);
    public int realmGet$commentsCount();
    public void realmSet$commentsCount(int value);
    public int realmGet$attachmentsCount();
    public void realmSet$attachmentsCount(int value);
    public int realmGet$objectlinksCount();
    public void realmSet$objectlinksCount(int value);
}
