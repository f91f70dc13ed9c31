/*
 * Describes a link from a parent object to a linked object within a project, with creator,
 * timestamps, display title and thumbnail, and optional embedded project, stage and task list.
 * linkedType and parentType are free strings, and ObjectLinkType.fromString maps such strings onto
 * a fixed enum without ever throwing. Fields are filled by Gson field reflection, and taskList is
 * read from the key tasklist through its annotation.
 */
package com.lanvaza.model;

import com.google.gson.annotations.SerializedName;
import com.lanvaza.account.model.SimpleUser;

import java.io.Serializable;
import java.util.Date;

public class ObjectLink implements Serializable {

    private String _id;
    private String _projectId;
    private String _linkedId;
    private String linkedType;
    private String _parentId;
    private String parentType;
    private String _creatorId;
    private Date created;
    private Date updated;
    private SimpleUser creator;
    private String title;
    private String thumbnail;
    private Project project;
    /**
     * Declared as Object, so Gson fills it with generic structures such as maps, lists, strings,
     * doubles or booleans; callers must cast or re-map it.
     */
    private Object data;
    private Stage stage;
    /**
     * Without this annotation Gson would look for the key taskList; with it the JSON key tasklist
     * fills this field and is written back under that name.
     */
    @SerializedName("tasklist")
    private TaskList taskList;
    /**
     * Named isDone with accessors isDone/setDone, so JSON mapping uses isDone while bean tools see
     * done.
     */
    private boolean isDone;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

    public String get_parentId() {
        return _parentId;
    }

    public void set_parentId(String _parentId) {
        this._parentId = _parentId;
    }

    public String get_linkedId() {
        return _linkedId;
    }

    public void set_linkedId(String _linkedId) {
        this._linkedId = _linkedId;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getLinkedType() {
        return linkedType;
    }

    public void setLinkedType(String linkedType) {
        this.linkedType = linkedType;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public SimpleUser getCreator() {
        return creator;
    }

    public void setCreator(SimpleUser creator) {
        this.creator = creator;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public TaskList getTaskList() {
        return taskList;
    }

    public void setTaskList(TaskList taskList) {
        this.taskList = taskList;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public enum ObjectLinkType {
        task("task"),
        post("post"),
        work("work"),
        event("event"),
        entry("entry"),
        weibo("weibo"),
        github("github"),
        evernote("evernote"),
        processon("processon"),
        yinxiang("yinxiang"),
        jinshuju("jinshuju"),
        title("title"),
        collection("collection"),
        none("none");
        /**
         * Lower-case text that fromString compares against; here it equals each constant's name.
         */
        private String text;

        ObjectLinkType(String text) {
            this.text = text;
        }

        /**
         * Matches case-insensitively against each constant's text in declaration order and returns
         * the first hit. It falls back to none for null or unknown input instead of throwing as
         * valueOf would: GitHub gives github, and gitlab (no such constant) gives none.
         */
        public static ObjectLinkType fromString(String text) {
            if (text != null) {
                for (ObjectLinkType type : ObjectLinkType.values()) {
                    if (text.equalsIgnoreCase(type.text)) {
                        return type;
                    }
                }
            }
            return none;
        }
    }
}
