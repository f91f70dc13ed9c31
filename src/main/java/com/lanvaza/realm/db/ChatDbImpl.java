/*
 * Caches chat data in Realm: message pages keyed by page number, activity logs keyed by room id,
 * and rooms. Each kind goes through its own DataManager, whose mapping converts between the model
 * type and its Realm class. Reads build an inline Condition for a single lookup, and writes wrap
 * the model in its page or log holder and upsert it. Bulk deletes use a filterless query on one
 * Realm class. Marking all messages read is a read, modify and write-back cycle over every cached
 * page.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.ChatDb;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.Room;
import com.lanvaza.realm.conditions.Condition;
import com.lanvaza.realm.mappings.ChatLogMapping;
import com.lanvaza.realm.mappings.ChatLogMapping.RoomChatLog;
import com.lanvaza.realm.mappings.ChatMessagePageMapping;
import com.lanvaza.realm.mappings.ChatMessagePageMapping.ChatMessagePage;
import com.lanvaza.realm.mappings.RoomMapping;
import com.lanvaza.realm.objects.RealmChatLog;
import com.lanvaza.realm.objects.RealmChatMessagePage;
import com.lanvaza.realm.objects.RealmRoom;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class ChatDbImpl implements ChatDb {

    /**
     * There is one manager per cached kind; they share the DataManager logic and differ only in
     * the mapping they convert with.
     */
    private DataManager<RoomChatLog> chatLogManager = new DataManager<>(new ChatLogMapping());
    private DataManager<ChatMessagePage> chatMessageManager = new DataManager<>(new ChatMessagePageMapping());
    private DataManager<Room> roomManager = new DataManager<>(new RoomMapping());

    public ChatDbImpl() {
    }

    @Override
    public List<Message> getChatMessageList(final int page) {
        // Looks up the cached page by its number; a page that was never cached yields null, which
        // is distinct from a cached page that holds an empty list.
        ChatMessagePage chatMessagePage = chatMessageManager.querySingle(new Condition<RealmChatMessagePage>() {
            @Override
            public RealmQuery<RealmChatMessagePage> getQuery(Realm realm) {
                return realm.where(RealmChatMessagePage.class).equalTo("page", page);
            }
        });
        return chatMessagePage != null ? chatMessagePage.messageList : null;
    }

    @Override
    public List<Activity> getChatLog(final String roomId) {
        // This follows the same pattern, keyed by room id: null means no log was cached for that
        // room, not that the log is empty.
        RoomChatLog roomChatLog = chatLogManager.querySingle(new Condition<RealmChatLog>() {
            @Override
            public RealmQuery<RealmChatLog> getQuery(Realm realm) {
                return realm.where(RealmChatLog.class).equalTo("roomId", roomId);
            }
        });
        return roomChatLog != null ? roomChatLog.chatLog : null;
    }

    @Override
    public Room getRoomByUserId(final String userId) {
        return roomManager.querySingle(new Condition<RealmRoom>() {
            @Override
            public RealmQuery<RealmRoom> getQuery(Realm realm) {
                // contains is a substring match on userChannel, so any room whose channel text
                // includes the user id matches, and querySingle keeps only the first hit.
                return realm.where(RealmRoom.class).contains("userChannel", userId);
            }
        });
    }

    @Override
    public Room getRoomByProjectId(final String projectId) {
        return roomManager.querySingle(new Condition<RealmRoom>() {
            @Override
            public RealmQuery<RealmRoom> getQuery(Realm realm) {
                return realm.where(RealmRoom.class).equalTo("projectId", projectId);
            }
        });
    }

    @Override
    public Room getRoomByGroupId(final String groupId) {
        return roomManager.querySingle(new Condition<RealmRoom>() {
            @Override
            public RealmQuery<RealmRoom> getQuery(Realm realm) {
                // Both equalTo calls must hold: the room must be bound to an object of type
                // "group", and that object's id must equal groupId.
                return realm.where(RealmRoom.class).equalTo("boundToObjectType", "group")
                        .equalTo("boundToObjectId", groupId);
            }
        });
    }

    @Override
    public void cacheChatMessageList(int page, List<Message> messageList) {
        // Wraps the list together with its page number, the same field getChatMessageList queries
        // on, and upserts it through the manager.
        ChatMessagePage chatMessagePage = new ChatMessagePage(page, messageList);
        chatMessageManager.insertOrUpdate(chatMessagePage);
    }

    @Override
    public void cacheChatLog(String roomId, List<Activity> activities) {
        RoomChatLog roomChatLog = new RoomChatLog(roomId, activities);
        chatLogManager.insertOrUpdate(roomChatLog);
    }

    @Override
    public void deleteAllChatMessageList() {
        // A query with no filter matches every RealmChatMessagePage row, so all cached message
        // pages are removed while other Realm classes stay, unlike DataManager.clearDb.
        chatMessageManager.delete(new Condition<RealmChatMessagePage>() {
            @Override
            public RealmQuery<RealmChatMessagePage> getQuery(Realm realm) {
                return realm.where(RealmChatMessagePage.class);
            }
        });
    }

    @Override
    public void markAllChatMessagesRead() {
        // Reads every cached page as mapped model objects, not Realm rows. The edits below reach
        // the database only through the write-back at the end.
        List<ChatMessagePage> chatMessagePageList = chatMessageManager.query(new Condition<RealmChatMessagePage>() {
            @Override
            public RealmQuery<RealmChatMessagePage> getQuery(Realm realm) {
                return realm.where(RealmChatMessagePage.class);
            }
        });
        for (ChatMessagePage chatMessagePage : chatMessagePageList) {
            List<Message> chatMessageList = chatMessagePage.messageList;
            // Pages without a list, and null entries inside a list, are skipped so that one gap
            // does not stop the whole pass.
            if (chatMessageList != null) {
                for (Message chatMessage : chatMessageList) {
                    if (chatMessage != null) {
                        chatMessage.setRead(true);
                        // A message that is marked read also gets an unread activity count of 0.
                        chatMessage.setUnreadActivitiesCount(0);
                    }
                }
            }
        }
        // Writes every page back in one transaction. When no page is cached the list is empty, and
        // batchInsertOrUpdate returns without opening a Realm.
        chatMessageManager.batchInsertOrUpdate(chatMessagePageList);
    }

    @Override
    public void deleteAllChatLogs() {
        chatLogManager.delete(new Condition<RealmChatLog>() {
            @Override
            public RealmQuery<RealmChatLog> getQuery(Realm realm) {
                return realm.where(RealmChatLog.class);
            }
        });
    }

    @Override
    public void deleteChatLog(final String roomId) {
        chatLogManager.delete(new Condition<RealmChatLog>() {
            @Override
            public RealmQuery<RealmChatLog> getQuery(Realm realm) {
                // Only the rows for this room match, so the cached logs of other rooms are kept.
                return realm.where(RealmChatLog.class).equalTo("roomId", roomId);
            }
        });
    }

    @Override
    public void cacheRoom(Room room) {
        // Upserts through the room mapping; insertOrUpdate ignores a null room.
        roomManager.insertOrUpdate(room);
    }

    @Override
    public Room getRoom(final String roomId) {
        return roomManager.querySingle(new Condition<RealmRoom>() {
            @Override
            public RealmQuery<RealmRoom> getQuery(Realm realm) {
                // Matches on the "id" field; when no room matches, the result is whatever
                // querySingle's mapping returns for a missing row.
                return realm.where(RealmRoom.class).equalTo("id", roomId);
            }
        });
    }
}
