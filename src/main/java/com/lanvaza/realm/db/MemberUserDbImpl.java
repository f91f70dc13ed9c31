/*
 * Stores Member objects through a DataManager built with MemberUserMapping. It adds a lookup by
 * user id to the usual pass-through writes and deletes. It shares the Member type with
 * MemberInfoDbImpl but not that store's mapping or conditions.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.MemberUserDb;
import com.lanvaza.model.Member;
import com.lanvaza.realm.conditions.MemberIdCondition;
import com.lanvaza.realm.mappings.MemberUserMapping;

import java.util.List;

final class MemberUserDbImpl implements MemberUserDb {
    /**
     * The one manager shared by the lookup and every pass-through method.
     */
    private DataManager<Member> manager;

    public MemberUserDbImpl() {
        manager = new DataManager<>(new MemberUserMapping());
    }

    @Override
    public Member getMemberByUserId(String userId) {
        // Returns whatever querySingle produces for MemberIdCondition built from the user id; that
        // condition decides which field the id is matched against.
        return manager.querySingle(new MemberIdCondition(userId));
    }

    @Override
    public void insertOrUpdate(Member object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Member object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Member> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Member> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Member object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Member object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Member> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Member> objectList) {
        manager.batchDeleteAsync(objectList);

    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
