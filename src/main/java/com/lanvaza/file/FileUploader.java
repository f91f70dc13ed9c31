/*
 * Uploads a file looked up in TbFileResolver as a multipart request of size, type and file parts,
 * and reports progress, success or failure to an optional listener. uploadFile validates the file
 * and, if it is not yet prepared, waits for preparation and calls itself again. It then subscribes
 * to UploadApi on a three-thread pool and delivers results on the Android main thread. Each live
 * upload's Subscription is kept by path so cancelUpload can unsubscribe it, and a successful
 * upload also removes the file from the resolver.
 */
package com.lanvaza.file;

import com.lanvaza.client.api.UploadApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FileUploader {

    private static final String TAG = FileUploader.class.getSimpleName();

    private static final long MAX_FILE_SIZE = 1024 * 1024 * 1024; // limit 1G
    private static FileUploader instance;
    private ExecutorService executor;
    private UploadApi uploadApi;
    /**
     * Keyed by the path given to uploadFile. Uploading the same path again replaces the entry, so
     * cancelUpload reaches only the newer upload. Weak references mean this map keeps no
     * Subscription alive.
     */
    private Map<String, WeakReference<Subscription>> uploadRequests;

    private FileUploader() {
        final int MAX_UPLOAD_NUM = 3;
        // The pool is fixed at three threads. The upload Observable is subscribed on this pool, so
        // its subscribe-time work does not run on the caller's thread.
        executor = Executors.newFixedThreadPool(MAX_UPLOAD_NUM);
        uploadApi = CoreApiFactory.getDefault().buildUploadApi();
        uploadRequests = new HashMap<>();
    }

    public static FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void uploadFile(final String filePath, final IFileUploaderListener listener) {
        // A key that is not registered but names an existing regular file is registered as a path
        // file during this lookup. An unknown content URI string yields null.
        final TbFile file = TbFileResolver.getInstance().getTbFile(filePath);
        if (file == null || !file.isOpenable()) {
            // check if file is openable
            if (listener != null) {
                Logger.d(TAG, "upload file failed because file is not exist");
                listener.uploadFailed(filePath);
            }
            return;
        }

        // check if file is well prepared
        if (!file.isPrepared()) {
            // With Schedulers.immediate() the retry runs on whichever thread emits readiness (for
            // TbUriFile, its preparation thread), and the second call then passes this check. A
            // false value ends the attempt with no callback.
            file.checkingPrepare().observeOn(Schedulers.immediate()).subscribe(
                    new Action1<Boolean>() {
                        @Override
                        public void call(Boolean isPrepared) {
                            if (isPrepared) {
                                uploadFile(filePath, listener);
                            }
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (listener != null) {
                                Logger.e(TAG, "upload file failed when preparing file", throwable);
                                listener.uploadFailed(filePath);
                            }
                        }
                    }
            );
            return;
        }
        final long totalSize = file.length();
        // The bound is exclusive: a file of exactly 1,073,741,824 bytes is rejected, and one byte
        // less is sent.
        if (totalSize >= MAX_FILE_SIZE) {
            // files of 1G or more are not uploaded
            if (listener != null) {
                Logger.d(TAG, "upload file failed because file is too large");
                listener.uploadFailed(filePath);
            }
            return;
        }
        final String fileExtension = file.getExtension();


        String mimeType = file.getMimeType();
        if (StringUtil.isBlank(mimeType)) {
            mimeType = "application/octet-stream";
        }

        ProgressRequestBody.ProgressListener progressListener = new ProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long uploaded) {
                if (listener != null) {
                    // This is a fraction of the total, not a percent: 512 of 2048 bytes gives
                    // 0.25.
                    float newPer = (uploaded / (float) totalSize);
                    listener.uploadProgress(newPer, uploaded, totalSize);
                    Logger.d(TAG, "upload percentage=" + newPer);
                }
            }
        };

        // LinkedHashMap keeps the parts in insertion order: size, type, then file. For a file
        // named a.png the last key reads file"; filename="a.png.
        Map<String, RequestBody> map = new LinkedHashMap<>();
        map.put("size", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(file.length())));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), mimeType));
        // Have to concat name with extra characters like ; and " to make okhttp produce correct separator
        map.put(String.format("file\"; filename=\"%s", file.getName()), new ProgressRequestBody(file, MediaType.parse(mimeType), progressListener));

        Subscription subscription = uploadApi.uploadFile(map)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        uploadRequests.remove(filePath);
                    }
                })
                .subscribe(new Action1<FileUploadResponse>() {
                               @Override
                               public void call(FileUploadResponse fileUploadResponse) {
                                   Logger.d(TAG, "upload file successfully");
                                   // After success the key is forgotten. A later uploadFile with a
                                   // content URI key then fails until the URI is added again,
                                   // while a path key is registered again on lookup.
                                   TbFileResolver.getInstance().removeTbFile(filePath);
                                   if (listener != null) {
                                       listener.uploadSuc(filePath, fileUploadResponse, fileExtension);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (listener != null) {
                                    Logger.e(TAG, "upload file failed", throwable);
                                    listener.uploadFailed(filePath);
                                }
                            }
                        }
                );
        uploadRequests.put(filePath, new WeakReference<>(subscription));

    }

    /**
     * Unsubscribing stops delivery, so the listener gets no callback for a cancelled upload. The
     * entry is removed whether or not the path was known or its reference was still alive.
     */
    public synchronized void cancelUpload(String filePath) {
        if (uploadRequests.get(filePath) != null && uploadRequests.get(filePath).get() != null) {
            uploadRequests.get(filePath).get().unsubscribe();
        }

        uploadRequests.remove(filePath);
    }

    public interface IFileUploaderListener {
        void uploadSuc(String filePath, FileUploadResponse fileUploadResponse, String extension);

        void uploadProgress(float percentage, long uploadedBytes, long totalBytes);

        void uploadFailed(String filePath);
    }

}
