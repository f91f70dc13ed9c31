/*
 * Describes a content-resolver item and tracks when it may be uploaded. The constructor reads size
 * and name from the resolver, derives the MIME type and extension, and checks that the item can be
 * opened. It then starts a background thread that marks the file prepared after 50 ms, and
 * checkingPrepare lets a caller wait for that signal. Metadata is read once and never refreshed,
 * so length reports the queried size even if the content changes later.
 */
package com.lanvaza.file;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.lanvaza.utils.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * TbFile backed by a content URI. Size and name come from the resolver query, and a stream is
 * opened at construction to check access.
 */
public class TbUriFile implements TbFile {
    /**
     * Volatile because the preparation thread writes it while callers on other threads read it.
     */
    private volatile boolean isPrepared;
    private PublishSubject<Boolean> mPrepareObservable;
    private boolean isOpenable;
    private String uri;
    private String name;
    private String mimeType;
    private String extension;
    private long size;
    private ContentResolver mResolver;

    public TbUriFile(String uri, ContentResolver contentResolver) {
        this.uri = uri;
        this.mResolver = contentResolver;
        initFile(uri, contentResolver);
    }

    private void initFile(String uri, ContentResolver resolver) {
        isOpenable = true;
        if (uri == null || resolver == null) {
            isOpenable = false;
            return;
        }
        Cursor cursor = resolver.query(Uri.parse(uri), null, null, null, null);
        // Only the first row is read. A null or empty cursor leaves the file unopenable and skips
        // the MIME lookup, the access check and preparation, so mPrepareObservable stays null.
        // FileUploader calls checkingPrepare only after isOpenable returned true.
        if (cursor != null && cursor.moveToFirst()) {
            int colIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            size = cursor.getLong(colIndex);

            colIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            name = cursor.getString(colIndex);

            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            isOpenable = false;
            return;
        }
        mimeType = resolver.getType(Uri.parse(uri));
        // getExtensionFromMimeType maps, for example, image/png to png.
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // This stream only checks access and is closed at once; openStream opens a new stream on
        // every call.
        try {
            InputStream in = resolver.openInputStream(Uri.parse(uri));
            if (in != null) {
                in.close();
            }
        } catch (FileNotFoundException e) {
            isOpenable = false;
            Logger.e(TbUriFile.class.getSimpleName(), "initFile failed in openInputStream", e);
        } catch (IOException e) {
            Logger.e(TbUriFile.class.getSimpleName(), "initFile failed to close InputStream", e);
        }

        mPrepareObservable = PublishSubject.create();
        prepareFile();
    }

    // marks the file as prepared after a short delay on a background thread
    public void prepareFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(50);
                isPrepared = true;
                mPrepareObservable.onNext(true);
                mPrepareObservable.onCompleted();
            }
        }).start();
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        if (!isOpenable) {
            throw new FileNotFoundException("open TbUriFile InputStream failed");
        }
        return mResolver.openInputStream(Uri.parse(uri));
    }

    @Override
    public long length() {
        return size;
    }

    @Override
    public String getName() {
        return name;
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
        return isOpenable;
    }

    @Override
    public boolean isPrepared() {
        return isOpenable() && isPrepared;
    }

    @Override
    public Observable<Boolean> checkingPrepare() {
        // A PublishSubject replays nothing, so a subscriber that joins after onNext(true) sees
        // only completion, and defaultIfEmpty(true) turns that into true. Once the flag is set, a
        // new Observable.just(true) is returned instead.
        return isPrepared ? Observable.just(true) : mPrepareObservable.defaultIfEmpty(true);
    }
}
