/*
 * Stores one visit record as a Realm object: public fields hold a key id, an object id, type,
 * title, project title and last-visited time. The realmGet$/realmSet$ pairs implement Realm's
 * proxy interface by reading or writing those fields directly, and the class has no bean getters.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmHistoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmHistory extends RealmObject implements RealmHistoryRealmProxyInterface {

    /**
     * As the primary key, no two stored records can share this id; Realm's update-style inserts
     * use it to overwrite the existing record instead of adding a second one.
     */
    @PrimaryKey
    public String id; // 某个类型对象的ID，用于唯一性识别

    public String objectId;
    public String type;
    public String title;
    public long lastVisited; // 最后访问时间
    public String projectTitle;

    /**
     * Field name used in queries and sorts; it must match the lastVisited field exactly, or Realm
     * rejects the query at run time.
     */
    public static final String LAST_VISITED = "lastVisited";

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$lastVisited() {
        return lastVisited;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$projectTitle() {
        return projectTitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastVisited(long lastVisited) {
        this.lastVisited = lastVisited;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$projectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
