/*
 * Combines a network ChatRepo with a database ChatRepo that serves as a local cache for rooms,
 * room histories and the chat message list. Room lookups try the network first and fall back to
 * the database on error. History and message-list reads emit the cached copy before the fresh
 * network copy. Network results are written back to the database as they arrive, and operations
 * that change read or mute state clear the message-list cache once they complete.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.Room;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.repo.ChatRepo;
import com.lanvaza.repoimpl.db.ChatRepoDbImpl;
import com.lanvaza.repoimpl.network.ChatRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class ChatRepoImpl implements ChatRepo {

    /**
     * Remote source; rooms, histories and message lists it returns are written into mDbRepo.
     */
    private ChatRepo mNetworkRepo;
    private ChatRepo mDbRepo;

    protected ChatRepoImpl() {
        this(new ChatRepoNetworkImpl(), new ChatRepoDbImpl());
    }

    /**
     * Lets tests or subclasses supply both delegates; the no-argument constructor wires the real
     * network and database implementations.
     */
    protected ChatRepoImpl(final ChatRepo mNetworkRepo, final ChatRepo mDbRepo) {
        this.mNetworkRepo = mNetworkRepo;
        this.mDbRepo = mDbRepo;
    }

    @Override
    public Observable<Room> getUserRoom(String userId) {
        // The database Observable is built here but only subscribed if the network call errors;
        // each room that does arrive from the network is cached first.
        Observable<Room> dbObservable = mDbRepo.getUserRoom(userId);
        Observable<Room> networkObservable = mNetworkRepo.getUserRoom(userId).doOnNext(room -> cacheRoom(room));
        return networkObservable.onErrorResumeNext(dbObservable);
    }

    @Override
    public Observable<Room> getProjectRoom(String projectId) {
        Observable<Room> dbObservable = mDbRepo.getProjectRoom(projectId);
        Observable<Room> networkObservable = mNetworkRepo.getProjectRoom(projectId).doOnNext(room -> cacheRoom(room));
        return networkObservable.onErrorResumeNext(dbObservable);
    }

    @Override
    public Observable<Room> getGroupRoom(String groupId) {
        Observable<Room> dbObservable = mDbRepo.getGroupRoom(groupId);
        Observable<Room> networkObservable = mNetworkRepo.getGroupRoom(groupId).doOnNext(room -> cacheRoom(room));
        return networkObservable.onErrorResumeNext(dbObservable);
    }

    @Override
    public Observable<Room> getRoom(String roomId) {
        // Reads only the local cache, with no network lookup.
        return mDbRepo.getRoom(roomId);
    }

    @Override
    public Observable<Void> markRoomRead(String rid) {
        return mNetworkRepo.markRoomRead(rid);
    }

    @Override
    public Observable<Void> muteRoom(String rid, boolean mute) {
        // For each emission of the network mute call, this reloads the room from the cache, stores
        // the new mute flag back and emits one null per room. The message-list cache is cleared
        // only after the whole chain completes.
        return mNetworkRepo.muteRoom(rid, mute)
                .flatMap(aVoid -> getRoom(rid))
                .doOnNext(room -> {
                    room.setMute(mute);
                    cacheRoom(room);
                })
                .flatMap(room -> Observable.<Void>just(null))
                .doOnCompleted(() -> clearChatMessageListCache());
    }

    @Override
    public Observable<Activity> sendChatMessage(String roomId, ChatMessageRequest chatMessage) {
        return mNetworkRepo.sendChatMessage(roomId, chatMessage);
    }

    @Override
    public Observable<List<Activity>> getRoomHistory(String roomId, int count) {
        Observable<List<Activity>> dbObservable = mDbRepo.getRoomHistory(roomId, count);
        Observable<List<Activity>> networkObservable = mNetworkRepo.getRoomHistory(roomId, count).doOnNext(chatLog -> cacheRoomHistory(roomId, chatLog));
        // concat subscribes to the network only after the cache completes, so a subscriber first
        // gets the cached history and then the fresh one, which is cached on its way through.
        return Observable.concat(dbObservable, networkObservable);
    }

    @Override
    public Observable<List<Activity>> loadPreviousChatLog(String roomId, int count, String start) {
        return mNetworkRepo.loadPreviousChatLog(roomId, count, start);
    }

    @Override
    public Observable<Message> markChatMessageRead(String messageId) {
        return mNetworkRepo.markChatMessageRead(messageId).doOnCompleted(() -> clearChatMessageListCache());
    }

    @Override
    public Observable<List<Message>> getChatMessageList(int count, int page) {
        Observable<List<Message>> networkObservable = mNetworkRepo.getChatMessageList(count, page).doOnNext(messageList -> cacheChatMessageList(page, messageList));
        Observable<List<Message>> dbObservable = mDbRepo.getChatMessageList(count, page);
        return Observable.concat(dbObservable, networkObservable);
    }

    @Override
    public Observable<Void> markAllChatMessagesRead() {
        // The database step runs only after the network call completes; if the network call
        // errors, the local step never runs.
        return mNetworkRepo.markAllChatMessagesRead().concatWith(mDbRepo.markAllChatMessagesRead());
    }

    @Override
    public Observable<Void> clearAllReadChatMessages() {
        // On completion the room-history cache is cleared before the message-list cache.
        return mNetworkRepo.clearAllReadChatMessages().doOnCompleted(() -> clearRoomHistoryCache()).doOnCompleted(() -> clearChatMessageListCache());
    }

    @Override
    public Observable<Void> deleteMessage(String messageId) {
        return mNetworkRepo.deleteMessage(messageId).doOnCompleted(() -> clearChatMessageListCache());
    }

    @Override
    public void cacheRoomHistory(String roomId, List<Activity> history) {
        mDbRepo.cacheRoomHistory(roomId, history);
    }

    @Override
    public void clearRoomHistoryCache() {
        mDbRepo.clearRoomHistoryCache();
    }

    @Override
    public void deleteRoomHistoryCache(String roomId) {
        mDbRepo.deleteRoomHistoryCache(roomId);
    }

    @Override
    public void cacheRoom(Room room) {
        mDbRepo.cacheRoom(room);
    }

    @Override
    public void cacheChatMessageList(int page, List<Message> messageList) {
        // Only the first ten pages are cached. For example, page 3 is stored and page 11 is
        // skipped.
        if (page <= 10) {
            mDbRepo.cacheChatMessageList(page, messageList);
        }
    }

    @Override
    public void clearChatMessageListCache() {
        mDbRepo.clearChatMessageListCache();
    }

    @Override
    public Observable<Activity> recallMessage(String roomId, String activityId) {
        // Each recalled activity removes that room's cached history through the database delegate.
        return mNetworkRepo.recallMessage(roomId, activityId).doOnNext(activity -> deleteRoomHistoryCache(roomId));
    }
}
