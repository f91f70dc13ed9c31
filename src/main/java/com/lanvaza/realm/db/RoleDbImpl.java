/*
 * Stores Role objects through a DataManager built with RoleMapping. Its three query conditions are
 * private inner classes, each building a RealmQuery on RealmRole. Roles split by the
 * "_organizationId" field: a null value marks a default role, while a set value ties a role to one
 * organization. So getDefaultRoleList and getOrgRoleList with a non-null id return disjoint sets.
 * Writes and deletes pass straight through to the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.RoleDb;
import com.lanvaza.model.Role;
import com.lanvaza.realm.conditions.Condition;
import com.lanvaza.realm.mappings.RoleMapping;
import com.lanvaza.realm.objects.RealmRole;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

final class RoleDbImpl implements RoleDb {
    private DataManager<Role> manager;

    public RoleDbImpl() {
        manager = new DataManager<>(new RoleMapping());
    }

    @Override
    public Role getRoleById(String roleId) {
        // Returns what querySingle produces for a match on the "_id" field.
        return manager.querySingle(new RoleIdCondition(roleId));
    }

    @Override
    public List<Role> getDefaultRoleList() {
        return manager.query(new DefaultRoleCondition());
    }

    /**
     * OrganizationCondition here is the private inner class below, not
     * com.lanvaza.realm.conditions.OrganizationCondition, which OrganizationDbImpl uses and this
     * file does not import.
     */
    @Override
    public List<Role> getOrgRoleList(String orgId) {
        return manager.query(new OrganizationCondition(orgId));
    }

    @Override
    public void insertOrUpdate(Role object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Role object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Role> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Role> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Role object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Role object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Role> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Role> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }

    /**
     * Matches a role by the Realm field "_id"; the field names in these conditions must match
     * RealmRole.
     */
    private class RoleIdCondition implements Condition<RealmRole> {
        private String id;

        public RoleIdCondition(String id) {
            this.id = id;
        }

        @Override
        public RealmQuery<RealmRole> getQuery(Realm realm) {
            return realm.where(RealmRole.class).equalTo("_id", id);
        }
    }

    /**
     * Holds the organization id given at construction and filters RealmRole on "_organizationId".
     * Each call to getOrgRoleList builds a new instance.
     */
    private class OrganizationCondition implements Condition<RealmRole> {
        private final String _orgId;

        public OrganizationCondition(String orgId) {
            _orgId = orgId;
        }

        @Override
        public RealmQuery<RealmRole> getQuery(Realm realm) {
            return realm.where(RealmRole.class)
                    .equalTo("_organizationId", this._orgId);
        }
    }

    // Roles without an organization are the default roles
    private class DefaultRoleCondition implements Condition<RealmRole> {
        @Override
        public RealmQuery<RealmRole> getQuery(Realm realm) {
            // A role whose "_organizationId" is set never appears here, whatever its value.
            return realm.where(RealmRole.class).isNull("_organizationId");
        }
    }
}
