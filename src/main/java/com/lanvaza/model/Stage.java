/*
 * Mutable, serializable holder for one stage record: its name, ids, order, total count and lock
 * flag, filled through setters after the no-argument constructor. Equality and hashing look only
 * at _id, so two instances with the same _id but different names or orders compare equal and share
 * a hash bucket.
 */
package com.lanvaza.model;

import java.io.Serializable;

public class Stage implements Serializable {

    private String name;
    private String _id;
    private String _tasklistId;
    private String _creatorId;
    private int order;
    private int totalCount;
    private boolean isLocked;

    public Stage() {
    }

    public String get_tasklistId() {
        return _tasklistId;
    }

    public void set_tasklistId(String _tasklistId) {
        this._tasklistId = _tasklistId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares _id values; two stages whose _id is null are treated as equal.
        return this == obj || obj != null && getClass() == obj.getClass() && (get_id() == null ? ((Stage)obj).get_id() == null : get_id().equals(((Stage)obj).get_id()));

    }

    @Override
    public int hashCode() {
        // Matches equals: a null _id hashes to 0. All stages with a null _id count as equal, so
        // they must share one hash code to keep hashCode consistent with equals.
        return _id != null ? _id.hashCode() : 0;
    }

}
