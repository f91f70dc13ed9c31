/*
 * Holds an organization's plan details: a status string, an expiry value, a member count and an
 * object type. It has no primary key and is referenced from RealmOrganization.plan. Each getter
 * and setter passes through the matching realmGet$/realmSet$ accessor.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;
import io.realm.RealmPlanRealmProxyInterface;

/**
 * 组织特有的付费属性
 */

public class RealmPlan extends RealmObject implements RealmPlanRealmProxyInterface {

    private String status;

    /**
     * A primitive long that defaults to zero. Nothing here compares it with the current time, so
     * deciding whether the plan has expired is left to callers.
     */
    private long expired;

    /**
     * Independent of RealmOrganization.membersCount; no code here copies one value into the other.
     */
    private int membersCount;

    private String objectType;

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public long getExpired() {
        return realmGet$expired();
    }

    public void setExpired(long expired) {
        realmSet$expired(expired);
    }

    public int getMembersCount() {
        return realmGet$membersCount();
    }

    public void setMembersCount(int membersCount) {
        realmSet$membersCount(membersCount);
    }

    public String getObjectType() {
        return realmGet$objectType();
    }

    public void setObjectType(String objectType) {
        realmSet$objectType(objectType);
    }

    @Override
    public long realmGet$expired() {
        return expired;
    }

    @Override
    public int realmGet$membersCount() {
        return membersCount;
    }

    @Override
    public String realmGet$objectType() {
        return objectType;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$expired(long expired) {
        this.expired = expired;
    }

    @Override
    public void realmSet$membersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    @Override
    public void realmSet$objectType(String objectType) {
        this.objectType = objectType;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
