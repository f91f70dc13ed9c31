/*
 * Collects the pieces of one incoming push notification: title, message, the target object id and
 * type, the Context it arrived in, an optional PendingIntent and a silent flag. Title and message
 * can be replaced after construction, while the PendingIntent and isSilent stay unset until
 * assigned.
 */
package com.lanvaza.plant.push.mipush;

import android.app.PendingIntent;
import android.content.Context;

public class PlantNotificationHolder {
    private String mTitle;
    private String mMessage;
    private PendingIntent mPendingIntent;
    public String objectId;
    public String objectType;
    public Context context;
    public boolean isSilent;

    public PlantNotificationHolder(Context context, String title, String message, String objectId, String objectType) {
        this.context = context;
        this.mTitle = title;
        this.mMessage = message;
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        mPendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return mPendingIntent;
    }

    /**
     * Recognised values of objectType for the notification's target.
     */
    public static final String TYPE_PLAN = "plan";
    public static final String TYPE_USER = "user";
    public static final String TYPE_PLAN_GROUP = "plangroup";
}
