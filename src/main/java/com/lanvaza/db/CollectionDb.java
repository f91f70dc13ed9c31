/*
 * Extends the base collection store with reading or deleting a parent's child collections, and
 * deleting one collection by id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Collection;

import java.util.List;

public interface CollectionDb extends BaseDb<Collection> {
    void deleteChildCollections(String parentId);

    void deleteCollection(String collectionId);

    List<Collection> getChildCollections(String parentId);
}
