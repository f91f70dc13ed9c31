/*
 * Holds a project id, title and description set once by the constructor. The class has no
 * accessors, so only reflection-based code can read the fields.
 */
package com.lanvaza.model.request;

public class AddTaskListRequest {
    private String _projectId;
    private String title;
    private String description;

    public AddTaskListRequest(String _projectId, String title, String description) {
        this._projectId = _projectId;
        this.title = title;
        this.description = description;
    }
}
