/*
 * Models one entry of an activity stream: who acted (_creatorId and creator), which action key,
 * which object it is bound to, when, and a Content payload that may carry a comment, a Link, Work
 * attachments, a Voice clip or a Share. The nested ActionType enum translates between dotted
 * action keys and constants, and its fromString turns the stored action string into a constant.
 * Fields marked inner only hold client-side sending state beside the record's own data. Identity
 * rests on _id alone: equals and hashCode ignore every other field, so changing _id while an
 * instance is a hash set member or map key breaks lookups.
 */
package com.lanvaza.model;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.utils.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Activity 基本外部结构：
 */
public class Activity implements Serializable {

    /**
     * Each constant carries a dotted key, and toString returns that key rather than the constant
     * name, so activity_task_create prints as "activity.task.create" while name() still gives the
     * identifier form.
     */
    public static enum ActionType {

        /**
         * Project membership, invitation, archive and removal keys.
         */
        activity_project_member_create("activity.project.member.create"),
        activity_project_member_remove("activity.project.member.remove"),
        activity_project_member_setrole("activity.project.member.setrole"),
        activity_project_invite_members("activity.project.invite.members"),
        activity_project_rmOrArchive_title1("activity.project.rmOrArchive.title1"),
        activity_project_rmOrArchive_title2("activity.project.rmOrArchive.title2"),
        activity_project_archive("activity.project.archive"),
        activity_project_unarchive("activity.project.unarchive"),
        activity_project_remove_member("activity.project.remove.member"),
        activity_project_remove("activity.project.remove"),

        /**
         * Create and delete keys, one per object kind; the remove keys below are separate strings,
         * so a delete and a remove of the same kind never resolve to the same constant.
         */
        activity_post_create("activity.post.create"),
        activity_task_create("activity.task.create"),
        activity_work_create("activity.work.create"),
        activity_event_create("activity.event.create"),
        activity_entry_create("activity.entry.create"),
        activity_post_delete("activity.post.delete"),
        activity_task_delete("activity.task.delete"),
        activity_work_delete("activity.work.delete"),
        activity_event_delete("activity.event.delete"),
        activity_entry_delete("activity.entry.delete"),

