/*
 * Defines the stored record for one task list in a project, keyed by the required primary key _id.
 * Besides title, description, archive flag and timestamps, it holds its stage ids as a list of
 * RealmString rows and a set of task counters stored as plain ints. Nothing here computes or
 * checks those counters, so whatever writes them must keep them consistent with the tasks.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmTaskList extends RealmObject {
    /**
     * These values must equal the _id and _projectId field names for queries by name.
     */
    public static final String ID = "_id";
    public static final String PROJECT_ID = "_projectId";

    @PrimaryKey @Required
    private String _id;
    private String _creatorId;
    private String _projectId;
    private String title;
    /**
     * Null on a new unmanaged object until set.
     */
    private RealmList<RealmString> stageIds;
    private boolean isArchived;
    private long updated;
    private long created;
    private String description;
    /**
     * The counters are independent fields: the class does not enforce totalCount == doneCount +
     * undoneCount, so setting doneCount to 3 leaves totalCount as it was.
     */
    private int totalCount;
    private int doneCount;
    private int undoneCount;
    private int expiredCount;//expired due date task count
    private int recentCount;
    /**
     * hasHidden is stored separately from hiddenTaskCount, so a count of 0 with hasHidden true is
     * possible unless writers set both together.
     */
    private boolean hasHidden;
    private int hiddenTaskCount;
    /**
     * An int position, unlike the float pos on RealmTask.
     */
    private int pos;

    public boolean isArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public RealmList<RealmString> getStageIds() {
        return stageIds;
    }

    public void setStageIds(RealmList<RealmString> stageIds) {
        this.stageIds = stageIds;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getUndoneCount() {
        return undoneCount;
    }

    public void setUndoneCount(int undoneCount) {
        this.undoneCount = undoneCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }

    public int getRecentCount() {
        return recentCount;
    }

    public void setRecentCount(int recentCount) {
        this.recentCount = recentCount;
    }

    /**
     * The getter is named isHasHidden, not isHidden or hasHidden.
     */
    public boolean isHasHidden() {
        return hasHidden;
    }

    public void setHasHidden(boolean hasHidden) {
        this.hasHidden = hasHidden;
    }

    public int getHiddenTaskCount() {
        return hiddenTaskCount;
    }

    public void setHiddenTaskCount(int hiddenTaskCount) {
        this.hiddenTaskCount = hiddenTaskCount;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
