package com.lanvaza.plant.model.request;

import java.util.Date;

/**
 * Sent through the serialize-nulls client, so a null due date clears it.
 */
public class UpdatePlanDueDateReq {
    private Date dueDate;

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
}
