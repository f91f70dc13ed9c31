/*
 * Carries one project's summary figures: identity and display fields, integer task and member
 * counts, and three float ratios, each read and written through a plain getter and setter. Nothing
 * here computes one value from another, so totals, counts and percentages stay exactly as set. A
 * caller that changes doneTasksCount must also set donePercentage itself.
 */
package com.lanvaza.model;

import java.io.Serializable;

public class ProjectStatistics implements Serializable {
    private String _id;
    private String name;
    private String logo;
    private String _organizationId;
    /**
     * The task-state counts are separate ints; nothing checks that they add up to totalTasksCount,
     * and a new instance reports 0 for every count.
     */
    private int totalTasksCount;
    private int membersCount;
    private int delayTasksCount;
    private int workingTasksCount;
    private int unworkingTasksCount;
    private int doneTasksCount;
    /**
     * Floats hold about seven significant decimal digits. The class does not fix their scale, so
     * 0.5 and 50 are both stored as given, and readers must agree with the writer on which range
     * is used.
     */
    private float activeness;
    private float donePercentage;
    private float delayPercentage;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String get_organizationId() {
        return _organizationId;
    }

    public void set_organizationId(String _organizationId) {
        this._organizationId = _organizationId;
    }

    public int getTotalTasksCount() {
        return totalTasksCount;
    }

    public void setTotalTasksCount(int totalTasksCount) {
        this.totalTasksCount = totalTasksCount;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public int getDelayTasksCount() {
        return delayTasksCount;
    }

    public void setDelayTasksCount(int delayTasksCount) {
        this.delayTasksCount = delayTasksCount;
    }

    public int getWorkingTasksCount() {
        return workingTasksCount;
    }

    public void setWorkingTasksCount(int workingTasksCount) {
        this.workingTasksCount = workingTasksCount;
    }

    public int getUnworkingTasksCount() {
        return unworkingTasksCount;
    }

    public void setUnworkingTasksCount(int unworkingTasksCount) {
        this.unworkingTasksCount = unworkingTasksCount;
    }

    public int getDoneTasksCount() {
        return doneTasksCount;
    }

    public void setDoneTasksCount(int doneTasksCount) {
        this.doneTasksCount = doneTasksCount;
    }

    public float getActiveness() {
        return activeness;
    }

    public void setActiveness(float activeness) {
        this.activeness = activeness;
    }

    public float getDonePercentage() {
        return donePercentage;
    }

    public void setDonePercentage(float donePercentage) {
        this.donePercentage = donePercentage;
    }

    public float getDelayPercentage() {
        return delayPercentage;
    }

    public void setDelayPercentage(float delayPercentage) {
        this.delayPercentage = delayPercentage;
    }
}
