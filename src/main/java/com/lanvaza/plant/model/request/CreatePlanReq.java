/*
 * Gathers a new plan's title, due date and owning group id for a create call. Any field left unset
 * stays null.
 */
package com.lanvaza.plant.model.request;

import java.util.Date;

public class CreatePlanReq {
    private String title;
    private Date dueDate;
    /**
     * Names the group the new plan goes into.
     */
    private String _planGroupId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String get_planGroupId() {
        return _planGroupId;
    }

    public void set_planGroupId(String _planGroupId) {
        this._planGroupId = _planGroupId;
    }
}
