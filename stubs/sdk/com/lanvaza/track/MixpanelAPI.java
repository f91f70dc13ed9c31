/*
 * Stand-in for the Mixpanel analytics client (an outside service that can't be had here). It is a
 * plain stand-in: track() queues each event with its properties, and flush() hands the queue on
 * to the log under the tag "Mixpanel" instead of sending it.
 */
package com.lanvaza.track;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();

    private final List<String> mQueue = new ArrayList<>();

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI instance = INSTANCES.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            INSTANCES.put(token, instance);
        }
        return instance;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        mQueue.add(eventName + " " + (properties == null ? "{}" : properties.toString()));
    }

    public synchronized void flush() {
        for (String event : mQueue) {
            Log.i("Mixpanel", event);
        }
        mQueue.clear();
    }
}
