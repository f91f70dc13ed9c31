/*
 * Mutable request body for creating a plan group: a title, a PlanGroupLogo and a
 * FileUploadResponse as attachment, each set independently through its setter. Any field never set
 * stays null.
 */
package com.lanvaza.plant.model.request;

import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.model.PlanGroupLogo;

public class CreatePlanGroupReq {
    private String title;
    private PlanGroupLogo logo;
    private FileUploadResponse attachment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PlanGroupLogo getLogo() {
        return logo;
    }

    public void setLogo(PlanGroupLogo logo) {
        this.logo = logo;
    }

    public FileUploadResponse getAttachment() {
        return attachment;
    }

    public void setAttachment(FileUploadResponse attachment) {
        this.attachment = attachment;
    }
}
