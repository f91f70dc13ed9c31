/*
 * Copies a Collection to and from RealmCollection field by field, storing its Date values as long
 * milliseconds and turning them back into Dates on reading.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Collection;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmCollection;
import com.lanvaza.utils.StringUtil;

import io.realm.RealmObject;

import java.util.Date;

public class CollectionMapping implements RealmMapping<Collection> {
    @Override
    public RealmObject createRealmObject(Collection obj) {
        RealmCollection realmObject = new RealmCollection();
        realmObject.set_id(obj.get_id());
        realmObject.set_creatorId(obj.get_creatorId());
        realmObject.set_parentId(obj.get_parentId());
        realmObject.set_projectId(obj.get_projectId());
        realmObject.setColor(obj.getColor());
        realmObject.setTitle(obj.getTitle());
        // Date.getTime gives milliseconds since the epoch; a null Date is skipped, leaving the
        // stored value at its default.
        if (obj.getUpdated() != null) {
            realmObject.setUpdated(obj.getUpdated().getTime());
        }
        if (obj.getCreated() != null) {
            realmObject.setCreated(obj.getCreated().getTime());
        }
        realmObject.setIsArchived(obj.isArchived());
        realmObject.setWorkCount(obj.getWorkCount());
        realmObject.setCollectionCount(obj.getCollectionCount());
        // colorRGBA is written only when StringUtil.isNotBlank accepts it, so a blank value leaves
        // the stored field unchanged.
        if (StringUtil.isNotBlank(obj.getColorRGBA())) {
            realmObject.setColorRGBA(obj.getColorRGBA());
        }
        return realmObject;
    }

    /**
     * Returns null unless given a RealmCollection, null included.
     */
    @Override
    public Collection createObjectFromRealm(RealmObject realmObject) {
        Collection collection = null;
        if (realmObject instanceof RealmCollection) {
            RealmCollection realmCollection = (RealmCollection) realmObject;
            collection = new Collection();
            collection.set_id(realmCollection.get_id());
            collection.set_creatorId(realmCollection.get_creatorId());
            collection.set_parentId(realmCollection.get_parentId());
            collection.set_projectId(realmCollection.get_projectId());
            collection.setColor(realmCollection.getColor());
            collection.setTitle(realmCollection.getTitle());
            // A stored 0 reads back as null, matching a Date that was skipped above; a Date
            // exactly at the epoch also stores 0 and so comes back as null.
            collection.setUpdated(realmCollection.getUpdated() == 0 ? null : new Date(realmCollection.getUpdated()));
            collection.setCreated(realmCollection.getCreated() == 0 ? null : new Date(realmCollection.getCreated()));
            collection.setArchived(realmCollection.isArchived());
            collection.setWorkCount(realmCollection.getWorkCount());
            collection.setCollectionCount(realmCollection.getCollectionCount());
            // A blank stored colour is not copied, so the Collection keeps whatever colorRGBA it
            // starts with.
            if (StringUtil.isNotBlank(realmCollection.getColorRGBA())) {
                collection.setColorRGBA(realmCollection.getColorRGBA());
            }
        }
        return collection;
    }
}
