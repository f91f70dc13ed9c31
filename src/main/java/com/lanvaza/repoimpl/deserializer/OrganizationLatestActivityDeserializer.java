/*
 * Parses an organization activity item in two passes. First the whole object is read as an
 * OrganizationLatestActivity. Then its "boundToObject" is parsed again as a Task, Post, Work or
 * Event, chosen by "boundToObjectType", and set on the result. Unknown kinds, malformed JSON and
 * non-object input give null instead of an exception.
 */
package com.lanvaza.repoimpl.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lanvaza.model.Event;
import com.lanvaza.model.OrganizationLatestActivity;
import com.lanvaza.model.Post;
import com.lanvaza.model.Task;
import com.lanvaza.model.Work;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;

public class OrganizationLatestActivityDeserializer implements JsonDeserializer<OrganizationLatestActivity> {

    /**
     * Built once and shared by every call, so Date fields in all parsed types go through
     * ISODateAdapter.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();

    @Override
    public OrganizationLatestActivity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        try {
            if (json == null || json.getAsJsonObject() == null) {
                return null;
            }

            // The first pass fills the common fields. Whatever it put in boundToObject is replaced
            // below by a parse into the concrete class.
            OrganizationLatestActivity organizationLatestActivity = gson.fromJson(json, OrganizationLatestActivity
                    .class);

            // 需要在根据 boundToObjectType 分类
            JsonObject jObject = json.getAsJsonObject();
            JsonElement jObjectType = jObject.get("boundToObjectType");
            String objectType = jObjectType.getAsString();

            if ("task".equals(objectType)) {
                Task task = gson.fromJson(jObject.getAsJsonObject("boundToObject"), Task.class);

                organizationLatestActivity.setBoundToObject(task);
            } else if ("post".equals(objectType)) {
                Post post = gson.fromJson(jObject.getAsJsonObject("boundToObject"), Post.class);

                organizationLatestActivity.setBoundToObject(post);
            } else if ("work".equals(objectType)) {
                Work work = gson.fromJson(jObject.getAsJsonObject("boundToObject"), Work.class);

                organizationLatestActivity.setBoundToObject(work);
            } else if ("event".equals(objectType)) {
                Event event = gson.fromJson(jObject.getAsJsonObject("boundToObject"), Event.class);

                organizationLatestActivity.setBoundToObject(event);
            } else {
                // A kind other than the four handled drops the whole item. For example,
                // "boundToObjectType": "file" returns null.
                organizationLatestActivity = null;
            }

            return organizationLatestActivity;

        } catch (JsonSyntaxException jse) {
            jse.printStackTrace();
            return null;
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
            return null;
        }
    }
}
