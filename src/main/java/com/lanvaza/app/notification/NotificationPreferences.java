/*
 * Supplies, for a NotificationHolder, everything needed to build a notification: its id, the
 * intent target class, categories and one extra, direct-reply and standalone flags, colour, icons
 * and default text. An id can also be computed from a Message.
 */
package com.lanvaza.app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanvaza.model.Message;

import java.util.Set;

import org.javatuples.Pair;

public interface NotificationPreferences {
    public int getNotificationId(Message message);

    public int getNotificationId(NotificationHolder holder);

    public Class getIntentClass(NotificationHolder holder);

    public Set<String> getIntentCategories(NotificationHolder holder);

    /**
     * A single key/value pair to put into the launch intent.
     */
    public Pair<String, String> getIntentExtra(NotificationHolder holder);

    public boolean canDirectReply(NotificationHolder holder);

    public boolean isStandalone(NotificationHolder holder);

    public int getColor(NotificationHolder holder);

    public int getSmallIcon(NotificationHolder holder);

    public String getDefaultTitle(Context context, NotificationHolder holder);

    public String getDefaultContent(Context context, NotificationHolder holder);

    public Bitmap getLargeIcon(Context context, NotificationHolder holder);
}
