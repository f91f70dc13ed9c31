/*
 * Keeps Tag records behind the TagDb interface by forwarding every call to a single DataManager
 * configured with a TagMapping. Reads and deletes share two conditions: TagIdCondition picks one
 * tag by id and TagProjectIdCondition picks the tags of a project. Each lookup and its matching
 * delete therefore select through the same condition class.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.TagDb;
import com.lanvaza.model.Tag;
import com.lanvaza.realm.conditions.TagIdCondition;
import com.lanvaza.realm.conditions.TagProjectIdCondition;
import com.lanvaza.realm.mappings.TagMapping;

import java.util.List;

final class TagDbImpl implements TagDb {
    private DataManager<Tag> manager;
    public TagDbImpl(){
        manager = new DataManager<Tag>(new TagMapping());
    }

    @Override
    public Tag getTagById(String tagId) {
        // Uses querySingle because an id names one tag; what comes back when no tag matches is
        // decided by DataManager.
        return manager.querySingle(new TagIdCondition(tagId));
    }

    @Override
    public List<Tag> getTagsInProject(String projectId) {
        // Unlike the stage query, no sort field is passed, so the list comes back in whatever
        // order DataManager yields.
        return manager.query(new TagProjectIdCondition(projectId));
    }

    @Override
    public void deleteTagById(String tagId) {
        manager.delete(new TagIdCondition(tagId));
    }

    @Override
    public void deleteTagsInProject(String projectId) {
        manager.delete(new TagProjectIdCondition(projectId));
    }

    @Override
    public void insertOrUpdate(Tag object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Tag object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Tag> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Tag> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Tag object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Tag object) {
        manager.deleteSingleAsync(object);
    }

    @Override

    public void batchDelete(List<Tag> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Tag> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
