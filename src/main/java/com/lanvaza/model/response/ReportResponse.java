/*
 * Gives a read-only view of a report: its ids, type, timestamps and organization, plus a nested
 * body. The body lists projects and holds the id of the object the report is bound to. No setters
 * exist, so callers can only read these values, and any field left unset stays null.
 */
package com.lanvaza.model.response;

import com.lanvaza.model.SimpleProject;

import java.util.Date;
import java.util.List;

public class ReportResponse {
    private String _id;
    private String _userId;
    private String type;

    private BodyResponse body;
    private Date updated;
    private Date created;

    /**
     * SimpleOrganization is written unqualified with no import, so it resolves to a type in this
     * package.
     */
    private SimpleOrganization organization;

    public String get_id() {
        return _id;
    }

    public String get_userId() {
        return _userId;
    }

    public String getType() {
        return type;
    }

    public BodyResponse getBody() {
        return body;
    }

    public Date getUpdated() {
        return updated;
    }

    public Date getCreated() {
        return created;
    }

    public SimpleOrganization getOrganization() {
        return organization;
    }

    /**
     * Declared static, so it can be built without a ReportResponse instance. projects is null
     * rather than empty when nothing was set.
     */
    public static class BodyResponse {
        private List<SimpleProject> projects;
        private String _boundToObjectId;

        public List<SimpleProject> getProjects() {
            return projects;
        }

        public String get_boundToObjectId() {
            return _boundToObjectId;
        }
    }
}
