/*
 * Converts one page of chat messages, a page number plus a list of Message, to and from
 * RealmChatMessagePage, which holds a RealmList of RealmMessage. On writing, each Message's
 * project, organization, group and reminder are flattened into plain fields of RealmMessage, and
 * only the creator stays nested as a RealmSimpleUser. On reading, those flat fields are put back
 * into freshly made nested objects. Both methods handle one page at a time and share no state.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Message;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmChatMessagePage;
import com.lanvaza.realm.objects.RealmMessage;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.utils.StringUtil;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ChatMessagePageMapping implements RealmMapping<ChatMessagePageMapping.ChatMessagePage> {
    /**
     * Returns null for a null page; otherwise the page number is always copied, and the message
     * list is set only when obj.messageList is non-null, so an empty list stores an empty list.
     */
    @Override
    public RealmObject createRealmObject(ChatMessagePage obj) {
        RealmChatMessagePage realmObject = null;
        if (obj == null) {
            return null;
        } else {
            realmObject = new RealmChatMessagePage();
            realmObject.realmSet$page(obj.page);
            if (obj.messageList != null) {
                RealmList<RealmMessage> realmMessageList = new RealmList<>();
                for (Message message : obj.messageList) {
                    RealmMessage realmMessage = new RealmMessage();
                    realmMessage.realmSet$id(message.get_id());
                    realmMessage.realmSet$userId(message.get_userId());
                    if (message.getCreator() != null) {
                        RealmSimpleUser realmUser = new RealmSimpleUser();
                        realmUser.set_id(message.getCreator().get_id());
                        realmUser.setName(message.getCreator().getName());
                        realmUser.setAvatarUrl(message.getCreator().getAvatarUrl());
                        realmMessage.realmSet$creator(realmUser);
                    }
                    realmMessage.realmSet$type(message.getType());
                    realmMessage.realmSet$title(message.getTitle());
                    realmMessage.realmSet$subtitle(message.getSubtitle());
                    realmMessage.realmSet$body(message.getBody());
                    realmMessage.realmSet$objectId(message.get_objectId());
                    realmMessage.realmSet$objectType(message.getObjectType());
                    realmMessage.realmSet$isRead(message.isRead());
                    realmMessage.realmSet$isAted(message.isAted());
                    realmMessage.realmSet$unreadActivitiesCount(message.getUnreadActivitiesCount());
                    realmMessage.realmSet$updated(message.getUpdated());
                    realmMessage.realmSet$boundToObjectUpdated(message.getBoundToObjectUpdated());
                    realmMessage.realmSet$latestActivityAction(message.getLatestActivityAction());
                    // projectId is first taken from the message's own _projectId and then replaced
                    // by the nested project's id when StringUtil.isNotEmpty accepts it; for
                    // example _projectId "a" with project id "b" stores "b", while project id ""
                    // keeps "a".
                    realmMessage.realmSet$projectId(message.get_projectId());
                    if (message.getProject() != null) {
                        if (StringUtil.isNotEmpty(message.getProject().get_id())) {
                            realmMessage.realmSet$projectId(message.getProject().get_id());
                        }
                        // Name and logo are copied even when the project id was rejected, so they
                        // can sit beside an id that came from _projectId.
                        realmMessage.realmSet$projectName(message.getProject().getName());
                        realmMessage.realmSet$projectLogo(message.getProject().getLogo());
                    }

                    // Organization and group keep only id and name, and reminder keeps its updated
                    // value and date; each is skipped when its object is null, leaving those
                    // fields unset.
                    if (message.getOrganization() != null) {
                        realmMessage.realmSet$organizationId(message.getOrganization().get_id());
                        realmMessage.realmSet$organizationName(message.getOrganization().getName());
                    }

                    if (message.getGroup() != null) {
                        realmMessage.realmSet$groupId(message.getGroup().get_id());
                        realmMessage.realmSet$groupName(message.getGroup().getName());
                    }

                    if (message.getReminder() != null) {
                        realmMessage.realmSet$reminderUpdated(message.getReminder().getUpdated());
                        realmMessage.realmSet$reminderDate(message.getReminder().getReminderDate());
                    }
                    realmMessage.realmSet$isMute(message.isMute());
                    realmMessage.realmSet$isLater(message.isLater());
                    realmMessageList.add(realmMessage);
                }
                realmObject.realmSet$messageList(realmMessageList);
            }
        }
        return realmObject;
    }

    /**
     * Returns null unless given a RealmChatMessagePage; the page number is always restored, and a
     * stored null message list gives a page whose messageList is null rather than empty.
     */
    @Override
    public ChatMessagePage createObjectFromRealm(RealmObject realmObject) {
        ChatMessagePage messagePage = null;
        if (realmObject instanceof RealmChatMessagePage) {
            RealmChatMessagePage realmMessagePage = (RealmChatMessagePage) realmObject;
            if (realmMessagePage.realmGet$messageList() != null) {
                List<Message> messageList = new ArrayList<>();
                for (RealmMessage realmMessage : realmMessagePage.realmGet$messageList()) {
                    Message message = new Message();
                    message.set_id(realmMessage.realmGet$id());
                    message.set_userId(realmMessage.realmGet$userId());
                    // _projectId and Project._id are both filled from the one stored projectId, so
                    // after a write and a read they agree even if they differed before writing.
                    message.set_projectId(realmMessage.realmGet$projectId());
                    if (realmMessage.realmGet$creator() != null) {
                        SimpleUser simpleUser = new SimpleUser();
                        simpleUser.set_id(realmMessage.realmGet$creator().get_id());
                        simpleUser.setName(realmMessage.realmGet$creator().getName());
                        simpleUser.setAvatarUrl(realmMessage.realmGet$creator().getAvatarUrl());
                        message.setCreator(simpleUser);
                    }
                    message.setType(realmMessage.realmGet$type());
                    message.setTitle(realmMessage.realmGet$title());
                    message.setSubtitle(realmMessage.realmGet$subtitle());
                    message.setBody(realmMessage.realmGet$body());
                    message.set_objectId(realmMessage.realmGet$objectId());
                    message.setObjectType(realmMessage.realmGet$objectType());
                    message.setRead(realmMessage.realmGet$isRead());
                    message.setAted(realmMessage.realmGet$isAted());
                    message.setUnreadActivitiesCount(realmMessage.realmGet$unreadActivitiesCount());
                    message.setUpdated(realmMessage.realmGet$updated());
                    message.setBoundToObjectUpdated(realmMessage.realmGet$boundToObjectUpdated());
                    message.setLatestActivityAction(realmMessage.realmGet$latestActivityAction());

                    // Project, organization, reminder and group are always created, even for a
                    // message that had none when written, so their fields then hold null or stored
                    // defaults and a null check on getProject or the like does not show absence.
                    Message.Project project = new Message.Project();
                    project.set_id(realmMessage.realmGet$projectId());
                    project.setName(realmMessage.realmGet$projectName());
                    project.setLogo(realmMessage.realmGet$projectLogo());
                    message.setProject(project);

                    Message.Organization organization = new Message.Organization();
                    organization.set_id(realmMessage.realmGet$organizationId());
                    organization.setName(realmMessage.realmGet$organizationName());
                    message.setOrganization(organization);

                    // Reminder is built through its two-argument constructor, with the stored
                    // updated value first and the reminder date second.
                    Message.Reminder reminder = new Message.Reminder(realmMessage.realmGet$reminderUpdated(),
                            realmMessage.realmGet$reminderDate());
                    message.setReminder(reminder);

                    Message.Group group = new Message.Group();
                    group.set_id(realmMessage.realmGet$groupId());
                    group.setName(realmMessage.realmGet$groupName());
                    message.setGroup(group);
                    message.setMute(realmMessage.realmGet$isMute());
                    message.setLater(realmMessage.realmGet$isLater());
                    messageList.add(message);
                }
                messagePage = new ChatMessagePage(realmMessagePage.realmGet$page(), messageList);
            } else {
                messagePage = new ChatMessagePage(realmMessagePage.realmGet$page(), null);
            }
        }
        return messagePage;
    }

    /**
     * Holder for one page: page is a plain int stored as is, and messageList may be null.
     */
    public static class ChatMessagePage {
        public int page;
        public List<Message> messageList;

        public ChatMessagePage(int page, List<Message> messageList) {
            this.page = page;
            this.messageList = messageList;
        }
    }
}
