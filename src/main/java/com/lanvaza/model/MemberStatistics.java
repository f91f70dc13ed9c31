/*
 * Carries one member's task statistics: identity and avatar, five task counts and two percentages,
 * each set and read through its own accessor. The percentages are stored values, not computed from
 * the counts, so updating doneTasksCount alone leaves donePercentage unchanged.
 */
package com.lanvaza.model;

import java.io.Serializable;

public class MemberStatistics implements Serializable {


    private String _id;

    private String name;

    private String avatarUrl;

    private boolean isNew;

    /**
     * Not required to equal working plus unworking counts or any other sum; each count is set
     * independently.
     */
    private int totalTasksCount;

    private int workingTasksCount;

    private int unworkingTasksCount;

    private int delayTasksCount;

    private int doneTasksCount;

    /**
     * No range or scale is fixed here; whatever value arrives is stored as is, and donePercentage
     * likewise.
     */
    private float delayPercentage;

    private float donePercentage;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * The getter isNew and the setter setIsNew do not form one bean property under introspection
     * rules (they map to new and isNew), while field-based mapping reads and writes the isNew
     * field directly.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getWorkingTasksCount() {
        return workingTasksCount;
    }

    public void setWorkingTasksCount(int workingTasksCount) {
        this.workingTasksCount = workingTasksCount;
    }

    public int getDelayTasksCount() {
        return delayTasksCount;
    }

    public void setDelayTasksCount(int delayTasksCount) {
        this.delayTasksCount = delayTasksCount;
    }

    public int getUnworkingTasksCount() {
        return unworkingTasksCount;
    }

    public void setUnworkingTasksCount(int unworkingTasksCount) {
        this.unworkingTasksCount = unworkingTasksCount;
    }

    public int getTotalTasksCount() {
        return totalTasksCount;
    }

    public void setTotalTasksCount(int totalTasksCount) {
        this.totalTasksCount = totalTasksCount;
    }

    public int getDoneTasksCount() {
        return doneTasksCount;
    }

    public void setDoneTasksCount(int doneTasksCount) {
        this.doneTasksCount = doneTasksCount;
    }

    public float getDelayPercentage() {
        return delayPercentage;
    }

    public void setDelayPercentage(float delayPercentage) {
        this.delayPercentage = delayPercentage;
    }

    public float getDonePercentage() {
        return donePercentage;
    }

    public void setDonePercentage(float donePercentage) {
        this.donePercentage = donePercentage;
    }
}
