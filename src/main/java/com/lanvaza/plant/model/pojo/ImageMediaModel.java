/*
 * Describes one image on the device: its file path, a selection flag, orientation, MediaStore id
 * and optional thumbnail path, plus the parent folder path and folder name parsed from the file
 * path. Instances are built from MediaStore cursors by the two factory methods or rebuilt from a
 * Parcel. The constructors derive the folder data from the path, while the Parcel route restores
 * it as written.
 */
package com.lanvaza.plant.model.pojo;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.lanvaza.utils.FileUtil;
import com.lanvaza.utils.StringUtil;

public class ImageMediaModel implements Parcelable {

    public String url = null;
    public boolean status = false;
    public int orientation = 0;
    public long id;

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected ImageMediaModel(Parcel in) {
        url = in.readString();
        status = in.readByte() != 0;
        orientation = in.readInt();
        folderPath = in.readString();
        folderName = in.readString();
        thumbPath = in.readString();
    }

    /**
     * Assigns the fields first, then derives folderPath and folderName from url; id is unboxed
     * from Long, so passing null throws.
     */
    public ImageMediaModel(String url, boolean status, int orientation, Long id, String thumbPath) {
        this.url = url;
        this.status = status;
        this.orientation = orientation;
        this.id = id;
        this.thumbPath = thumbPath;
        generateInfo(url);
    }

    public ImageMediaModel(String url, boolean status, int orientation) {
        this(url, status, orientation, 0L, null);
    }

    /**
     * Splits at the last slash: "/sdcard/DCIM/a.jpg" gives folderPath "/sdcard/DCIM" and
     * folderName "DCIM", while a url with no slash leaves both null.
     */
    private void generateInfo(String url) {
        if (url == null) {
            return;
        }
        int lastSlashIndex = url.lastIndexOf("/");
        if (lastSlashIndex >= 0 && lastSlashIndex < url.length()) {
            folderPath = url.substring(0, lastSlashIndex);

            // Adding one skips the slash; for "photos/a.jpg" the folderPath "photos" has no slash,
            // the index becomes 0 and the name is "photos", while an empty folderPath from
            // "/a.jpg" leaves folderName null.
            int lastFolderSlashIndex = folderPath.lastIndexOf("/") + 1;
            if (lastFolderSlashIndex >= 0 && lastFolderSlashIndex < folderPath.length()) {
                folderName = folderPath.substring(lastFolderSlashIndex);
            }
        }
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor.
     */
    public static final Creator<ImageMediaModel> CREATOR = new Creator<ImageMediaModel>() {
        @Override
        public ImageMediaModel createFromParcel(Parcel in) {
            return new ImageMediaModel(in);
        }

        @Override
        public ImageMediaModel[] newArray(int size) {
            return new ImageMediaModel[size];
        }
    };

    public String getFolderPath() {
        return folderPath;
    }

    public String folderPath;


    public String getFolderName() {
        return folderName;
    }

    public String folderName;

    public String getUrl() {
        return url;
    }

    /**
     * Checks both folder fields with StringUtil.isNotBlank; the constructors leave them null when
     * the url has no slash.
     */
    public boolean hasFolder() {
        return StringUtil.isNotBlank(folderPath) && StringUtil.isNotBlank(folderName);
    }

    /**
     * Load image information from Media Store
     */
    public static ImageMediaModel fromCursor(Cursor cursor) {

        // Reads the path and row id from the cursor's current row, so the caller positions the
        // cursor; the thumbnail stays null.
        String url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        Long _id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));

        return new ImageMediaModel(url, false, 0, _id, null);
    }

    /**
     * Takes path and id from the left cursor's current row and the thumbnail path from the right
     * cursor's current row.
     */
    public static ImageMediaModel fromJoinedCursor(Cursor leftCursor, Cursor rightCursor) {

        String url = leftCursor.getString(leftCursor.getColumnIndex(MediaStore.Images.Media.DATA));
        Long _id = leftCursor.getLong(leftCursor.getColumnIndex(MediaStore.Images.Media._ID));


        String thumbUrl = rightCursor.getString(rightCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
        // A thumbnail path for which FileUtil.isFileExist fails is replaced by null before
        // construction.
        if (!FileUtil.isFileExist(thumbUrl)) {
            thumbUrl = null;
        }

        return new ImageMediaModel(url, false, 0, _id, thumbUrl);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the read order in the Parcel constructor.
        dest.writeString(url);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(orientation);
        dest.writeString(folderPath);
        dest.writeString(folderName);
        dest.writeString(thumbPath);
    }

    public String thumbPath;

}
