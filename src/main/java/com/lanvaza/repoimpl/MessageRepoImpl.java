/*
 * Implements MessageRepo by forwarding every call to a network-backed MessageRepo and returning
 * its observables unchanged. Paging, snoozing, read state and bulk clearing all go to the network
 * implementation, with no caching or threading added here.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Message;
import com.lanvaza.model.response.SnoozeResponse;
import com.lanvaza.repo.MessageRepo;
import com.lanvaza.repoimpl.db.MessageRepoDbImpl;
import com.lanvaza.repoimpl.network.MessageRepoNetworkImpl;

import java.util.Date;
import java.util.List;

import rx.Observable;

public class MessageRepoImpl implements MessageRepo {

    private MessageRepo mNetworkImpl;
    private MessageRepo mDbImpl;

    public MessageRepoImpl() {
        mNetworkImpl = new MessageRepoNetworkImpl();
        mDbImpl = new MessageRepoDbImpl();
    }

    @Override
    public Observable<List<Message>> getLaterMessages(int limit, Date noLaterThan) {
        // limit and noLaterThan are passed through as given, and how the date bounds the result is
        // left to the network implementation.
        return mNetworkImpl.getLaterMessages(limit, noLaterThan);
    }

    @Override
    public Observable<List<Message>> getNormalMessages(int limit, Date noLaterThan) {
        return mNetworkImpl.getNormalMessages(limit, noLaterThan);
    }

    @Override
    public Observable<List<Message>> getUnreadMessages(int limit, int page) {
        // These pages are addressed by number, unlike the two date-bounded queries above.
        return mNetworkImpl.getUnreadMessages(limit, page);
    }

    @Override
    public Observable<SnoozeResponse> setMessageLater(String id, Date reminderDate) {
        // Emits a SnoozeResponse from the network implementation; cancelMessageLater below emits
        // the same type.
        return mNetworkImpl.setMessageLater(id, reminderDate);
    }

    @Override
    public Observable<SnoozeResponse> cancelMessageLater(String id) {
        return mNetworkImpl.cancelMessageLater(id);
    }

    @Override
    public Observable<Message> markMessageRead(String id, boolean isRead, int unreadActivitiesCount) {
        // isRead and unreadActivitiesCount are forwarded together, so callers supply the count
        // themselves. The emitted Message comes from the network implementation.
        return mNetworkImpl.markMessageRead(id, isRead, unreadActivitiesCount);
    }

    @Override
    public Observable<Message> getMessage(String messageId) {
        return mNetworkImpl.getMessage(messageId);
    }

    @Override
    public Observable<Void> deleteMessage(String id) {
        return mNetworkImpl.deleteMessage(id);
    }

    @Override
    public Observable<Void> markAllNormalMessagesRead() {
        // This call and the three bulk operations after it take no arguments and emit Void.
        return mNetworkImpl.markAllNormalMessagesRead();
    }

    @Override
    public Observable<Void> clearAllReadNormalMessages() {
        return mNetworkImpl.clearAllReadNormalMessages();
    }

    @Override
    public Observable<Void> markAllSnoozedMessagesRead() {
        return mNetworkImpl.markAllSnoozedMessagesRead();
    }

    @Override
    public Observable<Void> clearAllReadSnoozedMessages() {
        return mNetworkImpl.clearAllReadSnoozedMessages();
    }
}
