/*
 * Carries a server error's message, name and code; toString returns only the message, which may be
 * null.
 */
package com.lanvaza.plant.model.reponse;

public class ErrorData {

    public static final String KICK_OUT = "InvalidAccessToken";

    public String message;
    public String name;
    public int code;

    @Override
    public String toString() {
        return message;
    }
}
