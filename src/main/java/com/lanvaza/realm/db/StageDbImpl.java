/*
 * Stores and reads Stage records through one DataManager built with a StageMapping, turning each
 * StageDb call into a call on that manager. Lookups and bulk deletes by task list pass a
 * StageTaskListIdCondition. Every other method forwards its argument unchanged, so async, batch
 * and clear behaviour all come from DataManager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.StageDb;
import com.lanvaza.model.Stage;
import com.lanvaza.realm.conditions.StageTaskListIdCondition;
import com.lanvaza.realm.mappings.StageMapping;

import java.util.List;

/**
 * Package-private and final, so code outside this package reaches it only through the StageDb
 * interface.
 */
final class StageDbImpl implements StageDb {
     private DataManager<Stage> manager;
    public StageDbImpl(){
        manager = new DataManager<Stage>(new StageMapping());
    }

    @Override
    public List<Stage> getStagesInTaskList(String taskListId) {
        // The extra "order" argument is the only sort key passed anywhere in these classes; the
        // other list queries hand over just a condition.
        return manager.query(new StageTaskListIdCondition(taskListId),"order");
    }

    @Override
    public void deleteStagesInTaskList(String taskListId) {
        manager.delete(new StageTaskListIdCondition(taskListId));
    }

    @Override
    public void insertOrUpdate(Stage object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Stage object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Stage> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Stage> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Stage object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Stage object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Stage> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Stage> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
