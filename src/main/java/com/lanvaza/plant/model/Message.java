/*
 * Holds one notification message: its creator, times, the object it is bound to, read state,
 * action and type strings, and display data. MessageDisplay carries a translation key and
 * Entities, along with a local unique id and sending and send-error flags. Entities holds
 * whichever plan, plan group, text, attachment, users or user the message refers to. Everything is
 * a plain field with a getter and setter; nothing here validates or links the values.
 */
package com.lanvaza.plant.model;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.response.FileUploadResponse;

import java.util.Date;
import java.util.List;

public class Message {
    /**
     * The type field is a free string. These constants are only the values to compare it against,
     * and nothing here rejects others.
     */
    public static final String TYPE_COMMENT_MSG = "comment";// 评论通知
    public static final String TYPE_SYSTEM_MSG = "system";// 系统通知
    public static final String TYPE_INVITATION_MSG = "invitation";// 加入邀请

    /**
     * Values for boundToObjectType, saying whether _boundToObjectId names a plan, a plan group or
     * a user.
     */
    public static final String TYPE_BOUND_TO_PLAN = "plan";
    public static final String TYPE_BOUND_TO_PLAN_GROUP = "plangroup";
    public static final String TYPE_BOUND_TO_USER = "user";

    /**
     * getCreated and getUpdated return the stored Date object itself, so changing it changes this
     * message.
     */
    private String _id;
    private String _creatorId;
    private Date created;
    private Date updated;
    private String _boundToObjectId;
    private String boundToObjectType;
    /**
     * The creator object and _creatorId are set separately; nothing keeps them matching.
     */
    private SimpleUser creator;

    private boolean isRead;

    /**
     * Kept as a raw string; MessageActionType.fromString is what maps strings like this to
     * constants, giving none for unknown ones.
     */
    private String action;

    private String type;

    private MessageDisplay display;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String get_boundToObjectId() {
        return _boundToObjectId;
    }

    public void set_boundToObjectId(String _boundToObjectId) {
        this._boundToObjectId = _boundToObjectId;
    }

    public String getBoundToObjectType() {
        return boundToObjectType;
    }

    public void setBoundToObjectType(String boundToObjectType) {
        this.boundToObjectType = boundToObjectType;
    }

    public SimpleUser getCreator() {
        return creator;
    }

    public void setCreator(SimpleUser creator) {
        this.creator = creator;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public MessageDisplay getDisplay() {
        return display;
    }

    public void setDisplay(MessageDisplay display) {
        this.display = display;
    }

    /**
     * Display data for a message. translationKey and entities describe what to show, and the
     * remaining three fields describe the message's sending state.
     */
    public static class MessageDisplay {
        private String translationKey;
        private Entities entities;
        private String localUniqId;
        /**
         * Both flags start false; only their setters change them, and nothing here stops both
         * being true.
         */
        private boolean isSending;
        private boolean isSendError;

        public String getTranslationKey() {
            return translationKey;
        }

        public void setTranslationKey(String translationKey) {
            this.translationKey = translationKey;
        }

        public Entities getEntities() {
            return entities;
        }

        public void setEntities(Entities entities) {
            this.entities = entities;
        }

        public String getLocalUniqId() {
            return localUniqId;
        }

        public void setLocalUniqId(String localUniqId) {
            this.localUniqId = localUniqId;
        }

        public boolean isSending() {
            return isSending;
        }

        public void setSending(boolean sending) {
            isSending = sending;
        }

        public boolean isSendError() {
            return isSendError;
        }

        public void setSendError(boolean sendError) {
            isSendError = sendError;
        }
    }

    /**
     * Any of these may be null. Which ones are filled depends on the sender of the data, not on
     * anything here.
     */
    public static class Entities {
        private Plan plan;
        /**
         * The field is named plangroup while its accessors say PlanGroup. Field-based serializers
         * use the first spelling and bean-based ones the second.
         */
        private PlanGroup plangroup;
        private String text;
        private FileUploadResponse attachment;
        /**
         * Both a list and a single user are kept. getUsers returns the stored list itself, not a
         * copy.
         */
        private List<PlantUser> users;
        private PlantUser user;

        public Plan getPlan() {
            return plan;
        }

        public void setPlan(Plan plan) {
            this.plan = plan;
        }

        public PlanGroup getPlanGroup() {
            return plangroup;
        }

        public void setPlanGroup(PlanGroup planGroup) {
            this.plangroup = planGroup;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public FileUploadResponse getAttachment() {
            return attachment;
        }

        public void setAttachment(FileUploadResponse attachment) {
            this.attachment = attachment;
        }

        public List<PlantUser> getUsers() {
            return users;
        }

        public void setUsers(List<PlantUser> users) {
            this.users = users;
        }

        public PlantUser getUser() {
            return user;
        }

        public void setUser(PlantUser user) {
            this.user = user;
        }
    }
}
