/*
 * For each message, builds a holder with the text, ids and context, plus a launch intent carrying
 * the object type. It wraps that intent in an immutable PendingIntent keyed by the object id and
 * posts a notification on the single "plant" channel. Messages with the same object id share one
 * request code and one notification id, so a newer one replaces the older.
 */
package com.lanvaza.plant.agent;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanvaza.plant.R;
import com.lanvaza.plant.push.mipush.PlantNotificationHolder;
import com.lanvaza.plant.view.activity.MainActivity;

/**
 * Shows each push message as a notification; tapping it opens the app on the home tab that
 * matches the message's object type.
 */
public class PlantNotificationAgent {
    private static final PlantNotificationAgent INSTANCE = new PlantNotificationAgent();
    private static final String CHANNEL_ID = "plant";

    public static PlantNotificationAgent getInstance() {
        return INSTANCE;
    }

    public void handleIncomingMessage(Context context, String title, String message, String objectId, String objectType) {
        PlantNotificationHolder holder = new PlantNotificationHolder(context, title, message, objectId, objectType);
        // NEW_TASK lets the intent start from outside an Activity. SINGLE_TOP reuses an instance
        // already on top instead of stacking another.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Read by MainViewModel to choose the home tab.
        intent.putExtra(MainActivity.NOTIFICATION_TYPE_EXTRA, holder.objectType);
        // The id's hash serves as both request code and notification id. A null objectId maps to
        // 0, so all messages without an id share one slot.
        int id = holder.objectId != null ? holder.objectId.hashCode() : 0;
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing PendingIntent with the same
        // request code, so the newest object type wins. FLAG_IMMUTABLE stops other apps from
        // filling in the intent.
        holder.setPendingIntent(PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notify(holder, id);
    }

    private void notify(PlantNotificationHolder holder, int id) {
        NotificationManager manager = (NotificationManager) holder.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. Creating a channel with an existing id again
        // keeps one channel rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    holder.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setAutoCancel removes the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(holder.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_circle_plant)
                .setContentTitle(holder.getTitle())
                .setContentText(holder.getMessage())
                .setContentIntent(holder.getPendingIntent())
                .setAutoCancel(true);
        // Posting with an id that is already showing replaces that notification in place.
        manager.notify(id, builder.build());
    }
}
