/*
 * Serves chat rooms, room history and chat message lists from the local ChatDb, and offers write
 * methods that fill that store. Each read wraps one ChatDb call in Observable.create, so the query
 * runs anew on every subscription, on an RxJava io thread, and emits at most one item before
 * completing; a null or empty result just completes with nothing. The void cache and delete
 * methods call ChatDb directly on the caller's thread. Operations that need a server either
 * complete empty or throw before any Observable is returned.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.ChatDb;
import com.lanvaza.db.DbFactory;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.Room;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.repo.ChatRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Local-store ChatRepo whose only state is the ChatDb handle, obtained once in the constructor and
 * used by each method that touches storage.
 */
public class ChatRepoDbImpl implements ChatRepo {
    private ChatDb mChatDb;

    public ChatRepoDbImpl() {
        mChatDb = DbFactory.createChatDb();
    }
    /**
     * Looks up the room tied to a user. Nothing runs when this method is called: the lookup
     * happens on subscription, on Schedulers.io(). A missing room completes with no onNext, so
     * subscribers must treat an empty stream as "not cached" rather than wait for an error.
     */
    @Override
    public Observable<Room> getUserRoom(final String userId) {
        return Observable
                .create(new Observable.OnSubscribe<Room>() {
                    @Override
                    public void call(Subscriber<? super Room> subscriber) {
                        subscriber.onStart();
                        Room room = mChatDb.getRoomByUserId(userId);
                        if (room != null) {
                            subscriber.onNext(room);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as getUserRoom, keyed by project id; subscribing twice queries the database
     * twice.
     */
    @Override
    public Observable<Room> getProjectRoom(final String projectId) {
        return Observable
                .create(new Observable.OnSubscribe<Room>() {
                    @Override
                    public void call(Subscriber<? super Room> subscriber) {
                        subscriber.onStart();
                        Room room = mChatDb.getRoomByProjectId(projectId);
                        if (room != null) {
                            subscriber.onNext(room);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Group variant of the same lookup; a null room again yields a completed stream with no item.
     */
    @Override
    public Observable<Room> getGroupRoom(final String groupId) {
        return Observable
                .create(new Observable.OnSubscribe<Room>() {
                    @Override
                    public void call(Subscriber<? super Room> subscriber) {
                        subscriber.onStart();
                        Room room = mChatDb.getRoomByGroupId(groupId);
                        if (room != null) {
                            subscriber.onNext(room);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Read state and mute flags are not stored locally, so these complete at once without touching
     * ChatDb.
     */
    @Override
    public Observable<Void> markRoomRead(String roomId) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> muteRoom(String roomId, boolean isMute) {
        return Observable.empty();
    }

    /**
     * Throws at call time, not through onError, so callers must send messages through another repo
     * instead of subscribing here.
     */
    @Override
    public Observable<Activity> sendChatMessage(String roomId, ChatMessageRequest chatMessageRequest) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    /**
     * Emits the stored chat log for the room as one list. A null log and an empty log both produce
     * no item, so subscribers cannot tell them apart. count does not limit what is read.
     */
    @Override
    public Observable<List<Activity>> getRoomHistory(final String roomId, final int count) {
        return Observable
                .create(new Observable.OnSubscribe<List<Activity>>() {
                    @Override
                    public void call(Subscriber<? super List<Activity>> subscriber) {
                        subscriber.onStart();
                        List<Activity> activityList = mChatDb.getChatLog(roomId);
                        if (activityList != null && !activityList.isEmpty()) {
                            subscriber.onNext(mChatDb.getChatLog(roomId));
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Paging back through older history is not served from the store; the stream completes with no
     * list.
     */
    @Override
    public Observable<List<Activity>> loadPreviousChatLog(String roomId, int count, String maxId) {
        return Observable.empty();
    }

    @Override
    public Observable<Message> markChatMessageRead(String messageId) {
        return Observable.empty();
    }

    /**
     * Reads the stored message list for the given page, the same key cacheChatMessageList writes
     * under. A page that was never cached, or was cached empty, completes with no item.
     */
    @Override
    public Observable<List<Message>> getChatMessageList(final int count, final int page) {
        return Observable
                .create(new Observable.OnSubscribe<List<Message>>() {
                    @Override
                    public void call(Subscriber<? super List<Message>> subscriber) {
                        subscriber.onStart();
                        List<Message> messageList = mChatDb.getChatMessageList(page);
                        if (messageList != null && !messageList.isEmpty()) {
                            subscriber.onNext(messageList);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs the bulk read-flag update in the store when subscribed and then signals completion
     * only; without a subscriber nothing is marked.
     */
    @Override
    public Observable<Void> markAllChatMessagesRead() {
        return Observable
                .create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        subscriber.onStart();
                        mChatDb.markAllChatMessagesRead();
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> clearAllReadChatMessages() {
        return Observable.empty();
    }

    @Override
    public Observable<Void> deleteMessage(String messageId) {
        return Observable.empty();
    }

    /**
     * Unlike the reads, these cache writers do their ChatDb work on whatever thread calls them.
     */
    @Override
    public void cacheRoomHistory(String roomId, List<Activity> activityList) {
        mChatDb.cacheChatLog(roomId, activityList);
    }

    /**
     * Removes every room's chat log, whereas deleteRoomHistoryCache removes a single room's log.
     */
    @Override
    public void clearRoomHistoryCache() {
        mChatDb.deleteAllChatLogs();
    }

    @Override
    public void deleteRoomHistoryCache(String roomId) {
        mChatDb.deleteChatLog(roomId);
    }

    @Override
    public void cacheRoom(Room roomModel) {
        mChatDb.cacheRoom(roomModel);
    }

    /**
     * Stores the list under its page number, the key getChatMessageList reads back.
     */
    @Override
    public void cacheChatMessageList(int page, List<Message> messageList) {
        mChatDb.cacheChatMessageList(page, messageList);
    }

    @Override
    public void clearChatMessageListCache() {
        mChatDb.deleteAllChatMessageList();
    }

    /**
     * Fetches a room by its own id, with the same deferred, io-scheduled, zero-or-one emission as
     * the other room lookups.
     */
    @Override
    public Observable<Room> getRoom(final String roomId) {
        return Observable
                .create(new Observable.OnSubscribe<Room>() {
                    @Override
                    public void call(Subscriber<? super Room> subscriber) {
                        subscriber.onStart();
                        Room room = mChatDb.getRoom(roomId);
                        if (room != null) {
                        subscriber.onNext(room);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Recalling a message needs the server; like sendChatMessage, this throws immediately.
     */
    @Override
    public Observable<Activity> recallMessage(String roomId, String activityId) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }
}
