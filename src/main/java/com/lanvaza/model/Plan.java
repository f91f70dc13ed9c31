/*
 * Models a subscription plan for a user or an organization and derives tier checks from
 * objectType, status and the expiry date compared against the current clock. The stored isExpired
 * flag is separate and is read by none of these checks.
 */
package com.lanvaza.model;

import java.io.Serializable;
import java.util.Date;

public class Plan implements Serializable {
    public static final int MAX_MEMBER_COUNT = 9999;
    public static final String TYPE_USER = "user";
    public static final String TYPE_ORG = "organization";
    public static final String STATUS_FREE = "free";
    public static final String STATUS_TRIAL = "trial";
    public static final String STATUS_PAID = "paid";
    public static final String STATUS_4990 = "4990";

    private String status;
    private Date expired;
    private int membersCount;
    private String objectType;
    private boolean isExpired;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getExpired() {
        return expired;
    }

    public void setExpired(Date expired) {
        this.expired = expired;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Because && binds tighter than ||, a trial user counts as standard whatever the expiry, and a
     * paid user only once now is after expired. A paid user whose expiry is tomorrow is pro, not
     * standard. expired must be set for a paid plan, since Date.after is called on it.
     */
    public boolean isUserStandard() {
        return TYPE_USER.equals(objectType) && (STATUS_TRIAL.equals(status) ||
                STATUS_PAID.equals(status) && new Date().after(expired));
    }

    public boolean isUserPro() {
        return TYPE_USER.equals(objectType) && STATUS_PAID.equals(status)
                && new Date().before(expired);
    }

    public boolean isOrg() {
        return TYPE_ORG.equals(objectType);
    }

    public boolean isUser() {
        return TYPE_USER.equals(objectType);
    }

    /**
     * A free organization is available without consulting expired, because || short-circuits; any
     * other status needs a non-null expired later than now.
     */
    public boolean isOrgAvailable() {
        return TYPE_ORG.equals(objectType) && (STATUS_FREE.equals(status)
                || (new Date()).compareTo(expired) < 0);
    }

    /**
     * Strictly greater: 9999 members is within the limit, 10000 exceeds it.
     */
    public boolean isMemberCountExceed() {
        return membersCount > MAX_MEMBER_COUNT;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * Overloads setExpired(Date): this one sets only the isExpired flag, and the Date overload
     * sets only the expiry date; neither updates the other.
     */
    public void setExpired(boolean expired) {
        isExpired = expired;
    }
}
