/*
 * Forwards MessageRepo calls for reading, snoozing, marking and clearing messages to the TbApi
 * from the default CoreApiFactory, with each request subscribed on Schedulers.io(). Date arguments
 * are turned into ISO 8601 strings by DateUtil before they reach the API, and snooze and read
 * changes are sent as small request bodies. Nothing is cached or kept between calls.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Message;
import com.lanvaza.model.request.MarkMessageReadRequest;
import com.lanvaza.model.request.SnoozeRequest;
import com.lanvaza.model.response.SnoozeResponse;
import com.lanvaza.repo.MessageRepo;
import com.lanvaza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MessageRepoNetworkImpl implements MessageRepo {

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * noLaterThan is formatted when this method runs, not at subscription, so a later subscription
     * still sends that same timestamp string. The later and normal queries share this shape and
     * differ only in the API method.
     */
    @Override
    public Observable<List<Message>> getLaterMessages(int limit, Date noLaterThan) {
        return getApi().getLaterMessages(limit, DateUtil.formatIso8601(noLaterThan))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Message>> getNormalMessages(int limit, Date noLaterThan) {
        return getApi().getNormalMessages(limit, DateUtil.formatIso8601(noLaterThan))
                .subscribeOn(Schedulers.io());
    }

    /**
     * count and page go to the API unchanged; no defaults or bounds are applied here.
     */
    @Override
    public Observable<List<Message>> getUnreadMessages(int count, int page) {
        return getApi().getUnreadMessages(count, page).subscribeOn(Schedulers.io());
    }

    /**
     * Setting and cancelling a snooze both use laterMessage. Here the SnoozeRequest flag is true
     * with the remind date. cancelMessageLater sends false with a null date.
     */
    @Override
    public Observable<SnoozeResponse> setMessageLater(String id, Date remindDate) {
        return getApi().laterMessage(id, new SnoozeRequest(true, remindDate))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SnoozeResponse> cancelMessageLater(String id) {
        return getApi().laterMessage(id, new SnoozeRequest(false, null))
                .subscribeOn(Schedulers.io());
    }

    /**
     * isRead and unreadActivitiesCount travel together in one MarkMessageReadRequest body, so the
     * caller must supply the count even when only flipping the read flag.
     */
    @Override
    public Observable<Message> markMessageRead(String id, boolean isRead,
            int unreadActivitiesCount) {
        return getApi().markMessageRead(id, new MarkMessageReadRequest(isRead,
                unreadActivitiesCount)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Message> getMessage(String id) {
        return getApi().getMessage(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deleteMessage(String id) {
        return getApi().deleteMessage(id).subscribeOn(Schedulers.io());
    }

    /**
     * The four bulk operations take no id and return Observable<Void>, so completion is their only
     * success signal.
     */
    @Override
    public Observable<Void> markAllNormalMessagesRead() {
        return getApi().markAllNormalMessagesRead()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> clearAllReadNormalMessages() {
        return getApi().clearAllReadNormalMessages()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markAllSnoozedMessagesRead() {
        return getApi().markAllSnoozedMessagesRead()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> clearAllReadSnoozedMessages() {
        return getApi().clearAllReadSnoozedMessages()
                .subscribeOn(Schedulers.io());
    }

}
