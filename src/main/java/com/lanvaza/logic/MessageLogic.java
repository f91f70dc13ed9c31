/*
 * Holds message rules and passes message operations to a MessageRepo, which can be injected
 * through the second constructor. It classifies messages: task, post, work, event and entry
 * objects are primary, and a missing object type marks an old system message. It also decides
 * whether a message may be opened, builds a title line, and computes snooze times from the
 * reminder date or the current time. It sorts lists so unread messages come first. The remaining
 * methods return the repository's Observables for reading, deleting, snoozing and marking messages
 * read.
 */
package com.lanvaza.logic;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Activity;
import com.lanvaza.model.Message;
import com.lanvaza.model.response.SnoozeResponse;
import com.lanvaza.repo.MessageRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.utils.DateUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * 消息相关(稍后处理，普通消息，未读消息置顶)
 */
public class MessageLogic {

    // 这里是 primary 的 objectType
    private static final Set<String> PRIMARY_MESSAGE_OBJECT_TYPES = new HashSet<>();

    /**
     * Set by the constructors. The no-argument constructor obtains it from RepoFactory.
     */
    private MessageRepo messageRepo;

    static {
        PRIMARY_MESSAGE_OBJECT_TYPES.add("task");
        PRIMARY_MESSAGE_OBJECT_TYPES.add("post");
        PRIMARY_MESSAGE_OBJECT_TYPES.add("work");
        PRIMARY_MESSAGE_OBJECT_TYPES.add("event");
        PRIMARY_MESSAGE_OBJECT_TYPES.add("entry");
    }

    public MessageLogic() {
        this(RepoFactory.createMessageRepo());
    }

    public MessageLogic(MessageRepo messageRepo) {
        this.messageRepo = messageRepo;
    }

    public String getMessageTitle(Message message) {
        if (message == null) {
            return "";
        }
        SimpleUser user = message.getCreator();
        // A missing creator or title contributes an empty string. Example: no creator and title
        // "X" gives " X". A null message gives "".
        String name = user == null ? "" : user.getName();

        String title = message.getTitle() == null ? "" : message.getTitle();

        return name + " " + title;
    }

    public boolean isOldSystemMessage(Message message) {
        // A message with no objectType is treated as an old system message.
        return message != null && message.getObjectType() == null;
    }

    public boolean isPrimaryMessage(Message message) {
        // HashSet.contains accepts a null objectType and returns false, so untyped messages are
        // never primary.
        return message != null && PRIMARY_MESSAGE_OBJECT_TYPES.contains(message.getObjectType());
    }

    public boolean shouldForbidOpening(Message message) {
        if (message == null) {
            return true;
        }

        // 支持点开的类型为普通主类型及部分邀请、归档、移除相关的消息
        if (!isPrimaryMessage(message)) {
            String activityAction = message.getLatestActivityAction();
            // Actions are compared against the enum constant names. A non-primary message with no
            // latest activity action is always forbidden.
            return activityAction == null || (
                            !activityAction.equals(Activity.ActionType.activity_project_invite_members.toString()) &&
                            !activityAction.equals(Activity.ActionType.activity_project_unarchive.toString()) &&
                            !activityAction.equals(Activity.ActionType.activity_organization_invite_members.toString()) &&
                            !activityAction.equals(Activity.ActionType.activity_group_invite_members.toString()) &&
                            !activityAction.equals(Activity.ActionType.activity_group_remove_member.toString()));
        }
        // Primary messages can always be opened.
        return false;
    }

    public Observable<Void> markAllNormalMessagesRead() {
        return messageRepo.markAllNormalMessagesRead();
    }

    public Observable<Void> removeAllReadNormalMessages() {
        return messageRepo.clearAllReadNormalMessages();
    }

    public Observable<Void> markAllSnoozedMessagesRead() {
        return messageRepo.markAllSnoozedMessagesRead();
    }

    public Observable<Void> removeAllReadSnoozedMessages() {
        return messageRepo.clearAllReadSnoozedMessages();
    }

    public Observable<SnoozeResponse> setMessageSnoozed(Message message, int amountToAdd, int unit) {
        // The new time is the snooze base plus amountToAdd in the given unit, computed by
        // DateUtil.plus. The message must be non-null, since its id and reminder are read.
        return messageRepo.setMessageLater(message.get_id(), DateUtil.plus(getSnoozeBase(message), amountToAdd, unit));
    }

    Date getSnoozeBase(Message message) {
        // When a reminder date exists the offset counts from it rather than from now. Snoozing a
        // message that already has a reminder therefore pushes it further past that reminder.
        return hasReminderDate(message) ? message.getReminder().getReminderDate()
                : Calendar.getInstance().getTime();
    }

    public Observable<SnoozeResponse> cancelSnoozedMessage(Message message) {
        return messageRepo.cancelMessageLater(message.get_id());
    }

    public Observable<Message> markMessageRead(String messageId, boolean markedRead) {
        return messageRepo.markMessageRead(messageId, markedRead, 0);
    }

    public Observable<Void> deleteMessage(String messageId) {
        return messageRepo.deleteMessage(messageId);
    }

    public Observable<List<Message>> getLaterMessages(int limit, Date dateBefore) {
        return messageRepo.getLaterMessages(limit, dateBefore);
    }

    public Observable<List<Message>> getNormalMessages(int limit, Date dateBefore) {
        return messageRepo.getNormalMessages(limit, dateBefore);
    }

    public Observable<List<Message>> getUnreadMessages(int limit, int page) {
        return messageRepo.getUnreadMessages(limit, page);
    }

    public Observable<Message> getMessage(String messageId) {
        return messageRepo.getMessage(messageId);
    }

    void sortMessagesByPinningUnread(List<Message> res) {
        // The list is sorted in place. Null or empty lists are left untouched.
        if (res == null || res.isEmpty()) {
            return;
        }
        // 未读消息排在已读消息前面，同类消息按照 updated 时间降序排列
        Collections.sort(res, new Comparator<Message>() {
            @Override
            public int compare(Message lhs, Message rhs) {
                if (!lhs.isRead() && !rhs.isRead()) {
                    // Both unread: multiplying by -1 reverses compareTo, so the newest
                    // boundToObjectUpdated sorts first.
                    return lhs.getBoundToObjectUpdated().compareTo(rhs.getBoundToObjectUpdated()) * -1;
                } else {
                    // Otherwise an unread message goes first, and two read messages also sort
                    // newest first. Example: an older unread message against a newer read one
                    // returns -1, so the unread one leads.
                    return !lhs.isRead() ? -1 : (!rhs.isRead() ? 1 :
                            lhs.getBoundToObjectUpdated().compareTo(rhs.getBoundToObjectUpdated()) * -1);
                }
            }
        });
    }

    boolean hasReminderDate(Message message) {
        // Both the reminder and its date must be present before the reminder is used as the snooze
        // base.
        return message.getReminder() != null && message.getReminder().getReminderDate() != null;
    }

    protected MessageRepo getMessageRepo() {
        return messageRepo;
    }

}
