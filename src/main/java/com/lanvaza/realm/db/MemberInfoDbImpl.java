/*
 * Stores Member objects through a DataManager built with MemberInfoMapping. MemberUserDbImpl
 * handles the same Member type but uses MemberUserMapping and its own conditions, so the two
 * stores read and write Member data through different Realm representations. The only
 * member-specific method deletes by project; the rest pass straight through.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.MemberInfoDb;
import com.lanvaza.model.Member;
import com.lanvaza.realm.conditions.MemberInfoBoundIdCondition;
import com.lanvaza.realm.mappings.MemberInfoMapping;

import java.util.List;

final class MemberInfoDbImpl implements MemberInfoDb {
    private DataManager<Member> manager;

    public MemberInfoDbImpl() {
        manager = new DataManager<>(new MemberInfoMapping());
    }

    @Override
    public void deleteMembersInProject(String projectId) {
        // The project id is handed to MemberInfoBoundIdCondition. Every record that this condition
        // matches for that id is deleted.
        manager.delete(new MemberInfoBoundIdCondition(projectId));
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
