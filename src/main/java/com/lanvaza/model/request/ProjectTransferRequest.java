/*
 * Pairs a project id with an organization id, both given to the constructor in that order. The
 * project id is stored in the field _id, which get_id and set_id expose.
 */
package com.lanvaza.model.request;

public class ProjectTransferRequest {
    private String _id; // 项目 ID
    private String _organizationId;

    public ProjectTransferRequest(String projectId, String organizationId) {
        _id = projectId;
        _organizationId = organizationId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_organizationId() {
        return _organizationId;
    }

    public void set_organizationId(String _organizationId) {
        this._organizationId = _organizationId;
    }
}
