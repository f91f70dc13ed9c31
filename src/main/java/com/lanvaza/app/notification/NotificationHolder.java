/*
 * Carries one notification's data: the referenced object's id, type and subtype, its text, a
 * silence flag and the PendingIntent attached to it. The constructor does not set the title or the
 * PendingIntent, so both stay null until their setters run. NotificationPreferences takes a holder
 * to decide the id, intent, icons and text.
 */
package com.lanvaza.app.notification;

import android.app.PendingIntent;
import android.content.Context;

public class NotificationHolder {

    /**
     * These are values for objectType. Chat types carry a room. prefix.
     */
    public static final String TYPE_PRIVATE_CHAT = "room.user";
    public static final String TYPE_GROUP_CHAT = "room.group";
    public static final String TYPE_PROJECT_CHAT = "room.project";

    public static final String TYPE_TASK = "task";
    public static final String TYPE_POST = "post";
    public static final String TYPE_EVENT = "event";
    public static final String TYPE_WORK = "work";
    public static final String TYPE_ENTRY = "entry";

    /**
     * This is a value for objectSubType rather than objectType.
     */
    public static final String SUB_TYPE_TASK_REMINDER = "reminder";


    /**
     * The fields are public and mutable, so callers may change them after construction.
     */
    public Context context;

    private String mTitle;
    private String mMessage;
    private PendingIntent mPendingIntent;

    public String objectId;
    public String objectType;
    public String objectSubType;
    public boolean isSilent;

    /**
     * No argument is checked, so null values are stored as given.
     */
    public NotificationHolder(Context context, String message, String objectId, String objectType, String objectSubType, boolean isSilent) {
        this.context = context;
        this.mMessage = message;
        this.objectId = objectId;
        this.objectType = objectType;
        this.objectSubType = objectSubType;
        this.isSilent = isSilent;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.mPendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return mPendingIntent;
    }
}
