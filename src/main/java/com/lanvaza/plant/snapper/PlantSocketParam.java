/*
 * One decoded socket parameter: e holds the event name, and d holds the JSON payload that
 * PlantSocketParser later converts according to the event type.
 */
package com.lanvaza.plant.snapper;

import com.google.gson.JsonElement;

public class PlantSocketParam {
    private JsonElement d;
    private String e;

    public String getE() {
        return e;
    }

    public JsonElement getD() {
        return d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setD(JsonElement d) {
        this.d = d;
    }
}
