/*
 * Copies a Stage's id, name, task list id, order, total count, locked flag and creator id to a
 * RealmStage and back, one field at a time.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Stage;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmStage;

import io.realm.RealmObject;

public class StageMapping implements RealmMapping<Stage> {
    @Override
    public RealmObject createRealmObject(Stage stage) {
        RealmStage realmStage = new RealmStage();
        realmStage.set_id(stage.get_id());
        realmStage.setName(stage.getName());
        realmStage.set_tasklistId(stage.get_tasklistId());
        realmStage.setOrder(stage.getOrder());
        realmStage.setTotalCount(stage.getTotalCount());
        // The locked flag is read with isLocked and written with setIsLocked here. On the way back
        // it is written with setLocked.
        realmStage.setIsLocked(stage.isLocked());
        realmStage.set_creatorId(stage.get_creatorId());
        return realmStage;
    }

    @Override
    public Stage createObjectFromRealm(RealmObject realmObject) {
        Stage stage = null;
        // Returns null when given anything other than a RealmStage, including null.
        if (realmObject instanceof RealmStage) {
            RealmStage realmStage = (RealmStage) realmObject;
            stage = new Stage();
            stage.set_id(realmStage.get_id());
            stage.setName(realmStage.getName());
            stage.set_tasklistId(realmStage.get_tasklistId());
            stage.setOrder(realmStage.getOrder());
            stage.setTotalCount(realmStage.getTotalCount());
            stage.setLocked(realmStage.isLocked());
            stage.set_creatorId(realmStage.get_creatorId());
        }
        return stage;
    }
}
