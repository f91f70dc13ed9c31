/*
 * Defines the stored record for a team, keyed by the required primary key _id, with its
 * organization, project, creator, name, type, timestamps and member count; each accessor only
 * reads or writes one field.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmTeam extends RealmObject {
    /**
     * These values must equal the _id and _projectId field names; there is no such constant for
     * _organizationId.
     */
    public static final String ID = "_id";
    public static final String PROJECT_ID = "_projectId";

    @PrimaryKey @Required
    private String _id;
    private String _organizationId;
    private String name;
    private String _creatorId;
    private long created;
    private long updated;
    private String type;
    private String _projectId;
    /**
     * A stored number, not derived from any member list, so it changes only through
     * setMembersCount.
     */
    private int membersCount;

    public String get_organizationId() {
        return _organizationId;
    }

    public void set_organizationId(String _organizationId) {
        this._organizationId = _organizationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

}