        activity_task_remove("activity.task.remove"),
        activity_work_remove("activity.work.remove"),
        activity_post_remove("activity.post.remove"),
        activity_event_remove("activity.event.remove"),
        activity_entry_remove("activity.entry.remove"),
        activity_comment("activity.comment"),
        activity_comment_voice("activity.comment.voice"),
        activity_comment_photo("activity.comment.photo"),
        activity_comment_attachments("activity.comment.attachments"),
        activity_involve("activity.involve"),
        activity_involve_add("activity.involve.add"),
        activity_involve_add_you("activity.involve.add.you"),
        activity_involve_del("activity.involve.del"),
        activity_involve_addAndDel("activity.involve.addAndDel"),
        activity_post_archive("activity.post.archive"),
        activity_task_archive("activity.task.archive"),
        activity_tasklist_archive("activity.tasklist.archive"),
        activity_work_archive("activity.work.archive"),
        activity_collection_archive("activity.collection.archive"),
        activity_event_archive("activity.event.archive"),
        activity_entry_archive("activity.entry.archive"),
        activity_post_unarchive("activity.post.unarchive"),
        activity_task_unarchive("activity.task.unarchive"),
        activity_tasklist_unarchive("activity.tasklist.unarchive"),
        activity_work_unarchive("activity.work.unarchive"),
        activity_collection_unarchive("activity.collection.unarchive"),
        activity_event_unarchive("activity.event.unarchive"),
        activity_entry_unarchive("activity.entry.unarchive"),
        /**
         * Task update keys: a generic update plus one key per changed field; priority uses three
         * separate keys (normal, high, urgent), and done and redo are distinct keys rather than
         * one key with a flag.
         */
        activity_task_update("activity.task.update"),
        activity_task_update_done("activity.task.update.done"),
        activity_task_update_redo("activity.task.update.redo"),
        activity_task_update_tasklist("activity.task.update.tasklist"),
        activity_task_update_stage("activity.task.update.stage"),
        activity_task_update_tasklistAndStage("activity.task.update.tasklistAndStage"),
        activity_task_update_recurrence("activity.task.update.recurrence"),
        activity_task_remove_executor("activity.task.remove.executor"),
        activity_task_claim("activity.task.claim"),
        activity_task_update_executor("activity.task.update.executor"),
        activity_task_update_priority_normal("activity.task.update.priority.normal"),
        activity_task_update_priority_high("activity.task.update.priority.high"),
        activity_task_update_priority_urgent("activity.task.update.priority.urgent"),
        activity_task_remove_duedate("activity.task.remove.duedate"),
        activity_task_update_duedate("activity.task.update.duedate"),
        activity_task_remove_startdate("activity.task.remove.startdate"),
        activity_task_update_startdate("activity.task.update.startdate"),
        activity_task_update_note("activity.task.update.note"),
        activity_task_remove_note("activity.task.remove.note"),
        activity_task_update_content("activity.task.update.content"),
        activity_task_subtask_create("activity.task.subtask.create"),
        activity_task_subtask_remove("activity.task.subtask.remove"),
        activity_task_subtask_claim("activity.task.subtask.claim"),
        activity_task_subtask_remove_executor("activity.task.subtask.remove.executor"),
        activity_task_subtask_update_executor("activity.task.subtask.update.executor"),
        activity_task_transform_task_subtask("activity.task.transform.task.subtask"),
        /**
         * The constant name has an extra "task" that its key lacks; fromString matches on the key
         * only, so "activity.task.subtask.create.one" resolves to this constant.
         */
        activity_task_task_subtask_create_one("activity.task.subtask.create.one"),
        activity_task_subtask_update_done("activity.task.subtask.update.done"),
        activity_task_subtask_update_redo("activity.task.subtask.update.redo"),

        activity_task_subtask_update_content("activity.task.subtask.update.content"),
        activity_task_subtask_remove_duedate("activity.task.subtask.remove.duedate"),
        activity_task_subtask_update_duedate("activity.task.subtask.update.duedate"),
        activity_task_subtask_archived("activity.task.subtask.archived"),
        activity_task_subtask_unarchived("activity.task.subtask.unarchived"),
        activity_task_subtask_added("activity.task.subtask.added"),
        activity_task_subtask_removed("activity.task.subtask.removed"),

        activity_task_subtask_done("activity.task.subtask.done"),
        activity_task_subtask_redo("activity.task.subtask.redo"),
        activity_task_subtask_transform_as_task("activity.task.subtask.transform.as.task"),

        activity_task_removed_by_ancestor("activity.task.removed.by.ancestor"),
        activity_task_archived_by_ancestor("activity.task.archived.by.ancestor"),
        activity_task_unarchived_by_ancestor("activity.task.unarchived.by.ancestor"),
        activity_task_done_by_ancestor("activity.task.done.by.ancestor"),

        /**
         * Field-level update keys for works, posts, events and entries; post pin and unpin, and
         * entry approval and unapproval, are separate keys rather than one key with a flag.
         */
        activity_work_update_filename("activity.work.update.filename"),
        activity_work_update_version("activity.work.update.version"),
        activity_work_update_collection("activity.work.update.collection"),
        activity_post_update("activity.post.update"),
        activity_post_update_attachments("activity.post.update.attachments"),
        activity_post_update_title("activity.post.update.title"),
        activity_post_update_content("activity.post.update.content"),
        activity_post_update_pin("activity.post.update.pin"),
        activity_post_update_unpin("activity.post.update.unpin"),
        activity_event_update("activity.event.update"),
        activity_entry_update("activity.entry.update"),
        activity_entry_update_content("activity.entry.update.content"),
        activity_entry_update_note("activity.entry.update.note"),
        activity_entry_update_amount("activity.entry.update.amount"),
        activity_entry_update_approval("activity.entry.update.approval"),
        activity_entry_update_unapproval("activity.entry.update.unapproval"),
        activity_entry_update_entryCategory("activity.entry.update.entryCategory"),
        activity_entry_update_date("activity.entry.update.date"),

