/*
 * Declares the accessor pairs Realm routes task-list field access through, one realmGet$/realmSet$
 * pair per stored field. Primitive fields (int, long, boolean) cannot hold null and always yield a
 * value. The String fields and the stageIds list are references.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmString;

public interface RealmTaskListRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * pos is an int here, while the task interface declares pos as a float, so copying or
     * comparing positions across the two needs a conversion.
     */
    public int realmGet$pos();
    public void realmSet$pos(int value);
    /**
     * Each counter has its own plain setter, and nothing declared here ties totalCount to the sum
     * of the other counters or to any list.
     */
    public int realmGet$totalCount();
    public void realmSet$totalCount(int value);
    public int realmGet$undoneCount();
    public void realmSet$undoneCount(int value);
    public int realmGet$doneCount();
    public void realmSet$doneCount(int value);
    public int realmGet$expiredCount();
    public void realmSet$expiredCount(int value);
    public int realmGet$recentCount();
    public void realmSet$recentCount(int value);
    public int realmGet$hiddenTaskCount();
    public void realmSet$hiddenTaskCount(int value);
    /**
     * stageIds holds ids as RealmString elements, each a separate stored object, rather than as
     * String values.
     */
    public RealmList<RealmString> realmGet$stageIds();
    public void realmSet$stageIds(RealmList<RealmString> value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public boolean realmGet$hasHidden();
    public void realmSet$hasHidden(boolean value);
}
