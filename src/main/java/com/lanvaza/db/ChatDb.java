/*
 * Declares chat caching keyed by room: rooms found by their own id or by a project, user or group
 * id, per-room activity logs stored, read and deleted, and message lists kept per integer room
 * type.
 */
package com.lanvaza.db;

import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.Room;

import java.util.List;

public interface ChatDb {
    Room getRoom(String id);
    Room getRoomByProjectId(String projectId);
    Room getRoomByUserId(String userId);
    Room getRoomByGroupId(String groupId);
    void cacheRoom(Room room);
    void cacheChatLog(String roomId, List<Activity> activities);
    List<Activity> getChatLog(String roomId);
    void deleteChatLog(String roomId);
    void deleteAllChatLogs();

    void cacheChatMessageList(int roomType, List<Message> messages);
    void deleteAllChatMessageList();
    List<Message> getChatMessageList(int roomType);
    void markAllChatMessagesRead();

}