        /**
         * Linked-object keys fall into created, deleted, canceled, update and updated groups, so
         * "activity.task.linked.update.done" and "activity.task.linked.updated" are distinct
         * constants despite their similar spelling.
         */
        activity_task_linked_created("activity.task.linked.created"),
        activity_post_linked_created("activity.post.linked.created"),
        activity_work_linked_created("activity.work.linked.created"),
        activity_entry_linked_created("activity.entry.linked.created"),
        activity_event_linked_created("activity.event.linked.created"),
        activity_weibo_linked_created("activity.weibo.linked.created"),
        activity_github_linked_created("activity.github.linked.created"),
        activity_gitlab_linked_created("activity.gitlab.linked.created"),
        activity_zendesk_linked_created("activity.zendesk.linked.created"),
        activity_evernote_linked_created("activity.evernote.linked.created"),
        activity_processon_linked_created("activity.processon.linked.created"),
        activity_integration_linked_created("activity.integration.linked.created"),

        activity_task_linked_deleted("activity.task.linked.deleted"),
        activity_post_linked_deleted("activity.post.linked.deleted"),
        activity_work_linked_deleted("activity.work.linked.deleted"),
        activity_entry_linked_deleted("activity.entry.linked.deleted"),
        activity_event_linked_deleted("activity.event.linked.deleted"),

        activity_task_linked_canceled("activity.task.linked.canceled"),
        activity_post_linked_canceled("activity.post.linked.canceled"),
        activity_work_linked_canceled("activity.work.linked.canceled"),
        activity_entry_linked_canceled("activity.entry.linked.canceled"),
        activity_event_linked_canceled("activity.event.linked.canceled"),

        activity_task_linked_update_done("activity.task.linked.update.done"),
        activity_task_linked_update_redo("activity.task.linked.update.redo"),
        activity_task_linked_update_duedate("activity.task.linked.update.duedate"),
        activity_task_linked_remove_duedate("activity.task.linked.remove.duedate"),

        activity_task_linked_remove_executor("activity.task.linked.remove.executor"),
        activity_task_linked_update_executor("activity.task.linked.update.executor"),
        activity_work_linked_update_version("activity.work.linked.update.version"),
        activity_entry_linked_update_approval("activity.entry.linked.update.approval"),
        activity_entry_linked_update_unapproval("activity.entry.linked.update.unapproval"),
        activity_task_linked_claim("activity.task.linked.claim"),

        activity_task_linked_updated("activity.task.linked.updated"),
        activity_post_linked_updated("activity.post.linked.updated"),
        activity_event_linked_updated("activity.event.linked.updated"),
        activity_work_linked_updated("activity.work.linked.updated"),
        activity_entry_linked_updated("activity.entry.linked.updated"),

        /**
         * Room message keys come in user and project variants per medium; the group variant
         * appears only for recall.
         */
        activity_room_direct_user_message("activity.room.direct.user.message"),
        activity_room_direct_project_message("activity.room.direct.project.message"),
        activity_room_direct_user_message_voice("activity.room.direct.user.message.voice"),
        activity_room_direct_project_message_voice("activity.room.direct.project.message.voice"),
        activity_room_direct_user_message_photo("activity.room.direct.user.message.photo"),
        activity_room_direct_project_message_photo("activity.room.direct.project.message.photo"),
        activity_room_direct_user_message_attachments("activity.room.direct.user.message.attachments"),
        activity_room_direct_project_message_attachments("activity.room.direct.project.message.attachments"),
        activity_room_direct_user_message_recall("activity.room.direct.user.message.recall"),
        activity_room_direct_project_message_recall("activity.room.direct.project.message.recall"),
        activity_room_direct_group_message_recall("activity.room.direct.group.message.recall"),
        activity_room_direct_project_message_share("activity.room.direct.project.message.share"),

