/*
 * Request holding an organization id, a project template id and a name, each filled through its
 * setter.
 */
package com.lanvaza.model.request;

import com.google.gson.annotations.SerializedName;

public class AddTemplateProjectReq {
    private String _organizationId;
    /**
     * Gson reads and writes this field under the key "_projecttemplateId", with a lowercase t,
     * instead of the Java field name. Renaming the field therefore leaves the key unchanged.
     */
    @SerializedName("_projecttemplateId")
    private String _projectTemplateId;
    private String name;

    public String get_organizationId() {
        return _organizationId;
    }

    public void set_organizationId(String _organizationId) {
        this._organizationId = _organizationId;
    }

    public String get_projectTemplateId() {
        return _projectTemplateId;
    }

    public void set_projectTemplateId(String _projectTemplateId) {
        this._projectTemplateId = _projectTemplateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
