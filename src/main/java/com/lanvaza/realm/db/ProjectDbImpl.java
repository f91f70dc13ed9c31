/*
 * Stores Project objects through a DataManager built with ProjectMapping. Reads find one project
 * by id, list every project, or search within an organization. ProjectIdCondition serves both the
 * lookup and the delete by id. The argument-free ProjectCondition serves both getProjects and
 * deleteProjects. Writes and clearDb pass straight through.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.ProjectDb;
import com.lanvaza.model.Project;
import com.lanvaza.realm.conditions.ProjectCondition;
import com.lanvaza.realm.conditions.ProjectIdCondition;
import com.lanvaza.realm.conditions.ProjectSearchByNameAndSpaceCondition;
import com.lanvaza.realm.mappings.ProjectMapping;

import java.util.List;

final class ProjectDbImpl implements ProjectDb {
    private DataManager<Project> manager;

    public ProjectDbImpl() {
        manager = new DataManager<>(new ProjectMapping());
    }

    @Override
    public Project getProjectById(String projectId) {
        // Uses the same ProjectIdCondition as deleteProjectById.
        return manager.querySingle(new ProjectIdCondition(projectId));
    }

    @Override
    public List<Project> getProjects() {
        return manager.query(new ProjectCondition());
    }

    @Override
    public List<Project> getProjectsBySearchKey(String organizationId, String key) {
        // Both the organization id and the search key go to one condition, and results are ordered
        // by the "pinyin" Realm field.
        return manager.query(new ProjectSearchByNameAndSpaceCondition(organizationId, key), "pinyin");
    }

    @Override
    public void deleteProjectById(String projectId) {
        manager.delete(new ProjectIdCondition(projectId));
    }

    @Override
    public void deleteProjects() {
        // Uses the same argument-free condition as getProjects, so it removes the set that
        // getProjects lists. clearDb empties the store through manager.clearDb instead.
        manager.delete(new ProjectCondition());
    }

    @Override
    public void insertOrUpdate(Project object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Project object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Project> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Project> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Project object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Project object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Project> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Project> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
