/*
 * Stores SimpleCache entries through a DataManager built with SimpleCacheMapping. Each entry is
 * found by its cache key through CacheKeyCondition. All writes, deletes and clearing pass straight
 * through to the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.SimpleCacheDb;
import com.lanvaza.model.SimpleCache;
import com.lanvaza.realm.conditions.CacheKeyCondition;
import com.lanvaza.realm.mappings.SimpleCacheMapping;

import java.util.List;

final class SimpleCacheDbImpl implements SimpleCacheDb {
    /**
     * Created in the constructor and shared by the key lookup and every pass-through method.
     */
    private DataManager<SimpleCache> manager;

    public SimpleCacheDbImpl() {
        manager = new DataManager<>(new SimpleCacheMapping());
    }

    @Override
    public SimpleCache getSimpleCacheByKey(String key) {
        // The key goes into CacheKeyCondition, and querySingle returns the entry that condition
        // matches.
        return manager.querySingle(new CacheKeyCondition(key));
    }

    @Override
    public void insertOrUpdate(SimpleCache object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(SimpleCache object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<SimpleCache> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<SimpleCache> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(SimpleCache object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(SimpleCache object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<SimpleCache> objectList) {
        manager.batchDelete(objectList);

    }

    @Override
    public void batchDeleteAsync(List<SimpleCache> objectList) {
        manager.batchDeleteAsync(objectList);

    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
