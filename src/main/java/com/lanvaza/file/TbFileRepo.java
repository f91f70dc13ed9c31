/*
 * Holds registered TbFile instances in a HashMap keyed by the string returned when each is added:
 * a content URI's toString() or the file path itself. Adding the same key again replaces the
 * earlier file. Null input stores nothing and returns an empty string.
 */
package com.lanvaza.file;

import android.content.ContentResolver;
import android.net.Uri;

import com.lanvaza.utils.Logger;

import java.util.HashMap;

public class TbFileRepo {
    private HashMap<String, TbFile> mFileMap;

    /**
     * The constructor is package-private, so only code in this package, such as TbFileResolver,
     * creates a repo.
     */
    TbFileRepo() {
        mFileMap = new HashMap<>();
    }

    public String addTbUploadFile(Uri uri, ContentResolver contentResolver) {
        if (uri != null && contentResolver != null) {
            TbFile file = createTbUploadFile(uri, contentResolver);
            mFileMap.put(uri.toString(), file);
            return uri.toString();
        } else {
            Logger.d(TbFileRepo.class.getSimpleName(), "add TbFile failed because uri or ContentResolver is null");
            return "";
        }
    }

    public String addTbUploadFile(String filePath) {
        if (filePath == null) {
            Logger.d(TbFileRepo.class.getSimpleName(), "add TbFile failed because path is null");
            return "";
        }
        TbFile file = createTbUploadFile(filePath);
        String key = filePath;
        mFileMap.put(key, file);
        return key;
    }

    public TbFile getTbUploadFile(String key) {
        return mFileMap.get(key);
    }

    private String generateFileKey(TbFile file) {
        return String.valueOf(file.hashCode());
    }

    private TbFile createTbUploadFile(String filePath) {
        return new TbPathFile(filePath);
    }

    private TbFile createTbUploadFile(Uri uri, ContentResolver contentResolver) {
        return new TbUriFile(uri.toString(), contentResolver);
    }

    /**
     * Returns the removed file, or null when the key was not present.
     */
    TbFile removeTbFile(String key) {
        return mFileMap.remove(key);
    }
}
