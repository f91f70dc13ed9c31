/*
 * Bound service that runs file downloads through FileDownloader and reports their progress as
 * DownloadState values. Each Work is keyed by the hash of its destination cache path. That key
 * selects a replaying state bus, the active download stream and its subscription. startDownload
 * turns the stream's start, items, completion and errors into START, DOWNLOADING, FINISH and ERROR
 * states, and cancelDownload emits CANCEL. Every state goes to the bus and also to an optional
 * static listener. Finishing, failing or cancelling clears the stream and subscription entries so
 * the same Work can be started again.
 */
package com.lanvaza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;

import com.lanvaza.file.FileDownloadModel;
import com.lanvaza.file.FileDownloader;
import com.lanvaza.model.Work;
import com.lanvaza.utils.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();

    private final IBinder binder = new Binder();
    /**
     * Keeps buses for at most 10 identifiers; after one is evicted, the next lookup creates a
     * fresh bus with no last state.
     */
    private final LruCache<Integer, Subject<DownloadState, DownloadState>> downloadBusCache = new LruCache<>(10);
    /**
     * An entry here is what marks a download as running.
     */
    private final Map<Integer, Observable<FileDownloadModel>> downloadStreams = new ConcurrentHashMap<>();
    private final Map<Integer, Subscription> downloadStreamSubscriptions = new ConcurrentHashMap<>();
    /**
     * Static, so one listener receives the states of every download from every instance of the
     * service.
     */
    private static DownloadStateListener downloadStateListener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every running download subscription and empties both maps; buses are not
        // completed, so observers get no final state from this.
        for (Iterator<Map.Entry<Integer, Subscription>> it = downloadStreamSubscriptions.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<Integer, Subscription> item = it.next();
            Subscription subscription = item.getValue();
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            it.remove();
        }
        downloadStreams.clear();
    }

    public Observable<DownloadState> observeDownloadState(Work work) {
        // Observers can subscribe before or after the download starts, because the behavior
        // subject replays the latest state to each new subscriber.
        final int identifier = getDownloadIdentifier(work);
        return getDownloadBus(identifier);
    }

    public void startDownload(final Work work) {
        final int identifier = getDownloadIdentifier(work);
        final Subject<DownloadState, DownloadState> bus = getDownloadBus(identifier);
        // A null Work gets identifier -1 and a single ERROR state, and the listener receives null
        // as the Work.
        if (work == null) {
            DownloadState errorState = new DownloadState(identifier);
            errorState.signal = Signal.ERROR;
            bus.onNext(errorState);
            if (downloadStateListener != null) {
                downloadStateListener.call(work, errorState);
            }
        } else if (!isDownloading(identifier)) {
            Observable<FileDownloadModel> downloadStream =
                    FileDownloader.getInstance().startDownload(work.getDownloadUrl(), getDestFilePath(work));
            // Registered before subscribing, so isDownloading already reports true while the
            // subscription is being set up.
            downloadStreams.put(identifier, downloadStream);
            // onNext, onCompleted and onError run on the io scheduler, so bus observers and the
            // listener may be called off the main thread; onStart runs on the calling thread.
            Subscription subscription = downloadStream.observeOn(Schedulers.io())
                    .subscribe(new Subscriber<FileDownloadModel>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            DownloadState downloadState = new DownloadState(identifier);
                            downloadState.signal = Signal.START;
                            bus.onNext(downloadState);
                            if (downloadStateListener != null) {
                                downloadStateListener.call(work, downloadState);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            DownloadState downloadState = new DownloadState(identifier);
                            downloadState.signal = Signal.FINISH;
                            bus.onNext(downloadState);
                            // Removing the subscription and stream entries frees the identifier
                            // for a new startDownload.
                            unsubscribeDownload(identifier);
                            downloadStreams.remove(identifier);
                            if (downloadStateListener != null) {
                                downloadStateListener.call(work, downloadState);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DownloadState downloadState = new DownloadState(identifier);
                            downloadState.signal = Signal.ERROR;
                            bus.onNext(downloadState);
                            unsubscribeDownload(identifier);
                            downloadStreams.remove(identifier);
                            if (downloadStateListener != null) {
                                downloadStateListener.call(work, downloadState);
                            }
                            Logger.e(TAG, "download failed", e);
                        }

                        @Override
                        public void onNext(FileDownloadModel fileDownloadModel) {
                            DownloadState downloadState = new DownloadState(identifier);
                            // Only DOWNLOADING states carry progress; the other signals leave
                            // percent and both sizes at zero.
                            downloadState.percent = fileDownloadModel.percent;
                            downloadState.currentSize = fileDownloadModel.currentSize;
                            downloadState.totalSize = fileDownloadModel.totalSize;
                            downloadState.signal = Signal.DOWNLOADING;
                            bus.onNext(downloadState);
                            if (downloadStateListener != null) {
                                downloadStateListener.call(work, downloadState);
                            }
                        }
                    });
            downloadStreamSubscriptions.put(identifier, subscription);
        }
    }

    public void cancelDownload(Work work) {
        if (work != null) {
            // Cancels the transfer by URL first, then drops the subscription so its callbacks stop
            // updating this download.
            FileDownloader.getInstance().cancelDownload(work.getDownloadUrl());
            int identifier = getDownloadIdentifier(work);
            unsubscribeDownload(identifier);
            downloadStreams.remove(identifier);
            // A CANCEL state is emitted even if nothing was downloading for this Work.
            Subject<DownloadState, DownloadState> bus = getDownloadBus(identifier);
            DownloadState downloadState = new DownloadState(identifier);
            downloadState.signal = Signal.CANCEL;
            bus.onNext(downloadState);
            if (downloadStateListener != null) {
                downloadStateListener.call(work, downloadState);
            }
        }
    }

    public boolean isDownloading(Work work) {
        return isDownloading(getDownloadIdentifier(work));
    }

    private boolean isDownloading(int identifier) {
        Observable<FileDownloadModel> downloadStream = downloadStreams.get(identifier);
        return downloadStream != null;
    }



    private Subject<DownloadState, DownloadState> getDownloadBus(int identifier) {
        Subject<DownloadState, DownloadState> downloadState = downloadBusCache.get(identifier);
        if (downloadState == null) {
            downloadState =
                    new SerializedSubject<>(BehaviorSubject.<DownloadState>create());
            downloadBusCache.put(identifier, downloadState);
        }
        return downloadState;
    }

    private int getDownloadIdentifier(Work transcodeInfo) {
        String path = getDestFilePath(transcodeInfo);
        // Equal paths always give equal identifiers, so two Work objects naming the same cached
        // file share one bus and one download.
        return path == null ? -1 : path.hashCode();
    }

    private String getDestFilePath(Work transcodeInfo) {
        return transcodeInfo == null ?
                null : FileDownloader.getInstance().getFileCachePath(transcodeInfo.getFileKey(), transcodeInfo.getFileType());
    }

    private void unsubscribeDownload(int identifier) {
        // The entry is removed before unsubscribing, so a repeat call finds nothing and does
        // nothing.
        Subscription subscription = downloadStreamSubscriptions.remove(identifier);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void setDownloadStateListener(DownloadStateListener downloadStateListener_) {
        downloadStateListener = downloadStateListener_;
    }

    public interface DownloadStateListener {
        void call(Work work, DownloadState state);
    }

    /**
     * An inner, non-static class, so each instance is tied to the service that created it; signal
     * stays null until set.
     */
    public class DownloadState {
        public float percent;
        public long currentSize;
        public long totalSize;
        public int identifier;
        public Signal signal;

        public DownloadState(int identifier) {
            this.identifier = identifier;
        }
    }

    public enum Signal {
        START, DOWNLOADING, CANCEL, FINISH, ERROR
    }

    /**
     * Lets components that bind to the service in the same process call its methods directly.
     */
    public class Binder extends android.os.Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }
}
