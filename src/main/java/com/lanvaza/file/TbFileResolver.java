/*
 * Process-wide access point to one TbFileRepo, created lazily with double-checked locking on a
 * volatile field, that adds, looks up and removes TbFile entries.
 */
package com.lanvaza.file;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

public class TbFileResolver {
    private TbFileRepo repo;
    private static volatile TbFileResolver sInstance;

    public static TbFileResolver getInstance() {
        if (sInstance == null) {
            synchronized (TbFileResolver.class) {
                if (sInstance == null) {
                    sInstance = new TbFileResolver();
                }
            }
        }
        return sInstance;
    }

    private TbFileResolver() {
        repo = new TbFileRepo();
    }

    public String addTbFile(Uri uri, ContentResolver contentResolver) {
        return repo.addTbUploadFile(uri, contentResolver);
    }

    public String addTbFile(String filePath) {
        return repo.addTbUploadFile(filePath);
    }

    public TbFile getTbFile(String key) {
        TbFile file = repo.getTbUploadFile(key);

        // Lookup fallback: a key that is not registered but names an existing regular file, such
        // as /sdcard/a.txt, is registered as a path file. The recursive call then finds it on its
        // first lookup.
        if (file == null && key != null) {
            File testFile = new File(key);
            if (testFile.isFile()) {
                repo.addTbUploadFile(key);
                file = getTbFile(key);
            }
        }
        return file;
    }

    public boolean removeTbFile(String key) {
        TbFile file = repo.removeTbFile(key);
        // Returns true only if an entry existed for the key.
        return file != null;
    }
}
