/*
 * Carries an object's id, its archived flag and its last update time. It implements Serializable,
 * and Date is itself Serializable, so instances can be written with standard Java serialization.
 */
package com.lanvaza.model.response;

import java.io.Serializable;
import java.util.Date;

public class ArchiveData implements Serializable{
    private String _id;
    /**
     * Defaults to false when never set.
     */
    private boolean isArchived;
    private Date updated;

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
