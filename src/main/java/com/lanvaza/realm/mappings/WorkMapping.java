/*
 * Converts a Work model to and from its RealmWork storage form through the RealmMapping contract,
 * with no state shared between calls. On write, dates become epoch milliseconds and the member and
 * tag id arrays become RealmLists of RealmString. Likers are reduced to their ids. Reading
 * reverses these steps into a new Work, so liker ids come back through likesGroupIds rather than
 * as full SimpleUser objects. A stored 0 date reads as null.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Work;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmString;
import com.lanvaza.realm.objects.RealmWork;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class WorkMapping implements RealmMapping<Work> {

    /**
     * Fills a new RealmWork from the Work, whose getters are called without a null check, so the
     * object must not be null.
     */
    @Override
    public RealmObject createRealmObject(Work object) {
        RealmWork realmWork = new RealmWork();
        realmWork.set_id(object.get_id());
        realmWork.set_creatorId(object.get_creatorId());
        realmWork.set_parentId(object.get_parentId());
        realmWork.set_projectId(object.get_projectId());
        realmWork.setDescription(object.getDescription());
        realmWork.setDownloadUrl(object.getDownloadUrl());
        realmWork.setFileCategory(object.getFileCategory());
        realmWork.setFileName(object.getFileName());
        realmWork.setFileSize(object.getFileSize());
        realmWork.setFileType(object.getFileType());
        realmWork.setFileKey(object.getFileKey());
        realmWork.setThumbnailUrl(object.getThumbnailUrl());
        realmWork.setVisible(object.getVisible());
        // Non-null dates are stored as milliseconds since the epoch, so 1000 ms after the epoch is
        // stored as 1000. A null date is skipped, and the read side turns a stored 0 into null.
        if (object.getUpdated() != null) realmWork.setUpdated(object.getUpdated().getTime());
        if (object.getCreated() != null) realmWork.setCreated(object.getCreated().getTime());
        realmWork.setSource(object.getSource());
        // The member and tag arrays each become a new RealmList of RealmString in the same order.
        // A null array is skipped, and an empty one gives an empty list.
        if (object.getInvolveMembers() != null) {
            RealmList<RealmString> involveMembers = new RealmList<>();
            for (String member : object.getInvolveMembers())
                involveMembers.add(new RealmString(member));
            realmWork.setInvolveMembers(involveMembers);
        }
        if (object.getTagIds() != null) {
            RealmList<RealmString> tagIds = new RealmList<>();
            for (String tagId : object.getTagIds())
                tagIds.add(new RealmString(tagId));
            realmWork.setTagIds(tagIds);
        }
        realmWork.setIsLike(object.isLike());
        realmWork.setLikesCount(object.getLikesCount());
        // Only each liker's id is stored, as a RealmString. The name and avatar URL of the
        // SimpleUser entries are not kept, so two likers produce a two-element list of their ids
        // alone.
        if (object.getLikesGroup() != null) {
            RealmList<RealmString> likeGroups = new RealmList<>();
            for (SimpleUser simpleUser : object.getLikesGroup())
                likeGroups.add(new RealmString(simpleUser.get_id()));
            realmWork.setLikesGroup(likeGroups);
        }
        realmWork.setFolder(object.getFolder());
        realmWork.setIsFavorite(object.isFavorite());
        realmWork.setIsArchived(object.isArchived());
        realmWork.setImageWidth(object.getImageWidth());
        realmWork.setImageHeight(object.getImageHeight());
        return realmWork;
    }

    /**
     * Rebuilds a Work from a RealmWork, returning null for any other object or for null.
     */
    @Override
    public Work createObjectFromRealm(RealmObject realmObject) {
        Work object = null;
        if (realmObject instanceof RealmWork) {
            RealmWork realmWork = (RealmWork) realmObject;
            object = new Work();
            object.set_id(realmWork.get_id());
            object.set_creatorId(realmWork.get_creatorId());
            object.set_parentId(realmWork.get_parentId());
            object.set_projectId(realmWork.get_projectId());
            object.setDescription(realmWork.getDescription());
            object.setDownloadUrl(realmWork.getDownloadUrl());
            object.setFileCategory(realmWork.getFileCategory());
            object.setFileName(realmWork.getFileName());
            object.setFileSize(realmWork.getFileSize());
            object.setFileType(realmWork.getFileType());
            object.setFileKey(realmWork.getFileKey());
            object.setThumbnailUrl(realmWork.getThumbnailUrl());
            object.setVisible(realmWork.getVisible());
            // A stored 0 becomes a null date; any other value becomes a Date with that millisecond
            // count.
            object.setUpdated(realmWork.getUpdated() != 0 ? new Date(realmWork.getUpdated()) : null);
            object.setCreated(realmWork.getCreated() != 0 ? new Date(realmWork.getCreated()) : null);
            object.setSource(realmWork.getSource());
            // Each RealmList is copied index by index into a string array of the same size,
            // keeping order, so an empty list gives an empty array.
            String[] involveMembers = new String[realmWork.getInvolveMembers().size()];
            for (int i = 0; i < realmWork.getInvolveMembers().size(); i++)
                involveMembers[i] = realmWork.getInvolveMembers().get(i).getValue();
            object.setInvolveMembers(involveMembers);
            String[] tagIds = new String[realmWork.getTagIds().size()];
            for (int i = 0; i < realmWork.getTagIds().size(); i++)
                tagIds[i] = realmWork.getTagIds().get(i).getValue();
            object.setTagIds(tagIds);
            object.setIsLike(realmWork.isLike());
            object.setLikesCount(realmWork.getLikesCount());
            // Liker ids are read back as plain strings into likesGroupIds, because only ids were
            // stored on write. A list holding "a" and "b" gives {"a","b"}.
            String[] likesGroupIds = new String[realmWork.getLikesGroup().size()];
            for (int i = 0; i < realmWork.getLikesGroup().size(); i++)
                likesGroupIds[i] = realmWork.getLikesGroup().get(i).getValue();
            object.setLikesGroupIds(likesGroupIds);
            object.setFolder(realmWork.getFolder());
            object.setIsFavorite(realmWork.isFavorite());
            object.setIsArchived(realmWork.isArchived());
            object.setImageWidth(realmWork.getImageWidth());
            object.setImageHeight(realmWork.getImageHeight());
        }
        return object;
    }
}
