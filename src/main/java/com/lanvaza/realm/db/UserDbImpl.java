/*
 * Stores the User record through a DataManager built with a UserMapping, forwarding every UserDb
 * write, delete and clear call to it unchanged. Unlike the other classes here, it has no id-based
 * lookup and no condition delete.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.UserDb;
import com.lanvaza.model.User;
import com.lanvaza.realm.conditions.UserCondition;
import com.lanvaza.realm.mappings.UserMapping;

import java.util.List;

final class UserDbImpl implements UserDb {
    private DataManager<User> manager;

    public UserDbImpl() {
        manager = new DataManager<User>(new UserMapping());
    }

    @Override
    public User getUser() {
        // UserCondition takes no arguments, so getUser selects without any key and querySingle
        // yields one User from whatever the condition matches.
        return manager.querySingle(new UserCondition());
    }

    @Override
    public void insertOrUpdate(User object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(User object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<User> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<User> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(User object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(User object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<User> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<User> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
