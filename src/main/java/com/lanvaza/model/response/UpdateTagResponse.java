/*
 * Carries the result of a tag update: the object id, the update time kept as raw text, and the
 * array of tag ids now set.
 */
package com.lanvaza.model.response;

public class UpdateTagResponse {
    private String _id;
    private String updated;
    private String[] tagIds;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setTagIds(String[] tagIds) {
        this.tagIds = tagIds;
    }

    public String get_id() {
        return _id;
    }

    public String getUpdated() {
        return updated;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements changes
     * this object; it is null when unset.
     */
    public String[] getTagIds() {
        return tagIds;
    }
}
