/*
 * Holds an error's numeric code, message and name, which Gson maps from JSON keys of the same
 * names.
 */
package com.lanvaza.model.response;

import com.google.gson.annotations.SerializedName;

public class ErrorData {
    public static final String KICK_OUT = "InvalidAccessToken";

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("name")
    public String name;

    @Override
    public String toString() {
        // Returns null when no message was set, and string concatenation then prints "null".
        return message;
    }
}
