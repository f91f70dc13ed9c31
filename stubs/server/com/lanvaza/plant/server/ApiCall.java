/*
 * Part of the backend stand-in (see BackendStandIn), not the real server: one request as the
 * stand-in's handlers read it, and the error they answer with.
 */
package com.lanvaza.plant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class ApiCall {
    final RecordedRequest request;
    final HttpUrl url;
    private final List<String> mSegments;
    private final List<String> mArgs = new ArrayList<>();
    private JsonObject mBody;

    /**
     * Reads the path below its first {@code skip} segments, e.g. below "api" for the plant API.
     */
    ApiCall(RecordedRequest request, int skip) {
        this.request = request;
        url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        mSegments = segments.subList(Math.min(skip, segments.size()), segments.size());
    }

    /**
     * Whether this is a {@code method} request for {@code pattern}, whose "*" segments match any
     * one segment and become the args.
     */
    boolean is(String method, String pattern) {
        String[] parts = pattern.split("/");
        if (!request.getMethod().equals(method) || parts.length != mSegments.size()) {
            return false;
        }
        mArgs.clear();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("*")) {
                mArgs.add(mSegments.get(i));
            } else if (!parts[i].equals(mSegments.get(i))) {
                return false;
            }
        }
        return true;
    }

    String arg(int index) {
        return mArgs.get(index);
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    int number(String name, int fallback) {
        String value = query(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw fail(400, "BadRequest", "Not a number: " + name + "=" + value);
        }
    }

    /**
     * The JSON body; an empty object when there is none.
     */
    JsonObject body() {
        if (mBody == null) {
            String text = request.getBody().clone().readUtf8();
            JsonElement json = text.isEmpty() ? null : new JsonParser().parse(text);
            mBody = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
        return mBody;
    }

    /**
     * A body field as text; null when it is missing or JSON null.
     */
    String str(String key) {
        JsonElement value = body().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    String required(String key) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw fail(400, "BadRequest", key + " is required");
        }
        return value;
    }

    List<String> strings(String key) {
        JsonElement value = body().get(key);
        List<String> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : (JsonArray) value) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    static Failure fail(int status, String name, String message) {
        return new Failure(status, name, message);
    }

    /**
     * An error answer: the status and {"name", "message", "code"}, as the app's
     * ApiErrorInterceptor reads it.
     */
    static final class Failure extends RuntimeException {
        final int status;
        final String name;

        Failure(int status, String name, String message) {
            super(message);
            this.status = status;
            this.name = name;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("name", name);
            json.addProperty("message", getMessage());
            json.addProperty("code", status);
            return json;
        }
    }
}
