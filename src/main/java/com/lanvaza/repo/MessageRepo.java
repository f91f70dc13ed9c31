/*
 * Declares access to notification messages: paging, read-marking, deleting and snoozing them. The
 * bulk read and clear actions come separately for snoozed messages and for normal messages.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Message;
import com.lanvaza.model.response.SnoozeResponse;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface MessageRepo {
    /**
     * markMessageRead takes an isRead flag and a linkType, so the same call can mark a message
     * either read or unread.
     */
    Observable<Message> markMessageRead(String messageId, boolean isRead, int linkType);

    Observable<Void> deleteMessage(String messageId);

    Observable<Message> getMessage(String messageId);

    /**
     * getLaterMessages and getNormalMessages page by a Date token, whereas getUnreadMessages pages
     * by an int page number.
     */
    Observable<List<Message>> getLaterMessages(int limit, Date pageToken);

    Observable<List<Message>> getUnreadMessages(int limit, int page);

    Observable<List<Message>> getNormalMessages(int limit, Date pageToken);

    Observable<Void> markAllSnoozedMessagesRead();

    Observable<Void> markAllNormalMessagesRead();

    Observable<Void> clearAllReadSnoozedMessages();

    Observable<Void> clearAllReadNormalMessages();

    /**
     * Setting or cancelling a later time for a message emits a SnoozeResponse.
     */
    Observable<SnoozeResponse> cancelMessageLater(String messageId);

    Observable<SnoozeResponse> setMessageLater(String messageId, Date date);
}
