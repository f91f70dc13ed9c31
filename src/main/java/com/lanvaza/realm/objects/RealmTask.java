/*
 * Defines the stored record for one task in the Realm database: its project, task list and stage
 * ids, assignee, schedule, done state, counters and like/favorite flags. Realm persists each
 * non-static field, keyed by the required primary key _id. It links a RealmSubtaskCount, a
 * RealmSimpleUser executor and lists of RealmString and RealmSimpleUser rows. The public string
 * constants hold field names for building queries by name. Each accessor only reads or writes one
 * field, so any consistency between related fields, such as isDone and accomplished, is left to
 * callers.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmTask extends RealmObject {
    /**
     * Each constant's value must match its field's spelling exactly, leading underscore included,
     * because Realm looks fields up by that string; renaming a field without its constant fails
     * only at run time.
     */
    public static final String ID = "_id";
    public static final String PROJECT_ID = "_projectId";
    public static final String TASKLIST_ID = "_tasklistId";
    public static final String STAGE_ID = "_stageId";
    public static final String EXECUTOR_ID = "_executorId";
    /**
     * VISIBLE names a String field, so queries on it compare text, not a boolean.
     */
    public static final String VISIBLE = "visible";
    public static final String ACCOMPLISHED = "accomplished";
    public static final String DUEDATE = "dueDate";
    /**
     * POS names a float field here, while RealmTaskList keeps pos as an int.
     */
    public static final String POS = "pos";
    /**
     * IS_DONE is the field name, which differs from the setter names setIsDone and setDone.
     */
    public static final String IS_DONE = "isDone";

    @PrimaryKey @Required
    private String _id;
    private String _creatorId;
    /**
     * _executorId is stored apart from the linked executor object below; no method here keeps the
     * two in step, so changing one leaves the other as it was.
     */
    private String _executorId;
    private String _projectId;
    private String _tasklistId;
    private boolean isRedo;
    private String _stageId;
    private String visible;
    /**
     * The long timestamps below have no unit fixed in this class; compare them only with values
     * written the same way.
     */
    private long updated;
    private long created;
    private boolean isArchived;
    private boolean startOnToday;
    private boolean isDone;
    private String source;
    private int priority;
    private long startDate;
    /**
     * Primitive fields default to 0 or false, so a task never given a due date reads back
     * getDueDate() == 0, and callers must treat 0 as "no date" themselves.
     */
    private long dueDate;
    private String note;
    private String content;
    private int commentsCount;
    /**
     * On a new unmanaged object these list fields stay null until set, so guard before iterating.
     */
    private RealmList<RealmString> recurrence;
    private RealmList<RealmString> subtaskIds;
    private RealmList<RealmString> involveMembers;
    private RealmList<RealmString> tagIds;
    /**
     * subtaskCount links to a separate Realm object; it may be null, and setting it to null drops
     * the link, not the linked row.
     */
    private RealmSubtaskCount subtaskCount;
    //extra for like
    private boolean isLike;//liked already?
    private int likesCount;
    /**
     * likesGroup is kept apart from likesCount and isLike; nothing here recounts one from the
     * other, so writers must update all three together.
     */
    private RealmList<RealmSimpleUser> likesGroup;
    private boolean isFavorite;//favorited already?
    private int attachmentsCount;
    private int objectlinksCount;
    //done date
    private long accomplished;
    private RealmSimpleUser executor;
    /**
     * A float keeps about seven significant digits, so positions formed by repeatedly splitting
     * the gap between neighbours soon stop being distinct.
     */
    private float pos;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String get_executorId() {
        return _executorId;
    }

    public void set_executorId(String _executorId) {
        this._executorId = _executorId;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

    public String get_tasklistId() {
        return _tasklistId;
    }

    public void set_tasklistId(String _tasklistId) {
        this._tasklistId = _tasklistId;
    }

    /**
     * Boolean getters are named after the field itself: isRedo() reads the field isRedo.
     */
    public boolean isRedo() {
        return isRedo;
    }

    /**
     * setIsRedo and setRedo below both write the same field; the last call wins.
     */
    public void setIsRedo(boolean isRedo) {
        this.isRedo = isRedo;
    }

    public String get_stageId() {
        return _stageId;
    }

    public void set_stageId(String _stageId) {
        this._stageId = _stageId;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public boolean isStartOnToday() {
        return startOnToday;
    }

    public void setStartOnToday(boolean startOnToday) {
        this.startOnToday = startOnToday;
    }

    public boolean isDone() {
        return isDone;
    }

    /**
     * setIsDone leaves accomplished untouched, so marking a task done does not record a done date
     * by itself.
     */
    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getContent() {
        return content;
    }

     public void setContent(String content) {
        this.content = content;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * The getter returns the stored list object itself, so adding to it on a managed task changes
     * the stored list and must run inside a write transaction.
     */
    public RealmList<RealmString> getRecurrence() {
        return recurrence;
    }

    public void setRecurrence(RealmList<RealmString> recurrence) {
        this.recurrence = recurrence;
    }

    public RealmList<RealmString> getSubtaskIds() {
        return subtaskIds;
    }

    public void setSubtaskIds(RealmList<RealmString> subtaskIds) {
        this.subtaskIds = subtaskIds;
    }

    public RealmList<RealmString> getInvolveMembers() {
        return involveMembers;
    }

    public void setInvolveMembers(RealmList<RealmString> involveMembers) {
        this.involveMembers = involveMembers;
    }

    public RealmList<RealmString> getTagIds() {
        return tagIds;
    }

    public void setTagIds(RealmList<RealmString> tagIds) {
        this.tagIds = tagIds;
    }

    public RealmSubtaskCount getSubtaskCount() {
        return subtaskCount;
    }

    public void setSubtaskCount(RealmSubtaskCount subtaskCount) {
        this.subtaskCount = subtaskCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public RealmList<RealmSimpleUser> getLikesGroup() {
        return likesGroup;
    }

    public void setLikesGroup(RealmList<RealmSimpleUser> likesGroup) {
        this.likesGroup = likesGroup;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public void setAttachmentsCount(int attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public int getObjectlinksCount() {
        return objectlinksCount;
    }

    public void setObjectlinksCount(int objectlinksCount) {
        this.objectlinksCount = objectlinksCount;
    }

    public long getAccomplished() {
        return accomplished;
    }

    public void setAccomplished(long accomplished) {
        this.accomplished = accomplished;
    }

    public float getPos() {
        return pos;
    }

    public void setPos(float pos) {
        this.pos = pos;
    }

    /**
     * A second setter for isDone, identical to setIsDone.
     */
    public void setDone(boolean done) {
        isDone = done;
    }

    public void setRedo(boolean redo) {
        isRedo = redo;
    }

    /**
     * A second setter for isArchived, identical to setIsArchived.
     */
    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Returns the linked user row, which may be null even when _executorId is set.
     */
    public RealmSimpleUser getExecutor() {
        return executor;
    }

    public void setExecutor(RealmSimpleUser executor) {
        this.executor = executor;
    }
}
