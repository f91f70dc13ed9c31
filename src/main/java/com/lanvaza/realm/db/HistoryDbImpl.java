/*
 * Stores visit History records through a DataManager built with HistoryMapping. The only read
 * returns entries ordered by last visit. All other methods pass straight through to the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.HistoryDb;
import com.lanvaza.model.History;
import com.lanvaza.realm.conditions.HistoryCondition;
import com.lanvaza.realm.mappings.HistoryMapping;

import io.realm.Sort;

import java.util.List;

public class HistoryDbImpl implements HistoryDb {

    /**
     * Single manager shared by the read and all pass-through writes.
     */
    private DataManager<History> manager;

    public HistoryDbImpl() {
        manager = new DataManager<>(new HistoryMapping());
    }

    @Override
    public List<History> getSorted(int limit) {

        // Sort.DESCENDING on "lastVisited" puts the most recent visit first. The caller's limit
        // goes to DataManager.query between two constant 1 arguments, and DataManager decides how
        // they are applied.
        return manager.query(new HistoryCondition(), "lastVisited", Sort.DESCENDING, 1, limit, 1);
    }

    @Override
    public void insertOrUpdate(History object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(History object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<History> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<History> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(History object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(History object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<History> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<History> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
