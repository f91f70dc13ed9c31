/*
 * Converts a Post to a RealmPost and back. Plain fields and flags are copied directly, and dates
 * become epoch milliseconds. All list fields are stored as RealmString ids: involved members and
 * tags as given, attachments reduced to each Work's id, and likers reduced to each SimpleUser's
 * id. Reading therefore cannot rebuild Work or SimpleUser objects; it passes the ids to
 * setAttachmentIds and setLikesGroupIds instead, so a round trip changes what the Post holds for
 * those two fields.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Post;
import com.lanvaza.model.Work;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmPost;
import com.lanvaza.realm.objects.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class PostMapping implements RealmMapping<Post> {
    @Override
    public RealmObject createRealmObject(Post object) {
        RealmPost realmPost = new RealmPost();
        realmPost.set_id(object.get_id());
        realmPost.set_creatorId(object.get_creatorId());
        realmPost.set_projectId(object.get_projectId());
        realmPost.setPin(object.isPin());
        realmPost.setPostMode(object.getPostMode());
        realmPost.setVisible(object.getVisible());
        realmPost.setIsArchived(object.isArchived());
        realmPost.setType(object.getType());
        // Dates are stored as epoch milliseconds; a null date skips the setter.
        if (object.getUpdated() != null) {
            realmPost.setUpdated(object.getUpdated().getTime());
        }
        if (object.getCreated() != null) {
            realmPost.setCreated(object.getCreated().getTime());
        }
        realmPost.setContent(object.getContent());
        realmPost.setTitle(object.getTitle());
        realmPost.setHtml(object.getHtml());
        // Involved members and tags are copied one id per RealmString in order; a null array skips
        // the setter.
        if (object.getInvolveMembers() != null) {
            RealmList<RealmString> involveMembers = new RealmList<>();
            for (String id : object.getInvolveMembers()) {
                RealmString realmString = new RealmString(id);
                involveMembers.add(realmString);
            }
            realmPost.setInvolveMembers(involveMembers);
        }
        if (object.getTagIds() != null) {
            RealmList<RealmString> tagIds = new RealmList<>();
            for (String id : object.getTagIds()) {
                RealmString realmString = new RealmString(id);
                tagIds.add(realmString);
            }
            realmPost.setTagIds(tagIds);
        }

        // Only each attachment's id is kept. For example, a Work with id "w1" becomes
        // RealmString("w1"), and the rest of that Work is not stored.
        if (object.getAttachments() != null) {
            RealmList<RealmString> attachments = new RealmList<>();
            for (Work work : object.getAttachments()) {
                RealmString realmString = new RealmString(work.get_id());
                attachments.add(realmString);
            }
            realmPost.setAttachments(attachments);
        }
        realmPost.setIsLike(object.isLike());
        realmPost.setLikesCount(object.getLikesCount());
        // Likers are kept as user ids only, unlike EventMapping, which also stores name and avatar
        // URL.
        if (object.getLikesGroup() != null) {
            RealmList<RealmString> likesGroup = new RealmList<>();
            for (SimpleUser simpleUser : object.getLikesGroup()) {
                RealmString realmString = new RealmString(simpleUser.get_id());
                likesGroup.add(realmString);
            }
            realmPost.setLikesGroup(likesGroup);
        }
        realmPost.setIsFavorite(object.isFavorite());
        return realmPost;
    }

    /**
     * Returns null unless given a RealmPost; otherwise it copies the fields back, reading a stored
     * date of 0 as null.
     */
    @Override
    public Post createObjectFromRealm(RealmObject realmObject) {
        Post post = null;
        if (realmObject instanceof RealmPost) {
            RealmPost realmPost = (RealmPost) realmObject;
            post = new Post();
            post.set_id(realmPost.get_id());
            post.set_creatorId(realmPost.get_creatorId());
            post.set_projectId(realmPost.get_projectId());
            post.setPin(realmPost.isPin());
            post.setPostMode(realmPost.getPostMode());
            post.setVisible(realmPost.getVisible());
            post.setArchived(realmPost.isArchived());
            post.setType(realmPost.getType());
            post.setUpdated(realmPost.getUpdated() != 0 ? new Date(realmPost.getUpdated()) : null);
            post.setCreated(realmPost.getCreated() != 0 ? new Date(realmPost.getCreated()) : null);
            post.setContent(realmPost.getContent());
            post.setTitle(realmPost.getTitle());
            post.setHtml(realmPost.getHtml());
            // Each realm list becomes a String array of the same size and order; an empty list
            // gives an empty array.
            String[] involveMembers = new String[realmPost.getInvolveMembers().size()];
            for (int i = 0; i < realmPost.getInvolveMembers().size(); i++) {
                involveMembers[i] = realmPost.getInvolveMembers().get(i).getValue();
            }
            post.setInvolveMembers(involveMembers);
            String[] tagIds = new String[realmPost.getTagIds().size()];
            for (int i = 0; i < realmPost.getTagIds().size(); i++) {
                tagIds[i] = realmPost.getTagIds().get(i).getValue();
            }
            post.setTagIds(tagIds);
            // Attachment ids go to setAttachmentIds rather than a Work setter, since only ids were
            // stored.
            String[] attachments = new String[realmPost.getAttachments().size()];
            for (int i = 0; i < realmPost.getAttachments().size(); i++) {
                attachments[i] = realmPost.getAttachments().get(i).getValue();
            }
            post.setAttachmentIds(attachments);
            post.setIsLike(realmPost.isLike());
            post.setLikesCount(realmPost.getLikesCount());
            // Liker ids likewise go to setLikesGroupIds. The array is sized from the realm list,
            // so index i matches entry i.
            String[] likesGroupIds = new String[realmPost.getLikesGroup().size()];
            for (int i = 0; i < likesGroupIds.length; i++) {
                likesGroupIds[i] = realmPost.getLikesGroup().get(i).getValue();
            }
            post.setLikesGroupIds(likesGroupIds);
            post.setIsFavorite(realmPost.isFavorite());
        }
        return post;
    }
}
