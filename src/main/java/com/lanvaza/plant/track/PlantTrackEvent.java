/*
 * Sends analytics events to Mixpanel once init has run, and flushes the queued events whenever any
 * activity of the application is destroyed.
 */
package com.lanvaza.plant.track;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.lanvaza.track.MixpanelAPI;
import com.lanvaza.track.SimpleActivityLifecycleCallbacks;
import com.lanvaza.track.TrackClient;

import org.json.JSONObject;

public class PlantTrackEvent implements TrackClient {

    private static final String PRO_MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    private MixpanelAPI mixpanelAPI;

    @Override
    public void init(Application context) {
        // Each call to init also registers another lifecycle callback, so a repeated init makes
        // each destroy flush once per call.
        mixpanelAPI = MixpanelAPI.getInstance(context, PRO_MIXPANEL_TOKEN);
        initLifeCycleCallback(context);
    }

    @Override
    public void track(String eventName, JSONObject eventProps) {
        // Events tracked before init are dropped without error.
        if (mixpanelAPI != null) {
            mixpanelAPI.track(eventName, eventProps);
        }
    }

    private void initLifeCycleCallback(@NonNull Application context) {
        context.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Runs for every destroyed activity, not only the last one, so flushes repeat
                // while the app keeps running.
                flushMixpanel();
            }
        });
    }

    private void flushMixpanel() {
        if (mixpanelAPI != null) {
            mixpanelAPI.flush();
            Log.d("Mixpanel", "flush");
        }
    }
}
