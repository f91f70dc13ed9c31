/*
 * Stores Organization objects through a DataManager built with OrganizationMapping, used for
 * lookup by id, the full list and the pass-through writes. deleteAll bypasses the manager. It
 * opens Realm from RealmProvider itself and empties four object tables in one write transaction.
 * So organizations, changes, plans and dividers can be wiped together, while clearDb still goes
 * through the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.OrganizationDb;
import com.lanvaza.model.Organization;
import com.lanvaza.realm.RealmProvider;
import com.lanvaza.realm.conditions.OrganizationCondition;
import com.lanvaza.realm.conditions.OrganizationIdCondition;
import com.lanvaza.realm.mappings.OrganizationMapping;
import com.lanvaza.realm.objects.RealmChange;
import com.lanvaza.realm.objects.RealmDivider;
import com.lanvaza.realm.objects.RealmOrganization;
import com.lanvaza.realm.objects.RealmPlan;

import io.realm.Realm;

import java.util.List;

final class OrganizationDbImpl implements OrganizationDb {
    private DataManager<Organization> manager;

    public OrganizationDbImpl() {
        manager = new DataManager<>(new OrganizationMapping());
    }

    @Override
    public Organization getOrganizationById(String organizationId) {
        return manager.querySingle(new OrganizationIdCondition(organizationId));
    }

    @Override
    public List<Organization> getOrganizations() {
        // OrganizationCondition takes no argument, and no sort field is passed, so order is
        // whatever DataManager.query returns.
        return manager.query(new OrganizationCondition());
    }

    @Override
    public void deleteAll() {
        // Gets its own Realm instance instead of going through the manager, and closes it at the
        // end of the method.
        Realm realm = RealmProvider.getRealm();
        // Realm only allows deletes inside a write transaction; all four deletes share this one,
        // so they commit together.
        realm.beginTransaction();
        // Removes every object of these four Realm classes, not only those linked to a particular
        // organization.
        realm.delete(RealmOrganization.class);
        realm.delete(RealmChange.class);
        realm.delete(RealmPlan.class);
        realm.delete(RealmDivider.class);
        realm.commitTransaction();
        // Closing here releases the instance obtained from RealmProvider at the start of the
        // method.
        realm.close();
    }

    @Override
    public void insertOrUpdate(Organization object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Organization object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Organization> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Organization> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Organization object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Organization object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Organization> objectList) {
        manager.batchDelete(objectList);

    }

    @Override
    public void batchDeleteAsync(List<Organization> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
