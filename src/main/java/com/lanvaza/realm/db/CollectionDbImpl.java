/*
 * Stores Collection models in Realm by delegating every call to one DataManager built with
 * CollectionMapping. Id and parent-id conditions choose the rows for child lookup and for bulk
 * delete.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.CollectionDb;
import com.lanvaza.model.Collection;
import com.lanvaza.realm.conditions.CollectionIdCondition;
import com.lanvaza.realm.conditions.CollectionParentIdCondition;
import com.lanvaza.realm.mappings.CollectionMapping;

import java.util.List;

final class CollectionDbImpl implements CollectionDb {

    private DataManager<Collection> manager = new DataManager<>(new CollectionMapping());

    public CollectionDbImpl() {
    }

    @Override
    public List<Collection> getChildCollections(String parentId) {
        // Returns mapped copies of every collection whose parent matches, in query order with no
        // sorting; an empty match gives an empty list.
        return manager.query(new CollectionParentIdCondition(parentId));
    }

    @Override
    public void deleteCollection(String collectionId) {
        // Deletes by query, so no mapped object is needed, unlike deleteSingle, which upserts the
        // row first and then removes it.
        manager.delete(new CollectionIdCondition(collectionId));
    }

    @Override
    public void deleteChildCollections(String parentId) {
        // Every child matching the parent id is removed in one transaction.
        manager.delete(new CollectionParentIdCondition(parentId));
    }

    @Override
    public void insertOrUpdate(Collection object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Collection object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Collection> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Collection> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Collection object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Collection object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Collection> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Collection> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        // Wipes the entire Realm, not only collections, because DataManager.clearDb calls
        // deleteAll.
        manager.clearDb();
    }

}
