/*
 * Persists one item as a Realm row keyed by the non-null, unique _id. The row holds a name, a
 * status string, an integer type, an ordering value, a write time and a link to a separate
 * two-string title object. Only the key has a query-name constant; every other field is reached
 * through plain accessors with no checks.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class RealmPowerUp extends RealmObject {
    public static final String ID = "_id";

    @PrimaryKey
    @Required
    private String _id;
    private String name;
    private String status;
    private int type;
    /**
     * A plain int with no uniqueness rule, so two items may share the same order value.
     */
    private int order;
    private Date writeTime;
    /**
     * A link rather than a copy: it may be null, and the title is its own object that other items
     * can also point to.
     */
    private RealmPowerUpTitle title;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Date getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(Date writeTime) {
        this.writeTime = writeTime;
    }

    public RealmPowerUpTitle getTitle() {
        return title;
    }

    public void setTitle(RealmPowerUpTitle title) {
        this.title = title;
    }
}
