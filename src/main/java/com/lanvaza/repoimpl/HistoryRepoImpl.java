/*
 * Wraps a HistoryDb in RxJava 1 observables so that reading, upserting and deleting History
 * records run on the io scheduler, and only once something subscribes. Both write operations first
 * pass validateHistory, which requires type, objectId, title and projectTitle to be non-null.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.HistoryDb;
import com.lanvaza.model.History;
import com.lanvaza.repo.HistoryRepo;

import java.security.InvalidParameterException;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HistoryRepoImpl implements HistoryRepo {

    /**
     * Obtained from DbFactory when the instance is built, and shared by all three operations of
     * this instance.
     */
    private HistoryDb historyDb = DbFactory.createHistoryDb();

    @Override
    public Observable<List<History>> get(int count) {
        // subscribeOn runs getSorted and the notifications on the io scheduler.
        return Observable.<List<History>>create(subscriber -> {
            subscriber.onStart();

            // The count goes straight to getSorted, and the list it returns is emitted as the
            // single item before the stream completes.
            List<History> list = historyDb.getSorted(count);
            subscriber.onNext(list);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> addOrUpdate(final History history) {
        return Observable.<Void>create(subscriber -> {
            subscriber.onStart();

            // An invalid record ends the stream with onError and never reaches the database. A
            // valid one emits a single null as its Void item, then completes.
            if (validateHistory(history)) {
                historyDb.insertOrUpdate(history);
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new InvalidParameterException("History is not valid"));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> delete(final History history) {
        return Observable.<Void>create(subscriber -> {
            subscriber.onStart();

            // Uses the same validation as addOrUpdate, so a record missing any of the four fields
            // cannot be deleted either.
            if (validateHistory(history)) {
                historyDb.deleteSingle(history);
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new InvalidParameterException("History is not valid"));
            }
        }).subscribeOn(Schedulers.io());
    }

    private boolean validateHistory(History history) {
        // Returns true only when all four fields are non-null; empty strings still pass.
        if (history.type != null && history.objectId != null && history.title != null && history.projectTitle != null) {
            return true;
        }
        return false;
    }
}
