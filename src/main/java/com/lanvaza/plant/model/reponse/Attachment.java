/*
 * Maps the JSON form of a file attachment through Gson field names, and builds the same shape from
 * a stored FileInfo by copying all eleven fields one to one.
 */
package com.lanvaza.plant.model.reponse;

import com.google.gson.annotations.SerializedName;
import com.lanvaza.core.model.FileInfo;

public class Attachment {

    @SerializedName("downloadUrl")
    public String downloadUrl;
    @SerializedName("fileCategory")
    public String fileCategory;
    @SerializedName("fileKey")
    public String fileKey;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("previewUrl")
    public String previewUrl;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    @SerializedName("source")
    public String source;
    /**
     * The numeric fields are primitives, so when a response leaves them out Gson leaves them at 0
     * rather than null.
     */
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("imageHeight")
    public int imageHeight;
    @SerializedName("imageWidth")
    public int imageWidth;

    /**
     * There is no null check, so a null storageAttachment throws NullPointerException; the string
     * fields end up referring to the same objects as the source.
     */
    public static Attachment convertToAttachment(FileInfo storageAttachment) {
        Attachment attachment = new Attachment();
        attachment.downloadUrl = storageAttachment.downloadUrl;
        attachment.fileCategory = storageAttachment.fileCategory;
        attachment.fileKey = storageAttachment.fileKey;
        attachment.fileName = storageAttachment.fileName;
        attachment.fileType = storageAttachment.fileType;
        attachment.previewUrl = storageAttachment.previewUrl;
        attachment.thumbnailUrl = storageAttachment.thumbnailUrl;
        attachment.source = storageAttachment.source;
        attachment.fileSize = storageAttachment.fileSize;
        attachment.imageHeight = storageAttachment.imageHeight;
        attachment.imageWidth = storageAttachment.imageWidth;
        return attachment;
    }

}
