/*
 * Maps Tag models to RealmTag objects and back. Created and updated are stored as epoch
 * milliseconds, and the remaining fields are copied one to one.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Tag;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmTag;

import io.realm.RealmObject;

import java.util.Date;

public class TagMapping implements RealmMapping<Tag> {

    @Override
    public RealmObject createRealmObject(Tag tag) {
        RealmTag realmTag = new RealmTag();
        realmTag.set_id(tag.get_id());
        realmTag.setName(tag.getName());
        realmTag.set_creatorId(tag.get_creatorId());
        realmTag.set_projectId(tag.get_projectId());
        realmTag.setColor(tag.getColor());
        // A null date is skipped, so the Realm field keeps its default. A Date of 1500000000000 ms
        // is stored as that number.
        if (tag.getCreated() != null) {
            realmTag.setCreated(tag.getCreated().getTime());
        }
        if (tag.getUpdated() != null) {
            realmTag.setUpdated(tag.getUpdated().getTime());
        }
        realmTag.setIsArchived(tag.isArchived());
        return realmTag;
    }

    @Override
    public Tag createObjectFromRealm(RealmObject realmObject) {
        Tag tag = null;
        // A null or non-RealmTag input skips this block, and the method returns null.
        if (realmObject instanceof RealmTag) {
            RealmTag realmTag = (RealmTag) realmObject;
            tag = new Tag();
            tag.set_id(realmTag.get_id());
            tag.setName(realmTag.getName());
            tag.set_creatorId(realmTag.get_creatorId());
            tag.set_projectId(realmTag.get_projectId());
            tag.setColor(realmTag.getColor());
            // Zero stands for "no date" and comes back as null, so a tag with no created or
            // updated date round-trips unchanged.
            tag.setCreated(realmTag.getCreated() != 0 ? new Date(realmTag.getCreated()) : null);
            tag.setUpdated(realmTag.getUpdated() != 0 ? new Date(realmTag.getUpdated()) : null);
            tag.setArchived(realmTag.isArchived());
        }
        return tag;
    }
}
