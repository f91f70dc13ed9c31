/*
 * Routes analytics events from the app to every registered TrackClient after merging in "super
 * properties" kept in SharedPreferences. TrackClients must be added with addTrackClient before
 * init, because init only initialises clients already in the list. init also supplies the
 * Application used to read preferences, resolve string resources and show toasts. Events arrive
 * either directly through trackEvent or through an EventBuilder that turns string resource ids
 * into keys and values. Tracking can be paused and resumed, and events sent while paused are
 * dropped, not queued.
 */
package com.lanvaza.lanvaza.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.lanvaza.track.TrackClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsUtil {
    private static final String TAG = AnalyticsUtil.class.getSimpleName();
    /**
     * Created eagerly, so getInstance never returns null, but it does little until init supplies
     * an Application.
     */
    private static AnalyticsUtil instance = new AnalyticsUtil();
    private static final String SPROPS_KEY = "gta_sprops_key";
    private WeakReference<Application> mContextWeakReference;
    /**
     * Lazily loaded copy of the stored super properties; null means they have not been read from
     * preferences yet.
     */
    private JSONObject mSuperPropsCache;
    /**
     * Global debug switch: when true, each tracked event is also shown as a short Toast.
     */
    public static boolean SHOW_EVENT = false;
    private List<TrackClient> clients;
    /**
     * While true, trackEvent discards events instead of forwarding them.
     */
    private boolean hangUp;

    public static class EventBuilder {
        private JSONObject object = new JSONObject();
        private int timeEventId = 0;
        private boolean isTracked = false;

        EventBuilder() {
        }

        public boolean isTracked() {
            return isTracked;
        }

        public EventBuilder putProps(int epropId, int valueId) {
            // Both ids are resolved through the Application's resources; without an Application
            // each resolves to an empty string.
            return putProps(epropId, getString(valueId));
        }

        public EventBuilder putProps(int propId, CharSequence value) {
            try {
                // Putting the same key again overwrites the earlier value.
                object.put(getString(propId), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public EventBuilder startTimeEvent(int eventId) {
            return this;
        }

        public void endTimeEvent() {
        }

        public void trackEvent(int eventId) {
            if (!isTracked) {
                // Passes its own JSON object, which the tracker then extends with super properties
                // before clients see it.
                AnalyticsUtil.getInstance().trackEvent(getString(eventId), object);
            }
        }

        public String getString(int resId) {
            return AnalyticsUtil.getInstance().getString(resId);
        }
    }

    private AnalyticsUtil() {

    }

    public void init(@NonNull Application application){
        mContextWeakReference = new WeakReference<>(application);
        // Resets super properties to an empty object and writes that back, so properties stored in
        // earlier runs do not survive an init.
        cleanSuperProperty();
        hangUp  = false;
        notifyClientInit(application);
    }

    private void notifyClientInit(@NonNull Application application){
        if (clients != null) {
            for(TrackClient client : clients){
                client.init(application);
            }
        } else {
            Log.d(TAG, "no TrackClient is added");
        }
    }

    private void notifyClientTrack(String eventName, JSONObject obj){
        JSONObject sprops = getSuperProperties();
        // Copies super properties into the caller's event object, so a super property replaces an
        // event property with the same key; e.g. event {page:a} with super {page:b, user:x}
        // reaches clients as {page:b, user:x}.
        mergePropertyToObject(sprops,obj);
        if (clients != null) {
            for(TrackClient client : clients){
                client.track(eventName,obj);
            }
        } else {
            Log.d(TAG, "no TrackClient is added");
        }
    }

    public void addTrackClient(TrackClient client) {
        if (clients == null ) {
            clients = new ArrayList<>();
        }
        // Duplicates are not filtered, so a client added twice receives each event twice.
        clients.add(client);
    }

    public static AnalyticsUtil getInstance() {
        return instance;
    }

    public static EventBuilder make() {
        return new EventBuilder();
    }

    public void registerSuperProperty(String epropId, String value) {
        JSONObject sprop = new JSONObject();
        try {
            sprop.put(epropId, value);
            registerSuperProperty(sprop);
        } catch (JSONException e) {
            Log.e(TAG, "register super properties failed", e);
        }
    }

    public void registerSuperProperty(JSONObject sprops) {
        JSONObject spropsCache = getSuperProperties();
        // Merges into the cached object itself, then persists the whole cache.
        mergePropertyToObject(sprops,spropsCache);
        saveSuperProperty();
    }

    /**
     * Copies every key of src into dst, overwriting keys dst already has; a key that fails is
     * logged and the remaining keys are still copied.
     */
    private void mergePropertyToObject(JSONObject src, JSONObject dst){
        @SuppressWarnings("unchecked") Iterator<String> iter = src.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                dst.put(key, src.get(key));
            } catch (JSONException e) {
                Log.e(TAG, "register super properties failed", e);
            }
        }
    }

    public JSONObject getSuperProperties() {
        // Preferences are read only while the cache is null and an Application is available; an
        // absent key reads as "{}".
        if (mSuperPropsCache == null
                && mContextWeakReference != null
                && mContextWeakReference.get() != null) {
            String props = mContextWeakReference.get().getSharedPreferences("gta_pref", 0).getString(SPROPS_KEY, "{}");
            try {
                mSuperPropsCache = new JSONObject(props);
            } catch (JSONException e) {
                Log.e(TAG, "can not get super properties from gta", e);
            } finally {
                // A stored value that fails to parse leaves an empty cache rather than null.
                if (mSuperPropsCache == null) {
                    mSuperPropsCache = new JSONObject();
                }
            }
        }
        // Before init there is no Application, so a new empty object is returned on each call and
        // anything merged into it is not kept.
        return mSuperPropsCache != null ? mSuperPropsCache : new JSONObject();
    }

    private void saveSuperProperty() {
        // Without an Application nothing is written.
        if (mSuperPropsCache != null
                && mContextWeakReference != null
                && mContextWeakReference.get() != null) {
            SharedPreferences sharedPref = mContextWeakReference.get().getSharedPreferences("gta_pref", 0);
            sharedPref.edit().putString(SPROPS_KEY, mSuperPropsCache.toString()).apply();
        }
    }

    public void cleanSuperProperty() {
        mSuperPropsCache = new JSONObject();
        saveSuperProperty();
    }

    public void trackEvent(String epropId, JSONObject props) {
        if(!hangUp){
            notifyClientTrack(epropId,props);
            if (SHOW_EVENT) {
                showToast(epropId, props);
            }
        }
    }

    private void showToast(String msg, JSONObject object) {
        if (mContextWeakReference != null && mContextWeakReference.get() != null) {
            // The event object shown here already includes the merged super properties.
            Toast.makeText(mContextWeakReference.get(), msg + " " + object.toString() + " " + getSuperProperties().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public void hangUpTrack() {
        hangUp = true;
    }

    public void continueTrack() {
        hangUp = false;
    }

    public String getString(int resId) {
        String msg = "";
        // Returns an empty string until init has run, or once the Application has been
        // garbage-collected.
        if (mContextWeakReference != null && mContextWeakReference.get() != null) {
            msg = mContextWeakReference.get().getString(resId);
        }
        return msg;
    }
}
