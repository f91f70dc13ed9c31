/*
 * Opens the app's named preference files in private mode and stores objects in them as JSON
 * strings. setApplicationContext must run before the no-argument getters, which read the stored
 * context. getObject and putObject share one lazily built Gson configured with an ISO-style date
 * format and a Date adapter, so values written by putObject read back through either getObject
 * overload.
 */
package com.lanvaza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;

public class SharedPrefProvider {
    private static final String TAG = SharedPrefProvider.class.getSimpleName();
    public static final String USER_PREF_FILE = "preference_sett1ngs";
    public static final String APP_PREF_FILE = "app_pref";
    public static final String GTA_PREF_FILE = "gta_pref";
    private static Context mAppContext;
    private static Gson gson;

    public static void setApplicationContext(Context context) {
        mAppContext = context;
    }

    protected static SharedPreferences getSharedPref(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected static SharedPreferences getSharedPref(boolean isUserPref) {
        // true selects the user file, false the app file.
        return getSharedPref(mAppContext, isUserPref ? USER_PREF_FILE : APP_PREF_FILE);
    }

    public static SharedPreferences getUserSharedPref() {
        return getSharedPref(true);
    }

    public static SharedPreferences getAppSharedPref() {
        return getSharedPref(false);
    }

    public static SharedPreferences getGtaSharedPref() {
        return getSharedPref(mAppContext, GTA_PREF_FILE);
    }

    public static <T> T getObject(SharedPreferences pref, String key, Class<T> classofT) {
        T obj = null;
        // A missing key reads as an empty string, so absent data returns null without parsing.
        String jsonStr = pref.getString(key, "");
        if (StringUtil.isNotEmpty(jsonStr))
            try {
                obj = getConverter().fromJson(jsonStr, classofT);
            } catch (JsonSyntaxException e) {
                Logger.e(TAG, "error on get object(class) from shared preferences", e);
            }
        return obj;
    }

    public static <T> T getObject(SharedPreferences pref, String key,  Type typeofT) {
        T obj = null;
        String jsonStr = pref.getString(key, "");
        // Unlike the Class overload, this one also skips strings made only of whitespace.
        if (StringUtil.isNotBlank(jsonStr))
            try {
                // The Type overload lets generic targets, such as a list of some class, be
                // rebuilt.
                obj = getConverter().fromJson(jsonStr, typeofT);
            } catch (JsonSyntaxException e) {
                Logger.e(TAG, "error on get object(type) from shared preferences", e);
            }
        return obj;
    }

    public static void putObject(SharedPreferences pref, String key,  Object object) {
        String jsonStr =getConverter().toJson(object);
        // apply updates the in-memory values at once and writes to disk in the background.
        pref.edit().putString(key, jsonStr).apply();
    }

    private static Gson getConverter() {
        if (gson == null)
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .registerTypeAdapter(Date.class, new ISODateAdapter())
                    .create();
        return gson;
    }

}
