package com.lanvaza.plant.model.request;

import com.lanvaza.model.response.FileUploadResponse;

/**
 * A comment: text with the client's own id for it, or an uploaded picture.
 */
public class SendMessagesReq {
    private String text;
    private String localUniqueId;
    private FileUploadResponse attachment;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLocalUniqueId(String localUniqueId) {
        this.localUniqueId = localUniqueId;
    }

    public FileUploadResponse getAttachment() {
        return attachment;
    }

    public void setAttachment(FileUploadResponse attachment) {
        this.attachment = attachment;
    }
}
