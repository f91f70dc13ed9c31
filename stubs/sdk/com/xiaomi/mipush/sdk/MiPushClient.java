/*
 * Stand-in for the Xiaomi push SDK and its push service (neither can be had here). It is a plain
 * stand-in: registering always succeeds with a device token made on first use and kept, and the
 * result reaches the app's PushMessageReceiver as a broadcast, the way the SDK delivers it. Push
 * messages reach the same receiver through deliver().
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_MESSAGE = "mipush_message";
    private static final String PREF = "mipush_stand_in";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            pref.edit().putString("regId", regId).commit();
        }
        deliver(context, new MiPushCommandMessage("register", Collections.singletonList(regId), 0L));
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Hands a message or command result to the app's receiver, as the push service does.
     */
    public static void deliver(Context context, Serializable message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
