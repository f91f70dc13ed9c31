package com.lanvaza.track;

import android.app.Application;

import org.json.JSONObject;

/**
 * An analytics backend that AnalyticsUtil forwards its events to.
 */
public interface TrackClient {
    void init(Application application);

    void track(String eventName, JSONObject eventProps);
}
