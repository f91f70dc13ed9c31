/*
 * Maps the WorkDb interface onto one DataManager created with a WorkMapping, so every method is a
 * single delegated call. Works are found or removed either by their own id through WorkIdCondition
 * or by parent id through WorkParentIdCondition. The same condition is used for the read and the
 * delete of each kind.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.WorkDb;
import com.lanvaza.model.Work;
import com.lanvaza.realm.conditions.WorkIdCondition;
import com.lanvaza.realm.conditions.WorkParentIdCondition;
import com.lanvaza.realm.mappings.WorkMapping;

import java.util.List;

final class WorkDbImpl implements WorkDb {
    private DataManager<Work> manager;
    public WorkDbImpl(){
        manager = new DataManager<Work>(new WorkMapping());
    }

    @Override
    public Work getWorkById(String workId) {
        return manager.querySingle(new WorkIdCondition(workId));
    }

    @Override
    public List<Work> getWorksByParentId(String parentId) {
        // Returns every work whose parent id matches; the list is not sorted here because no order
        // field is passed.
        return manager.query(new WorkParentIdCondition(parentId));
    }

    @Override
    public void deleteWorkById(String workId) {
        manager.delete(new WorkIdCondition(workId));
    }

    @Override
    public void deleteWorksByParentId(String parentId) {
        // Removes all works under the parent in one condition delete, rather than looping over the
        // results of getWorksByParentId.
        manager.delete(new WorkParentIdCondition(parentId));
    }

    @Override
    public void insertOrUpdate(Work object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Work object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Work> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Work> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public  void deleteSingle(Work object){
        manager.deleteSingle(object);
    }
    @Override
    public  void deleteSingleAsync(Work object){
        manager.deleteSingleAsync(object);
    }
    @Override
    public  void batchDelete( List<Work> objectList){
        manager.batchDelete(objectList);
    }
    @Override
    public  void batchDeleteAsync( List<Work> objectList){
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
