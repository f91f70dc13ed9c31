/*
 * Describes one picture to show full screen: its two URLs, the sender, the time it was sent and
 * the on-screen bounds of its thumbnail. It travels as a Java-serialized object, so all of its
 * fields take part in serialization. The four bounds fields have setters only.
 */
package com.lanvaza.plant.model.pojo;

import com.lanvaza.account.model.SimpleUser;

import java.io.Serializable;
import java.util.Date;

/**
 * A picture to preview full screen, with who sent it when, and where its thumbnail was on screen.
 */
public class ImageInfo implements Serializable {
    private String downloadUrl;
    private String thumbnailUrl;
    /**
     * X, Y, width and height are set together by callers to record where the thumbnail sat. This
     * class never reads them itself.
     */
    private int imageViewX;
    private int imageViewY;
    private int imageViewWidth;
    private int imageViewHeight;
    private Date created;
    /**
     * Serialized along with the picture, so its class must also be Serializable for writing to
     * succeed.
     */
    private SimpleUser creator;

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

    public void setImageViewX(int imageViewX) {
        this.imageViewX = imageViewX;
    }

    public void setImageViewY(int imageViewY) {
        this.imageViewY = imageViewY;
    }

    public void setImageViewWidth(int imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }

    public void setImageViewHeight(int imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public SimpleUser getCreator() {
        return creator;
    }

    public void setCreator(SimpleUser creator) {
        this.creator = creator;
    }
}
