/*
 * Holds a user's summary figures as plain strings, each with its own getter and setter. Only
 * projectsWithCustomFields has a Gson name override, so Gson maps every other field to a JSON key
 * spelled exactly like the field. Nothing here validates or converts a value. Counts, ranks and
 * timestamps therefore reach callers as the raw text received, and any field missing from the
 * input stays null.
 */
package com.lanvaza.model.response;

import com.google.gson.annotations.SerializedName;

public class AnniversaryReviewRes {

    /**
     * Kept as a String rather than a Date, so a caller that needs a time value must parse it and
     * handle null.
     */
    private String registered;

    private String name;
    private String avatarUrl;

    private String firstTaskCreated;

    /**
     * The name and the avatar URL of the first liker are set separately, so one may be null while
     * the other holds a value.
     */
    private String firstLikeUserName;
    private String firstLikeUserAvatarUrl;

    /**
     * Number-like values such as this one are strings, so a caller doing arithmetic must parse
     * them and handle null or non-numeric text.
     */
    private String coopUsers;

    private String joinedProjects;

    private String likes;

    private String accomplishedTasks;

    private String accomplishedRank;

    private String dueDateTasks;

    private String remindTasks;

    /**
     * The JSON key spells "Customfields" with a lowercase f; the field keeps this mapping only
     * while the annotation stays.
     */
    @SerializedName("projectsWithCustomfields")
    private String projectsWithCustomFields;

    /**
     * Enabled and not-enabled applications are kept as two separate strings, and nothing here
     * checks them against each other.
     */
    private String enabledApplications;

    private String notEnabledApplications;

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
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

    public String getFirstTaskCreated() {
        return firstTaskCreated;
    }

    public void setFirstTaskCreated(String firstTaskCreated) {
        this.firstTaskCreated = firstTaskCreated;
    }

    public String getFirstLikeUserName() {
        return firstLikeUserName;
    }

    public void setFirstLikeUserName(String firstLikeUserName) {
        this.firstLikeUserName = firstLikeUserName;
    }

    public String getFirstLikeUserAvatarUrl() {
        return firstLikeUserAvatarUrl;
    }

    public void setFirstLikeUserAvatarUrl(String firstLikeUserAvatarUrl) {
        this.firstLikeUserAvatarUrl = firstLikeUserAvatarUrl;
    }

    public String getCoopUsers() {
        return coopUsers;
    }

    public void setCoopUsers(String coopUsers) {
        this.coopUsers = coopUsers;
    }

    public String getJoinedProjects() {
        return joinedProjects;
    }

    public void setJoinedProjects(String joinedProjects) {
        this.joinedProjects = joinedProjects;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getAccomplishedTasks() {
        return accomplishedTasks;
    }

    public void setAccomplishedTasks(String accomplishedTasks) {
        this.accomplishedTasks = accomplishedTasks;
    }

    public String getAccomplishedRank() {
        return accomplishedRank;
    }

    public void setAccomplishedRank(String accomplishedRank) {
        this.accomplishedRank = accomplishedRank;
    }

    public String getDueDateTasks() {
        return dueDateTasks;
    }

    public void setDueDateTasks(String dueDateTasks) {
        this.dueDateTasks = dueDateTasks;
    }

    public String getRemindTasks() {
        return remindTasks;
    }

    public void setRemindTasks(String remindTasks) {
        this.remindTasks = remindTasks;
    }

    public String getProjectsWithCustomFields() {
        return projectsWithCustomFields;
    }

    public void setProjectsWithCustomFields(String projectsWithCustomFields) {
        this.projectsWithCustomFields = projectsWithCustomFields;
    }

    public String getEnabledApplications() {
        return enabledApplications;
    }

    public void setEnabledApplications(String enabledApplications) {
        this.enabledApplications = enabledApplications;
    }

    public String getNotEnabledApplications() {
        return notEnabledApplications;
    }

    public void setNotEnabledApplications(String notEnabledApplications) {
        this.notEnabledApplications = notEnabledApplications;
    }
}
