/*
 * Maps a History visit record to a RealmHistory and back by copying its public fields, using
 * Realm's generated realmSet$ and realmGet$ accessors directly.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.History;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmHistory;

import io.realm.RealmObject;

public class HistoryMapping implements RealmMapping<History> {
    @Override
    public RealmObject createRealmObject(History object) {
        RealmHistory realmHistory = new RealmHistory();
        // The id is type concatenated with objectId. For example, type "project" and objectId "42"
        // give "project42", so revisiting the same object produces the same id.
        realmHistory.realmSet$id(object.type + object.objectId);
        realmHistory.realmSet$type(object.type);
        realmHistory.realmSet$objectId(object.objectId);
        realmHistory.realmSet$lastVisited(object.lastVisited);
        realmHistory.realmSet$projectTitle(object.projectTitle);
        realmHistory.realmSet$title(object.title);
        return realmHistory;
    }

    @Override
    public History createObjectFromRealm(RealmObject realmObject) {
        History history = null;
        // Returns null for any input that is not a RealmHistory. The id is not read back because
        // it is derived from type and objectId.
        if (realmObject instanceof RealmHistory) {
            history = new History();
            RealmHistory realmHistory = (RealmHistory) realmObject;
            history.type = realmHistory.realmGet$type();
            history.objectId = realmHistory.realmGet$objectId();
            history.lastVisited = realmHistory.realmGet$lastVisited();
            history.projectTitle = realmHistory.realmGet$projectTitle();
            history.title = realmHistory.realmGet$title();
        }
        return history;
    }
}
