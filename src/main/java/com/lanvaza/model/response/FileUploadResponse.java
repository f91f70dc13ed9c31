/*
 * Keeps a file's id, name, type, size, download and thumbnail URLs, and image width and height.
 * The URLs and the dimensions can be read and replaced after the response arrives, while _id is
 * read-only.
 */
package com.lanvaza.model.response;

import java.io.Serializable;

/**
 * The upload server's answer for one stored file.
 */
public class FileUploadResponse implements Serializable {
    private String _id;
    /**
     * fileName, fileType and fileSize have no accessors here, so only reflection, such as a JSON
     * reader's, fills or reads them.
     */
    private String fileName;
    private String fileType;
    private long fileSize;
    private String downloadUrl;
    private String thumbnailUrl;
    /**
     * Both dimensions stay 0 unless the response supplies them or a setter stores them.
     */
    private int imageWidth;
    private int imageHeight;

    public String get_id() {
        return _id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
