/*
 * Streams a TbFile into an OkHttp request body in 2048-byte chunks and reports the running byte
 * count to a ProgressListener. Each writeTo call opens a new stream and a new PublishSubject, so
 * counts restart at zero if the body is written again. Progress is throttled and delivered on the
 * Android main thread.
 */
package com.lanvaza.file;

import com.lanvaza.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * contentLength is not overridden, so the OkHttp RequestBody default of -1, meaning unknown
 * length, applies to this part.
 */
public class ProgressRequestBody extends RequestBody {
    private static final String TAG = ProgressRequestBody.class.getSimpleName();
    /**
     * This is the chunk size for each read and write. Smaller values mean more progress signals,
     * which the 250 ms sampling then thins out.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private TbFile mFile;
    private MediaType mMediaType;
    private ProgressListener mListener;

    public interface ProgressListener {
        void transferred(long uploaded);
    }

    public ProgressRequestBody(TbFile file, MediaType mediaType, ProgressListener listener) {
        mFile = file;
        mMediaType = mediaType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mMediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        InputStream in = mFile.openStream();
        long uploaded = 0;
        int read;

        // Progress is sampled every 250 ms so the listener is not called for every buffer written;
        // on completion the listener gets the full file length
        PublishSubject<Long> progressSignalPublishSubject = PublishSubject.create();
        progressSignalPublishSubject.sample(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                               @Override
                               public void call(Long uploaded) {
                                   // A null listener is allowed; samples are then dropped.
                                   if (mListener != null) {
                                       mListener.transferred(uploaded);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   Logger.e(TAG, "error while sampling progress", throwable);
                               }
                           }, new Action0() {
                               @Override
                               public void call() {
                                   if (mListener != null) {
                                       mListener.transferred(mFile.length());
                                   }
                               }
                           }
                );

        try {
            // For a 5000-byte file the loop reads 2048, 2048 and 904 bytes, pushing 2048, 4096 and
            // 5000 to the subject.
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                progressSignalPublishSubject.onNext(uploaded);
            }
        } finally {
            progressSignalPublishSubject.onCompleted();
            in.close();
        }
    }
}
