/*
 * Holds the two image URLs of a plan group's logo and moves them across a Parcel. Download comes
 * first and thumbnail second, in the same order in both directions.
 */
package com.lanvaza.plant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanGroupLogo implements Parcelable {
    private String downloadUrl;
    private String thumbnailUrl;

    public PlanGroupLogo() {
    }

    /**
     * Reads in the order writeToParcel writes: download URL, then thumbnail URL.
     */
    protected PlanGroupLogo(Parcel in) {
        downloadUrl = in.readString();
        thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PlanGroup's readParcelable reaches this creator through the class loader it passes.
     */
    public static final Creator<PlanGroupLogo> CREATOR = new Creator<PlanGroupLogo>() {
        @Override
        public PlanGroupLogo createFromParcel(Parcel in) {
            return new PlanGroupLogo(in);
        }

        @Override
        public PlanGroupLogo[] newArray(int size) {
            return new PlanGroupLogo[size];
        }
    };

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
}
