/*
 * Converts a room's chat history between two forms: in memory it is a room id plus a list of
 * Activity entries, and in Realm it is a RealmChatLog holding a RealmList of RealmChatMessage.
 * createRealmObject walks each Activity and copies its fields, its creator and the parts of its
 * content onto one flat RealmChatMessage. createObjectFromRealm walks the stored messages and
 * rebuilds each Activity with a fresh Content. The class keeps no fields, so calls are
 * independent, but the field lists in both directions must be kept in step for a value to survive
 * a write followed by a read.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Share;
import com.lanvaza.model.Work;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmChatAttachment;
import com.lanvaza.realm.objects.RealmChatLog;
import com.lanvaza.realm.objects.RealmChatMessage;
import com.lanvaza.realm.objects.RealmShare;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmVoice;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on the RoomChatLog holder defined at the bottom of this class, so callers pass and receive
 * a room id together with its list rather than a bare list.
 */
public class ChatLogMapping implements RealmMapping<ChatLogMapping.RoomChatLog> {
    /**
     * Builds a new RealmChatLog in which every nested value is a newly created Realm object filled
     * through setters; nothing here writes to a Realm, so storing the result is up to the caller.
     */
    @Override
    public RealmObject createRealmObject(RoomChatLog obj) {
        RealmChatLog realmObject = new RealmChatLog();
        realmObject.realmSet$roomId(obj.roomId);
        // The list is created and set even when obj.chatLog is null, so the stored log is then an
        // empty list rather than left unset.
        RealmList<RealmChatMessage> realmChatLog = new RealmList<>();
        if (obj.chatLog != null) {
            for (Activity log : obj.chatLog) {
                RealmChatMessage item = new RealmChatMessage();
                item.realmSet$_id(log.get_id());
                item.realmSet$action(log.getAction());
                item.realmSet$_creatorId(log.get_creatorId());
                item.realmSet$created(log.getCreated());
                item.realmSet$_boundToObjectId(log.get_boundToObjectId());
                item.realmSet$boundToObjectType(log.getBoundToObjectType());
                // The creator is copied field by field (id, name, avatar URL) into a new
                // RealmSimpleUser; a null creator leaves the message's creator unset.
                if (log.getCreator() != null) {
                    RealmSimpleUser realmSimpleUser = new RealmSimpleUser();
                    realmSimpleUser.set_id(log.getCreator().get_id());
                    realmSimpleUser.setName(log.getCreator().getName());
                    realmSimpleUser.setAvatarUrl(log.getCreator().getAvatarUrl());
                    item.realmSet$creator(realmSimpleUser);
                }
                // Content is not stored as an object of its own: its attachments, comment, creator
                // name, share and voice are spread onto the RealmChatMessage itself, and when
                // content is null none of them is set.
                if (log.getContent() != null) {
                    Work[] works = log.getContent().getAttachments();
                    // Each Work becomes a RealmChatAttachment in the same order, keeping name,
                    // URLs, key, size, archived flag, type, category and image size; a null array
                    // leaves attachments unset, while an empty array stores an empty list.
                    if (works != null) {
                        RealmList<RealmChatAttachment> realmAttachments = new RealmList<>();
                        for (Work work : works) {
                            RealmChatAttachment realmAttachment = new RealmChatAttachment();
                            realmAttachment.realmSet$fileName(work.getFileName());
                            realmAttachment.realmSet$downloadUrl(work.getDownloadUrl());
                            realmAttachment.realmSet$fileKey(work.getFileKey());
                            realmAttachment.realmSet$fileSize(work.getFileSize());
                            realmAttachment.realmSet$thumbnailUrl(work.getThumbnailUrl());
                            realmAttachment.realmSet$isArchived(work.isArchived());
                            realmAttachment.realmSet$fileType(work.getFileType());
                            realmAttachment.realmSet$fileCategory(work.getFileCategory());
                            realmAttachment.realmSet$imageWidth(work.getImageWidth());
                            realmAttachment.realmSet$imageHeight(work.getImageHeight());
                            realmAttachments.add(realmAttachment);
                        }
                        item.realmSet$attachments(realmAttachments);
                    }
                    item.realmSet$comment(log.getContent().getComment());
                    // Content's getCreator value is stored as creatorName, separate from the
                    // creator user copied above, and on reading it goes back into
                    // Content.setCreator.
                    item.realmSet$creatorName(log.getContent().getCreator());
                    Share share = log.getContent().getShare();
                    // A null share leaves the message's share unset; otherwise its title,
                    // description, type, URL and image URL are copied.
                    if (share != null) {
                        RealmShare realmShare = new RealmShare();
                        realmShare.realmSet$title(share.getTitle());
                        realmShare.realmSet$description(share.getDescription());
                        realmShare.realmSet$type(share.getType());
                        realmShare.realmSet$url(share.getUrl());
                        realmShare.realmSet$imgUrl(share.getImgUrl());
                        item.realmSet$share(realmShare);
                    }
                    Activity.Voice voice = log.getContent().getVoice();
                    // The voice keeps eight values, including preview URL and duration, none of
                    // which live on RealmChatAttachment, which is why it has its own RealmVoice
                    // type.
                    if (voice != null) {
                        RealmVoice realmVoice = new RealmVoice();
                        realmVoice.realmSet$fileCategory(voice.getFileCategory());
                        realmVoice.realmSet$fileKey(voice.getFileKey());
                        realmVoice.realmSet$fileName(voice.getFileName());
                        realmVoice.realmSet$fileType(voice.getFileType());
                        realmVoice.realmSet$downloadUrl(voice.getDownloadUrl());
                        realmVoice.realmSet$previewUrl(voice.getPreviewUrl());
                        realmVoice.realmSet$fileSize(voice.getFileSize());
                        realmVoice.realmSet$duration(voice.getDuration());
                        item.realmSet$voice(realmVoice);
                    }
                }
                // Title belongs to the Activity itself, not to its content, so it is copied
                // whether or not content was present.
                item.realmSet$title(log.getTitle());
                realmChatLog.add(item);
            }
        }
        realmObject.realmSet$chatLog(realmChatLog);
        return realmObject;
    }

