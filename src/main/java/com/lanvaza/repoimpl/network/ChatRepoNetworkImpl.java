/*
 * Network-backed ChatRepo that fetches rooms, sends, recalls and deletes chat messages, pages room
 * history and the chat list, and marks messages read or muted. Most methods wrap one TbApi
 * endpoint in subscribeOn(Schedulers.io()). getRoomHistory and getChatMessageList also replace any
 * error with an empty Observable. The cache methods and getRoom belong to a local store, so here
 * they throw UnsupportedOperationException, and a caller must send those calls to another
 * ChatRepo. getChatMessageList builds its own TbApi through a factory overload. Every other method
 * uses getApi().
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.Room;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.model.request.RoomMuteRequest;
import com.lanvaza.repo.ChatRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChatRepoNetworkImpl implements ChatRepo {
    @Override
    public Observable<Room> getUserRoom(final String userId) {
        return getApi().getUserRoom(userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Room> getProjectRoom(final String projectId) {
        return getApi().getProjectRoom(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Room> getGroupRoom(final String groupId) {
        return getApi().getGroupRoom(groupId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRoomRead(final String roomId) {
        return getApi().markChatRead(roomId).subscribeOn(Schedulers.io());
    }

    /**
     * The boolean is wrapped in a RoomMuteRequest, so a single method both mutes (true) and
     * unmutes (false).
     */
    @Override
    public Observable<Void> muteRoom(final String roomId, final boolean isMute) {
        RoomMuteRequest roomMuteRequest = new RoomMuteRequest(isMute);
        return getApi().setMute(roomId, roomMuteRequest).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Activity> sendChatMessage(final String roomId, final ChatMessageRequest request) {
        return getApi().sendChatMessage(roomId, request).subscribeOn(Schedulers.io());
    }

    /**
     * Because of the resume step below, a failed request looks the same as a finished one with no
     * data: the subscriber gets onCompleted and never onError.
     */
    @Override
    public Observable<List<Activity>> getRoomHistory(final String roomId, final int pageSize) {
        return getApi().getChatMsgs(roomId, pageSize)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    // 出错时不发射数据，直接完成
                    return Observable.empty();
                });
    }

    /**
     * Unlike getRoomHistory, errors here are not swallowed and reach the subscriber.
     */
    @Override
    public Observable<List<Activity>> loadPreviousChatLog(final String roomId, final int pageSize, final String messageId) {
        return getApi().loadPreChatMsgs(roomId, pageSize, messageId).subscribeOn(Schedulers.io());
    }

    /**
     * Writing to a cache is not supported by this network repo, so calling this always throws.
     */
    @Override
    public void cacheRoomHistory(String roomId, List<Activity> chatLog) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public void clearRoomHistoryCache() {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public void deleteRoomHistoryCache(String roomId) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public void cacheRoom(Room room) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public Observable<Message> markChatMessageRead(String messageId) {
        return getApi().markChatMsgRead(messageId).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the buildTbApi overload that takes Message.Reminder.class and a
     * Message.ReminderTypeAdapter, not the shared getApi() instance, so the list response goes
     * through that adapter.
     */
    @Override
    public Observable<List<Message>> getChatMessageList(final int count, final int page) {
        TbApi api = CoreApiFactory.getDefault().buildTbApi(Message.Reminder.class, new Message.ReminderTypeAdapter());
        // As with getRoomHistory, any error becomes an empty completion, so callers can't tell a
        // failure from an empty page.
        return api.getChatList(count, page)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    return Observable.empty();
                });
    }

    @Override
    public void cacheChatMessageList(int page, List<Message> messageList) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public void clearChatMessageListCache() {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public Observable<Void> markAllChatMessagesRead() {
        return getApi().markAllChatMessagesRead().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> clearAllReadChatMessages() {
        return getApi().clearAllReadChatMessages().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deleteMessage(String messageId) {
        return getApi().deleteMessage(messageId).subscribeOn(Schedulers.io());
    }

    /**
     * Looking up a single room is not served by the network repo; calling this always throws.
     */
    @Override
    public Observable<Room> getRoom(String roomId) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    @Override
    public Observable<Activity> recallMessage(String orgId, String activityId) {
        return getApi().recallMessage(activityId).subscribeOn(Schedulers.io());
    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
