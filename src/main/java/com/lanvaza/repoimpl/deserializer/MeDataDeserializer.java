/*
 * Turns a JSON object into a MeData wrapper. It reads the "type" field and parses the whole object
 * as a Task or an Event, using a Gson that reads Date fields through ISODateAdapter.
 */
package com.lanvaza.repoimpl.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanvaza.model.Event;
import com.lanvaza.model.MeData;
import com.lanvaza.model.Task;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;

public class MeDataDeserializer implements JsonDeserializer<MeData> {

    @Override
    public MeData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
            JsonParseException {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();
        MeData data = new MeData();
        JsonObject jObj = json.getAsJsonObject();
        // The object must carry a "type" member. Any value other than "task" or "event" returns a
        // MeData with neither its object nor its type set.
        String type = jObj.get("type").getAsString();
        if ("task".equals(type)) {
            data.setObject(gson.fromJson(jObj, Task.class));
            data.setType("task");
        } else if ("event".equals(type)) {
            data.setObject(gson.fromJson(json, Event.class));
            data.setType("event");
        }
        return data;
    }

}
