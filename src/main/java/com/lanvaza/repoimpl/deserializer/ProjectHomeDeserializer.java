/*
 * Parses a project and, when the JSON has an "activity" member, attaches an activity parsed
 * through ProjectActivityDeserializer, so either activity format is handled. Any parse failure
 * gives null.
 */
package com.lanvaza.repoimpl.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;

public class ProjectHomeDeserializer implements JsonDeserializer<Project> {

    /**
     * A per-instance Gson; both adapters apply to every fromJson call made through it.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ProjectActivity.class, new ProjectActivityDeserializer())
            .registerTypeAdapter(Date.class, new ISODateAdapter()).create();

    @Override
    public Project deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
            JsonParseException {

        Project project;
        try {
            project = gson.fromJson(json, Project.class);

            // Cleared first, so a project without an "activity" member always ends up with a null
            // activity, whatever the first parse set.
            project.setProjectActivity(null);

            if (json.getAsJsonObject().has("activity")) {
                JsonElement jElement = json.getAsJsonObject().get("activity");
                ProjectActivity projectActivity = gson.fromJson(jElement, ProjectActivity.class);

                project.setProjectActivity(projectActivity);
            }
        } catch (JsonSyntaxException | IllegalStateException e) {
            e.printStackTrace();

            project = null;
        }

        return project;

    }
}