        /**
         * Organization and group membership and removal keys.
         */
        activity_organization_invite_members("activity.organization.invite.members"),
        activity_organization_remove_member("activity.organization.remove.member"),
        activity_organization_remove("activity.organization.remove"),

        activity_group_invite_members("activity.group.invite.members"),
        activity_group_remove_member("activity.group.remove.member"),
        activity_group_remove_self("activity.group.remove.self"),
        activity_group_remove("activity.group.remove"),

        /**
         * Fallback that fromString returns for null, blank or unmatched input, so callers can test
         * for it instead of null.
         */
        none("");

        /**
         * The dotted key, assigned once by the constructor and never changed afterwards.
         */
        private String type;

        private ActionType(String text) {
            type = text;
        }

        /**
         * Linear case-insensitive scan over values(): "Activity.Post.Create" resolves to
         * activity_post_create. Input that StringUtil.isNotBlank rejects skips the loop, and
         * unknown keys fall through it, so the result is never null. The first constant whose key
         * matches wins.
         */
        public static ActionType fromString(String str) {
            if (StringUtil.isNotBlank(str)) {
                for (ActionType actionType : ActionType.values()) {
                    if (str.equalsIgnoreCase(actionType.type)) {
                        return actionType;
                    }
                }
            }
            return none;
        }

        /**
         * Returning the key makes string concatenation and String.valueOf produce the stored form
         * that fromString reads back.
         */
        public String toString() {
            return type;
        }
    }

    /**
     * Payload of an activity. No field is required; which ones are filled is up to the code that
     * builds the object. Getters hand back stored references, so changing a returned attachments
     * array alters this Content.
     */
    public static class Content implements Serializable {
        private Link linked;
        /**
         * Files attached to the activity; may be null as well as empty.
         */
        private Work[] attachments;
        private String comment;
        /**
         * Creator as a plain string, separate from Activity's SimpleUser creator and _creatorId;
         * nothing here keeps the three in step.
         */
        private String creator;
        private Share share;
        private Voice voice;

        public Voice getVoice() {
            return voice;
        }

        public void setVoice(Voice voice) {
            this.voice = voice;
        }

        public Work[] getAttachments() {
            return attachments;
        }

        public void setAttachments(Work[] attachments) {
            this.attachments = attachments;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public Link getLinked() {
            return linked;
        }

        public void setLinked(Link linked) {
            this.linked = linked;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }
    }

    /**
     * Reference to another object: its id, its project, its type string, and a display title and
     * url. Accessor names keep the leading underscore of _objectId and _projectId, as Activity
     * does for _id.
     */
    public static class Link implements Serializable {
        private String _objectId;
        private String _projectId;
        /**
         * Free text, not checked against any enum here.
         */
        private String objectType;
        private String title;
        private String url;

        public String get_projectId() {
            return _projectId;
        }

        public void set_projectId(String _projectId) {
            this._projectId = _projectId;
        }

        public String get_objectId() {
            return _objectId;
        }

