/*
 * Declares chat access: finding rooms by user, project, group or id; fetching and paging room
 * history; the chat message list; and sending, recalling, deleting and read-marking messages. The
 * void methods write to or clear local caches of room history, the message list and rooms. The
 * Observable methods deliver results to subscribers.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.Room;
import com.lanvaza.model.request.ChatMessageRequest;

import java.util.List;

import rx.Observable;

public interface ChatRepo {
    /**
     * The room history cache is keyed by room id. clearRoomHistoryCache takes no id, while
     * deleteRoomHistoryCache names the room to drop.
     */
    void cacheRoomHistory(String roomId, List<Activity> activities);

    void clearRoomHistoryCache();

    void deleteRoomHistoryCache(String roomId);

    /**
     * The chat message list cache is keyed by an int page, which matches the page argument of
     * getChatMessageList.
     */
    void cacheChatMessageList(int page, List<Message> messages);

    void clearChatMessageListCache();

    void cacheRoom(Room room);

    Observable<Room> getUserRoom(String userId);

    Observable<Room> getProjectRoom(String projectId);

    Observable<Room> getGroupRoom(String groupId);

    Observable<Room> getRoom(String roomId);

    Observable<List<Activity>> getRoomHistory(String roomId, int category);

    /**
     * Earlier history is requested relative to latestMessageId, within the same room and category
     * used by getRoomHistory.
     */
    Observable<List<Activity>> loadPreviousChatLog(String roomId, int category, String latestMessageId);

    Observable<List<Message>> getChatMessageList(int count, int page);

    Observable<Activity> sendChatMessage(String roomId, ChatMessageRequest createChatMessageRequest);

    /**
     * recallMessage needs both the room id and the activity id and emits an Activity.
     * deleteMessage takes a single id and emits Void.
     */
    Observable<Activity> recallMessage(String roomId, String activityId);

    Observable<Void> deleteMessage(String lanvazaDmId);

    Observable<Message> markChatMessageRead(String messageId);

    Observable<Void> markAllChatMessagesRead();

    Observable<Void> clearAllReadChatMessages();

    Observable<Void> muteRoom(String roomId, boolean mute);

    Observable<Void> markRoomRead(String roomId);
}
