/*
 * Mutable request body for updating a plan group with a title, a logo and an attachment, each null
 * until set. The logo field holds a whole PlanGroup object.
 */
package com.lanvaza.plant.model.request;

import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.model.PlanGroup;

public class UpdatePlanGroupReq {
    private String title;
    private PlanGroup logo;
    private FileUploadResponse attachment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PlanGroup getLogo() {
        return logo;
    }

    public void setLogo(PlanGroup logo) {
        this.logo = logo;
    }

    public FileUploadResponse getAttachment() {
        return attachment;
    }

    public void setAttachment(FileUploadResponse attachment) {
        this.attachment = attachment;
    }
}