    /**
     * Returns null for anything that is not a RealmChatLog, null included, because instanceof is
     * false for null; otherwise it returns a RoomChatLog whose list is never null.
     */
    @Override
    public RoomChatLog createObjectFromRealm(RealmObject realmObject) {
        RoomChatLog chatLog = null;
        if (realmObject instanceof RealmChatLog) {
            RealmChatLog realmChatLog = (RealmChatLog) realmObject;
            String roomId = realmChatLog.realmGet$roomId();
            List<Activity> logList = new ArrayList<>();
            if (realmChatLog.realmGet$chatLog() != null) {
                for (RealmChatMessage realmMessage : realmChatLog.realmGet$chatLog()) {
                    Activity message = new Activity();
                    message.set_id(realmMessage.realmGet$_id());
                    message.setAction(realmMessage.realmGet$action());
                    message.set_creatorId(realmMessage.realmGet$_creatorId());
                    message.setCreated(realmMessage.realmGet$created());
                    message.set_boundToObjectId(realmMessage.realmGet$_boundToObjectId());
                    message.setBoundToObjectType(realmMessage.realmGet$boundToObjectType());
                    if (realmMessage.realmGet$creator() != null) {
                        SimpleUser simpleUser = new SimpleUser();
                        simpleUser.set_id(realmMessage.realmGet$creator().get_id());
                        simpleUser.setName(realmMessage.realmGet$creator().getName());
                        simpleUser.setAvatarUrl(realmMessage.realmGet$creator().getAvatarUrl());
                        message.setCreator(simpleUser);
                    }
                    // A Content is created for every message, even when no content was written, so
                    // an Activity saved with null content reads back with a Content whose fields
                    // are null; a null check on getContent no longer shows that absence.
                    Activity.Content content = new Activity.Content();
                    RealmList<RealmChatAttachment> realmAttachments = realmMessage.realmGet$attachments();
                    if (realmAttachments != null) {
                        // The array is sized from the RealmList and filled by index, so order
                        // matches the stored order; with 3 stored attachments, slots 0 to 2 are
                        // each filled and none is left null.
                        Work[] attachments = new Work[realmAttachments.size()];
                        for (int i = 0; i < realmAttachments.size(); i++) {
                            RealmChatAttachment realmAttachment = realmAttachments.get(i);
                            Work work = new Work();
                            work.setFileName(realmAttachment.realmGet$fileName());
                            work.setDownloadUrl(realmAttachment.realmGet$downloadUrl());
                            work.setFileKey(realmAttachment.realmGet$fileKey());
                            work.setFileSize(realmAttachment.realmGet$fileSize());
                            work.setThumbnailUrl(realmAttachment.realmGet$thumbnailUrl());
                            work.setIsArchived(realmAttachment.realmGet$isArchived());
                            work.setFileType(realmAttachment.realmGet$fileType());
                            work.setFileCategory(realmAttachment.realmGet$fileCategory());
                            work.setImageWidth(realmAttachment.realmGet$imageWidth());
                            work.setImageHeight(realmAttachment.realmGet$imageHeight());
                            attachments[i] = work;
                        }
                        content.setAttachments(attachments);
                    }
                    content.setComment(realmMessage.realmGet$comment());
                    content.setCreator(realmMessage.realmGet$creatorName());
                    RealmShare realmShare = realmMessage.realmGet$share();
                    if (realmShare != null) {
                        Share share = new Share();
                        share.setTitle(realmShare.realmGet$title());
                        share.setDescription(realmShare.realmGet$description());
                        share.setType(realmShare.realmGet$type());
                        share.setUrl(realmShare.realmGet$url());
                        share.setImgUrl(realmShare.realmGet$imgUrl());
                        content.setShare(share);
                    }
                    RealmVoice realmVoice = realmMessage.realmGet$voice();
                    if (realmVoice != null) {
                        Activity.Voice voice = new Activity.Voice();
                        voice.setFileCategory(realmVoice.realmGet$fileCategory());
                        voice.setFileKey(realmVoice.realmGet$fileKey());
                        voice.setFileName(realmVoice.realmGet$fileName());
                        voice.setFileType(realmVoice.realmGet$fileType());
                        voice.setDownloadUrl(realmVoice.realmGet$downloadUrl());
                        voice.setPreviewUrl(realmVoice.realmGet$previewUrl());
                        voice.setFileSize(realmVoice.realmGet$fileSize());
                        voice.setDuration(realmVoice.realmGet$duration());
                        content.setVoice(voice);
                    }
                    message.setContent(content);
                    message.setTitle(realmMessage.realmGet$title());
                    logList.add(message);
                }
            }
            // The room id comes from the stored object, so the rebuilt holder names the same room
            // it was saved under.
            chatLog = new RoomChatLog(roomId, logList);
        }
        return chatLog;
    }

    /**
     * Holder pairing a room id with its Activity entries; both fields are public and are read
     * directly by createRealmObject, and chatLog may be null on the way in.
     */
    public static class RoomChatLog {
        public String roomId;
        public List<Activity> chatLog;

        public RoomChatLog(String roomId, List<Activity> chatLog) {
            this.roomId = roomId;
            this.chatLog = chatLog;
        }
    }
}
