/*
 * Stores PowerUp objects through a DataManager built with PowerUpMapping. The one read lists every
 * record matched by an argument-free PowerUpCondition. Writes and deletes pass straight through to
 * the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.PowerUpDb;
import com.lanvaza.model.PowerUp;
import com.lanvaza.realm.conditions.PowerUpCondition;
import com.lanvaza.realm.mappings.PowerUpMapping;

import java.util.List;

final class PowerUpDbImpl implements PowerUpDb {
    /**
     * Created in the constructor and used by the read and every pass-through method.
     */
    private DataManager<PowerUp> manager;

    public PowerUpDbImpl() {
        manager = new DataManager<>(new PowerUpMapping());
    }

    @Override
    public List<PowerUp> getPowerUps() {
        // No sort field is passed, so the order of the list is whatever DataManager.query returns.
        return manager.query(new PowerUpCondition());
    }

    @Override
    public void insertOrUpdate(PowerUp object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(PowerUp object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<PowerUp> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<PowerUp> objects) {
        manager.batchInsertOrUpdateAsync(objects);

    }

    @Override
    public void deleteSingle(PowerUp object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(PowerUp object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<PowerUp> objectList) {
        manager.batchDelete(objectList);

    }

    @Override
    public void batchDeleteAsync(List<PowerUp> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
