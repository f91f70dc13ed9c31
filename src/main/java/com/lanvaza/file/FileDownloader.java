/*
 * Downloads files over HTTP into the app's cache directories and copies cached documents and
 * images into the app's external files directories so they can be opened. A single eagerly built
 * instance works out its directory paths once, and every path helper goes through childPath, which
 * rejects names that resolve outside their directory. startDownload runs the transfer on the IO
 * scheduler and thins progress to at most one item per 250 ms window; the listener overload
 * delivers those items on the main thread. Active calls are kept by URL in a synchronized map so
 * cancelDownload can reach them. openFile and openImage copy on a new thread and report back on
 * the main thread.
 */
package com.lanvaza.file;

import android.content.Context;
import android.os.Environment;

import com.lanvaza.app.AppWrapper;
import com.lanvaza.logic.WorkLogic;
import com.lanvaza.model.Work;
import com.lanvaza.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileDownloader {
    /**
     * Built when the class initialises, so AppWrapper must already hold an application context by
     * the first use of this class.
     */
    private static final FileDownloader INSTANCE = new FileDownloader();

    private OkHttpClient client;

    private String audioCacheDir;
    private String imageCacheDir;
    private String imageExternalDir;
    private String fileCacheDir;
    private String fileExternalDir;

    /**
     * Keyed by the caller's raw URL, not the space-encoded one. A second download of the same URL
     * replaces the entry, so cancelDownload then reaches only the latest call. Every access goes
     * through a synchronized method.
     */
    private Map<String, WeakReference<Call>> urlCalls;

    private FileDownloader() {
        final Context context = AppWrapper.getInstance().getAppContext();
        audioCacheDir = context.getCacheDir().getAbsolutePath() + "/audio";
        imageCacheDir = context.getCacheDir().getAbsolutePath() + "/image";
        fileCacheDir = context.getCacheDir().getAbsolutePath() + "/file";
        // getExternalFilesDir returns null when shared storage is unavailable; the external path
        // field then stays null and the matching path helpers throw IllegalArgumentException from
        // childPath.
        File externalDir = context.getExternalFilesDir(null); // external dir for doc
        if (externalDir != null) {
            fileExternalDir = externalDir.getAbsolutePath();
        }
        File externalImageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES); // external dir for images
        if (externalImageDir != null) {
            imageExternalDir = externalImageDir.getAbsolutePath();
        }

        FileUtil.createDirIfNotExist(audioCacheDir);
        FileUtil.createDirIfNotExist(imageCacheDir);
        if (imageExternalDir != null) {
            FileUtil.createDirIfNotExist(imageExternalDir);
        }
        FileUtil.createDirIfNotExist(fileCacheDir);
        if (fileExternalDir != null) {
            FileUtil.createDirIfNotExist(fileExternalDir);
        }

        client = new OkHttpClient();
        urlCalls = new HashMap<>();
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Audio files always get the .amr extension, whatever their real format.
     */
    public String getAudioPath(String fileKey) {
        return childPath(audioCacheDir, fileKey + ".amr");
    }

    public String getImageCachePath(String fileKey, String fileType) {
        return childPath(imageCacheDir, fileKey + "." + fileType);
    }

    public String getFileCachePath(String fileKey, String fileType) {
        return childPath(fileCacheDir, fileKey + "." + fileType);
    }

    /**
     * Resolves both paths canonically and requires the child to lie strictly inside the directory.
     * For example, dir /cache/image with name ../file/a.pdf resolves to /cache/file/a.pdf, which
     * does not start with /cache/image/, so it throws. An empty name resolves to the directory
     * itself and is rejected too. The returned string joins the uncanonicalised dir and name.
     */
    private static String childPath(String dir, String name) {
        if (dir == null) {
            throw new IllegalArgumentException("Directory unavailable for: " + name);
        }
        String base = String.valueOf(dir);
        try {
            String basePath = new File(base).getCanonicalPath();
            String childPath = new File(base, name).getCanonicalPath();
            if (!childPath.startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + name, e);
        }
        return base + "/" + name;
    }

    /**
     * get external path for a doc
     * @param fileName file name, with or without ext
     * @param fileType file ext to check
     */
    public String getFileExternalPath(String fileName, String fileType) {
        // The match is case-sensitive: ("report", "pdf") and ("report.pdf", "pdf") both give
        // report.pdf, but ("report.PDF", "pdf") gives report.PDF.pdf.
        if (fileName.endsWith("." + fileType)) {
            return childPath(fileExternalDir, fileName);
        } else {
            return childPath(fileExternalDir, fileName + "." + fileType);
        }
    }

    /**
     * get external path for an image
     * @param fileName file name, with or without ext
     * @param fileType file ext to check
     */
    public String getImageExternalPath(String fileName, String fileType) {
        if (fileName.endsWith("." + fileType)) {
            return childPath(imageExternalDir, fileName);
        } else {
            return childPath(imageExternalDir, fileName + "." + fileType);
        }
    }

    /**
     * Cold observable: no request is made until subscription, and each subscription starts its own
     * request. This overload never removes its entry from urlCalls; only the listener overload
     * does.
     */
    public Observable<FileDownloadModel> startDownload(final String fromUrl, final String destPath) {
        return Observable.create(new Observable.OnSubscribe<FileDownloadModel>() {
            @Override
            public void call(final Subscriber<? super FileDownloadModel> subscriber) {
                FileDownloadModel model = new FileDownloadModel();
                FileOutputStream fos = null;
                Response response = null;
                try {
                    // encode spaces in the url
                    String newUrl = fromUrl.replace(" ", "%20");
                    Request request = new Request.Builder().url(newUrl).build();
                    Call call = client.newCall(request);
                    subscriber.onStart();
                    // Registered before execute so that cancelDownload with the same raw URL can
                    // abort the blocking call. A cancel surfaces as an IOException from execute or
                    // read, which reaches onError.
                    addUrlCall(fromUrl, call);
                    response = call.execute();
                    // Any non-2xx status is turned into an error before anything is written to
                    // destPath.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }

                    // transfer response to local file
                    long totalSize = response.body().contentLength();
                    // contentLength is -1 when the server sends no length, and that value flows
                    // into totalSize below.
                    long currentSize = 0;
                    float percent = 0;

                    model.totalSize = totalSize;
                    model.isFinish = false;

                    BufferedInputStream bufis = new BufferedInputStream(response.body().byteStream());
                    fos = new FileOutputStream(destPath);
                    BufferedOutputStream bufos = new BufferedOutputStream(fos);
                    byte[] buffer = new byte[1024 * 4]; // 4k
                    int readLen = 0;
                    while ((readLen = bufis.read(buffer)) != -1) {
                        currentSize += readLen;
                        bufos.write(buffer, 0, readLen);
                        // Example: 4096 bytes read of a 10000-byte body gives 0.4096. Reads can
                        // return fewer than 4096 bytes, so the step between emissions varies.
                        percent = currentSize / (float) totalSize;

                        // A fresh model is emitted on every chunk, so an earlier emission keeps
                        // its own values.
                        model = new FileDownloadModel();
                        model.totalSize = totalSize;
                        model.isFinish = false;
                        model.currentSize = currentSize;
                        model.percent = percent;
                        subscriber.onNext(model);
                    }

                    // Flushed and closed before the finish model is emitted, so the file is
                    // complete on disk when isFinish reaches a subscriber.
                    bufos.flush();
                    bufos.close();

                    bufis.close();

                    model = new FileDownloadModel();
                    model.totalSize = totalSize;
                    model.percent = percent;
                    model.isFinish = true;
                    // currentSize is forced to totalSize in the final item; percent keeps the last
                    // computed value.
                    model.currentSize = totalSize;
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (response != null) {
                        response.body().close();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
        .buffer(250, TimeUnit.MILLISECONDS) // buffer for mainthread ui
        .map(new Func1<List<FileDownloadModel>, FileDownloadModel>() {
            @Override
            public FileDownloadModel call(List<FileDownloadModel> fileDownloadModels) {
                if (fileDownloadModels != null && fileDownloadModels.size() > 0) {
                    return fileDownloadModels.get(fileDownloadModels.size() - 1);
                }

                return null;
            }
        }).filter(new Func1<FileDownloadModel, Boolean>() {
            @Override
            public Boolean call(FileDownloadModel fileDownloadModel) {
                return fileDownloadModel != null;
            }
        });
    }

    /**
     * Results and errors are delivered on the main thread. The subscription is not returned, so
     * the only way to stop the transfer is cancelDownload. doOnTerminate frees the URL's map entry
     * after completion or error.
     */
    public void startDownload(final String fromUrl, final String destPath, final FileDownloadListener listener) {
        startDownload(fromUrl, destPath)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        removeCall(fromUrl);
                    }
                })
                .subscribe(new Action1<FileDownloadModel>() {
                    @Override
                    public void call(FileDownloadModel fileDownloadModel) {
                        if (listener != null) {
                            // Only the final model has isFinish set, so downloadSuc fires once per
                            // successful download and every earlier item counts as progress.
                            if (fileDownloadModel.isFinish) {
                                listener.downloadSuc(fromUrl, new File(destPath));
                            } else {
                                listener.downloadProgress(fileDownloadModel);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.downloadFailed(fromUrl, throwable);
                        }
                    }
                });
    }

    /**
     * Chooses the same image-or-file cache path as isDownloaded, so a Work downloaded here is
     * found there.
     */
    public void startDownload(Work work, FileDownloadListener listener) {
        String url = work.getDownloadUrl();
        String filePath;
        if (WorkLogic.checkIsImage(work)) {
            filePath = getImageCachePath(work.getFileKey(), work.getFileType());
        } else {
            filePath = getFileCachePath(work.getFileKey(), work.getFileType());
        }

        startDownload(url, filePath, listener);
    }

    /**
     * Does nothing when the URL was never registered or its Call has been collected. The entry is
     * left in place; removeCall clears it when the download terminates.
     */
    public synchronized void cancelDownload(String url) {
        if (urlCalls.containsKey(url)) {
            Call call = urlCalls.get(url).get();
            if (call != null) {
                call.cancel();
            }
        }
    }

    public void openFile(Work work, final FileOpenListener listener) {
        if (work != null) {
            final String fileKey = work.getFileKey();
            final String fileName = work.getFileName();
            final String fileType = work.getFileType();

            openFile(fileKey, fileName, fileType, listener);
        }
    }

    /**
     * Acts only when the cached file exists; otherwise no listener method is called. The cache
     * path is computed on the caller's thread, so an invalid key throws here rather than reaching
     * listener.error. prepareOpen runs on the caller's thread before the copy starts.
     */
    public void openFile(final String fileKey, final String fileName, final String fileType, final FileOpenListener listener) {
        File file = new File(getFileCachePath(fileKey, fileType));
        if (file.exists() && file.isFile()) {
            if (listener != null) {
                listener.prepareOpen(file);
            }

            Observable.create(new Observable.OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {
                    // Paths are worked out again on the worker thread, so a childPath rejection of
                    // the external name goes to error().
                    File src = new File(getFileCachePath(fileKey, fileType));
                    File dst = new File(getFileExternalPath(fileName, fileType));

                    // Copy errors are rethrown by copyFileToExternalStorage and reach error(), as
                    // do exceptions such as IllegalArgumentException from the path helpers.
                    copyFileToExternalStorage(src, dst);

                    subscriber.onNext(new File(getFileExternalPath(fileName, fileType)));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    if (listener != null) {
                        listener.openReady(file);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // The stack trace is printed before the listener is told, unlike openImage,
                    // which only notifies.
                    throwable.printStackTrace();
                    if (listener != null) {
                        listener.error(throwable);
                    }
                }
            });

        }
    }

    public void openImage(Work work, final FileOpenListener listener) {
        if (work != null) {
            final String fileKey = work.getFileKey();
            final String fileName = work.getFileName();
            final String fileType = work.getFileType();

            openImage(fileKey, fileName, fileType, listener);
        }
    }

    /**
     * Mirrors openFile but reads from the image cache and writes to the external pictures
     * directory.
     */
    public void openImage(final String fileKey, final String fileName, final String fileType, final FileOpenListener listener) {
        File file = new File(getImageCachePath(fileKey, fileType));
        if (file.exists() && file.isFile()) {
            if (listener != null) {
                listener.prepareOpen(file);
            }

            Observable.create(new Observable.OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {
                    File src = new File(getImageCachePath(fileKey, fileType));
                    File dst = new File(getImageExternalPath(fileName, fileType));

                    copyFileToExternalStorage(src, dst);

                    subscriber.onNext(new File(getImageExternalPath(fileName, fileType)));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    if (listener != null) {
                        listener.openReady(file);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (listener != null) {
                        listener.error(throwable);
                    }
                }
            });

        }
    }

    /**
     * True only when the cached file exists and its length equals work.getFileSize(). A mismatch
     * deletes the file as a side effect: 4096 bytes on disk against an expected 10000 returns
     * false and removes the file. Path computation sits outside the try, so a childPath exception
     * reaches the caller.
     */
    public boolean isDownloaded(Work work) {
        boolean downloaded = false;

        if (work != null) {
            long workSize = work.getFileSize();
            String path;
            if (WorkLogic.checkIsImage(work)) {
                path = getImageCachePath(work.getFileKey(), work.getFileType());
            } else {
                path = getFileCachePath(work.getFileKey(), work.getFileType());
            }

            try {
                File file = new File(path);
                // 继续做文件校验，检查文件是否是有效的
                if (file.exists()) {
                    long filePos = file.length();
                    if (filePos == workSize) {
                        downloaded = true;
                    } else { // size mismatch, remove the incomplete file
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return downloaded;
    }

    /**
     * Overwrites dst. Exceptions are printed and rethrown unchecked, so callers learn when the
     * copy failed.
     */
    private void copyFileToExternalStorage(File src, File dst) {
        // Streams in 1 KB chunks. FileInputStream.read returns -1 at end of file, so the > 0 test
        // ends the loop at the same point as != -1. The streams closed in the try are closed again
        // in finally, which has no effect.
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len = 0;

            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }

            fis.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The weak reference means the map alone never keeps a Call alive; once one is collected,
     * cancelDownload finds null and skips it.
     */
    private synchronized void addUrlCall(String url, Call call) {
        urlCalls.put(url, new WeakReference<Call>(call));
    }

    /**
     * Only the listener overload of startDownload calls this, so downloads subscribed directly
     * leave their entry in urlCalls.
     */
    private synchronized void removeCall(String url) {
        urlCalls.remove(url);
    }

}
