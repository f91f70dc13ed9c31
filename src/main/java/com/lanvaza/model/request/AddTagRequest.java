/*
 * Request body holding a project id, a tag name and a color, all given at construction. The
 * constructor takes _projectId first, then name, then color, so callers must pass arguments in
 * that order.
 */
package com.lanvaza.model.request;

public class AddTagRequest {

    private String name;
    private String _projectId;
    private String color;

    public AddTagRequest(String _projectId, String name, String color) {
        this._projectId = _projectId;
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
