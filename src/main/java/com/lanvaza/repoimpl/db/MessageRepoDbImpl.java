/*
 * Database-side MessageRepo that stores no messages. Message lists, single lookups, read marking,
 * deletion and the bulk operations on normal messages complete empty. Snoozing, unsnoozing and the
 * bulk operations on snoozed messages throw UnsupportedOperationException at call time, so callers
 * must not route them here.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.Message;
import com.lanvaza.model.response.SnoozeResponse;
import com.lanvaza.repo.MessageRepo;

import java.util.Date;
import java.util.List;

import rx.Observable;

public class MessageRepoDbImpl implements MessageRepo {
    /**
     * These queries complete without a list whatever size, date, count or page is passed, so
     * subscribers see completion and no data.
     */
    @Override
    public Observable<List<Message>> getLaterMessages(int size, Date queryDate) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Message>> getNormalMessages(int size, Date queryDate) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Message>> getUnreadMessages(int count, int page) {
        return Observable.empty();
    }

    /**
     * Throws before returning an Observable, so the failure reaches the caller directly and never
     * arrives as onError.
     */
    @Override
    public Observable<SnoozeResponse> setMessageLater(String messageId, Date date) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    @Override
    public Observable<SnoozeResponse> cancelMessageLater(String messageId) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    @Override
    public Observable<Message> markMessageRead(String messageId, boolean isRead, int unreadActivitiesCount) {
        return Observable.empty();
    }

    @Override
    public Observable<Message> getMessage(String messageId) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> deleteMessage(String messageId) {
        return Observable.empty();
    }

    /**
     * Bulk actions on normal messages finish empty, unlike the snoozed variants below, which
     * throw.
     */
    @Override
    public Observable<Void> markAllNormalMessagesRead() {
        return Observable.empty();
    }

    @Override
    public Observable<Void> clearAllReadNormalMessages() {
        return Observable.empty();
    }

    @Override
    public Observable<Void> markAllSnoozedMessagesRead() {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    @Override
    public Observable<Void> clearAllReadSnoozedMessages() {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }
}
