/*
 * Holds a user's preference document: id, notification flags, email settings, a deprecated
 * per-channel notification block, and a tasklist map from string keys to string lists.
 * PreferenceJsonAdapter converts it to and from JSON by hand. Deserialize reads each key only when
 * present, so absent keys leave fields null. Serialize writes each part only when non-null, except
 * _id, which it always writes.
 */
package com.lanvaza.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Preference implements Serializable{
    private String _id; 
    private Notifications notifications;
    private Emails emails;
    private Notification notification;
    /**
     * Maps string keys to lists of strings; it stays null when the JSON has no tasklist key.
     */
    private HashMap<String, ArrayList<String>> tasklist;



    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    public Emails getEmails() {
        return emails;
    }

    public void setEmails(Emails emails) {
        this.emails = emails;
    }

    @Deprecated
    public Notification getNotification() {
        return notification;
    }

    @Deprecated
    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public HashMap<String, ArrayList<String>> getTasklist() {
        return tasklist;
    }

    public void setTasklist(HashMap<String, ArrayList<String>> tasklist) {
        this.tasklist = tasklist;
    }

    public static class PreferenceJsonAdapter implements JsonSerializer<Preference>, JsonDeserializer<Preference>{

        @Override
        public Preference deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A new, bare Gson is built on each call rather than using the context, so adapters
            // registered on the outer Gson do not apply to the nested Notifications, Emails,
            // Notification or tasklist values.
            Gson gson = new GsonBuilder().create();
            JsonObject jsonObject =  json.getAsJsonObject();
            Preference preference = new Preference();
            if (jsonObject.has("_id")){
                // Read as a string primitive; when the key is absent, _id stays null.
                preference.set_id(jsonObject.getAsJsonPrimitive("_id").getAsString());
            }
            if (jsonObject.has("notifications")){
                preference.setNotifications(gson.fromJson(jsonObject.getAsJsonObject("notifications"), Notifications.class));
            }
            if (jsonObject.has("emails")){
                preference.setEmails(gson.fromJson(jsonObject.getAsJsonObject("emails"), Emails.class));
            }
            if (jsonObject.has("tasklist")){
                // The TypeToken carries the full generic type, so Gson builds the map with String
                // keys and ArrayList of String values matching the field.
                Type type = new TypeToken<HashMap<String, ArrayList<String>>>(){}.getType();
                preference.setTasklist(gson.<HashMap<String, ArrayList<String>>>fromJson(jsonObject.getAsJsonObject("tasklist"), type));
            }
            if (jsonObject.has("notification")){
                preference.setNotification(gson.fromJson(jsonObject.getAsJsonObject("notification"), Notification.class));
            }
            return preference;
        }

        @Override
        public JsonElement serialize(Preference src, Type typeOfSrc, JsonSerializationContext context) {
            Gson gson = new GsonBuilder().create();
            JsonObject data = new JsonObject();
            // Added even when null, in which case Gson stores a JSON null in the tree; whether
            // that null is then written out depends on the outer Gson's null handling.
            data.addProperty("_id", src.get_id());
            if (src.getNotifications() != null) {
                data.add("notifications", gson.toJsonTree(src.getNotifications()));
            }
            if (src.getEmails() != null) {
                data.add("emails", gson.toJsonTree(src.getEmails()));
            }
            if (src.getNotification() != null) {
                data.add("notification", gson.toJsonTree(src.getNotification()));
            }
            if (src.getTasklist() != null) {
                data.add("tasklist", gson.toJsonTree(src.getTasklist()));
            }
            return data;
        }
    }


}
