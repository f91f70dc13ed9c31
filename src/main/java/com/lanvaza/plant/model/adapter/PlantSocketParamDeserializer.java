/*
 * Gson deserializer that builds a PlantSocketParam from a JSON object, copying the string under
 * "e" and the element under "d" only when it is present and not JSON null. The payload stays an
 * unparsed JsonElement, so whoever reads the param decides what type to decode it into.
 */
package com.lanvaza.plant.model.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanvaza.plant.snapper.PlantSocketParam;

import java.lang.reflect.Type;

public class PlantSocketParamDeserializer implements JsonDeserializer<PlantSocketParam> {
    /**
     * Reads the event name from "e" and, when present and not null, the payload from "d".
     */
    @Override
    public PlantSocketParam deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.getAsJsonObject() == null) throw new IllegalStateException("unexpected json");
        final PlantSocketParam socketParam = new PlantSocketParam();
        final JsonObject jsonObject = json.getAsJsonObject();

        // A missing "e" makes get return null and getAsString throw, so every message must carry
        // an event name.
        socketParam.setE(jsonObject.get("e").getAsString());
        final JsonElement jsonElement = jsonObject.get("d");
        // A missing or null "d" leaves the payload unset rather than storing a JsonNull.
        if (jsonElement != null && !jsonElement.isJsonNull())
            socketParam.setD(jsonElement);
        return socketParam;
    }
}
