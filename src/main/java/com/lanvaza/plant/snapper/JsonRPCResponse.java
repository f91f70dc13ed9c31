/*
 * Acknowledgement for a publish request, serialized by Gson with the request's id echoed back.
 */
package com.lanvaza.plant.snapper;

import com.google.gson.JsonElement;

class JsonRPCResponse {
    private String jsonrpc = "2.0";
    private int result = 1104;
    private JsonElement id;

    JsonRPCResponse(JsonElement id) {
        this.id = id;
    }
}
