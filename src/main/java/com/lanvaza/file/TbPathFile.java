/*
 * TbFile over a local filesystem path. It counts as prepared as soon as the file exists, and its
 * extension and MIME type are fixed at construction.
 */
package com.lanvaza.file;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import rx.Observable;

public class TbPathFile implements TbFile {
    private final File file;
    private final String extension;
    private final String mimeType;

    public TbPathFile(String path) {
        // A null path becomes an empty path, which is not a regular file, so isOpenable reports
        // false.
        String localPath = path == null ? "" : path;
        this.file = new File(localPath);
        this.extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(this.file).toString());
        this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension);
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public boolean isOpenable() {
        return file.isFile();
    }

    @Override
    public boolean isPrepared() {
        return isOpenable();
    }

    @Override
    public Observable<Boolean> checkingPrepare() {
        return Observable.just(true);
    }
}