        public void set_objectId(String _objectId) {
            this._objectId = _objectId;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Metadata for an audio clip (file key, name, type, size, download and preview urls, duration,
     * voiceType) plus playback progress values kept alongside it.
     */
    public static class Voice implements Serializable {

        /**
         * A value voiceType may hold; this class neither assigns nor checks it, so a new Voice
         * starts with voiceType 0.
         */
        public static final int TYPE_VOICE_RECORDING = 1;

        private String fileCategory;
        private String fileKey;
        private String fileName;
        private String fileType;
        /**
         * Stored as long, so sizes beyond the int range fit.
         */
        private long fileSize;
        private String downloadUrl;
        private String previewUrl;
        private float duration;
        private int voiceType;
        /**
         * Both progress fields default to 0 and change only through their setters; no bound
         * against duration is enforced here.
         */
        private float progressPercentage;//语音播放进度 仅供进度条使用
        private float progressSec;  //语音播放进度s 仅供进度条使用

        public String getFileCategory() {
            return fileCategory;
        }

        public void setFileCategory(String fileCategory) {
            this.fileCategory = fileCategory;
        }

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public float getProgressPercentage() {
            return progressPercentage;
        }

        public void setProgressPercentage(float progressPercentage) {
            this.progressPercentage = progressPercentage;
        }

        public float getProgressSec() {
            return progressSec;
        }

        public void setProgressSec(float progressSec) {
            this.progressSec = progressSec;
        }

        public int getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(int voiceType) {
            this.voiceType = voiceType;
        }

        public float getDuration() {
            return duration;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }
    }

    /**
     * None of these client-side fields enter equals or hashCode, so two Activity objects with
     * different prepareId, sending or sendFailed values still compare equal when their _id
     * matches.
     */
    private String prepareId;// inner only
    private Date updated; // inner only
    private boolean sending; // inner only
    private boolean sendFailed;  // inner only
    /**
     * Members mentioned in the activity; the setter stores the list reference as given.
     */
    private List<Member> mentionMembers; // inner only

    /**
     * Fields below describe the activity itself; _id is the only one that equals and hashCode use.
     */
    private String _creatorId;
    /**
     * Raw action key; ActionType.fromString(action) gives the constant, or none for null, blank or
     * unknown keys.
     */
    private String action;
    private String _id;
    private Date created;
    private boolean isDeleted;
    private String source;
    /**
     * Id and type text of the object this activity is bound to; BoundToObjectType.fromString can
     * map the type text, yielding none for null or unknown values.
     */
    private String _boundToObjectId;
    private String boundToObjectType;
    private String title;
    /**
     * Full creator object, stored independently of _creatorId; setting one does not update the
     * other.
     */
    private SimpleUser creator;
    private Content content;
    private boolean isArchived;

    public String getPrepareId() {
        return prepareId;
    }

    public void setPrepareId(String prepareId) {
        this.prepareId = prepareId;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        this.sendFailed = sendFailed;
    }

    public List<Member> getMentionMembers() {
        return mentionMembers;
    }

    public void setMentionMembers(List<Member> mentionMembers) {
        this.mentionMembers = mentionMembers;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String get_boundToObjectId() {
        return _boundToObjectId;
    }

    public void set_boundToObjectId(String _boundToObjectId) {
        this._boundToObjectId = _boundToObjectId;
    }

    public String getBoundToObjectType() {
        return boundToObjectType;
    }

    public void setBoundToObjectType(String boundToObjectType) {
        this.boundToObjectType = boundToObjectType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SimpleUser getCreator() {
        return creator;
    }

    public void setCreator(SimpleUser creator) {
        this.creator = creator;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * The same-class check uses getClass, so a subclass instance never equals a plain Activity
     * even with the same _id. Beyond that only _id counts: two activities with _id "a1" are equal
     * however their content, action or sending state differ, and two with null _id are equal as
     * well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Activity activity = (Activity) o;

        // Null-aware comparison: when this _id is null the other must also be null to stay equal;
        // otherwise String.equals decides.
        if (get_id() != null ? !get_id().equals(activity.get_id()) : activity.get_id() != null) return false;

        return true;
    }

    /**
     * Mirrors equals: a null _id hashes to 0, consistent with two null-id activities being equal;
     * otherwise the String hash of _id is used.
     */
    @Override
    public int hashCode() {
        return _id != null ? _id.hashCode() : 0;
    }
}
