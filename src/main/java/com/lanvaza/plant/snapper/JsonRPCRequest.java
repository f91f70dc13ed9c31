package com.lanvaza.plant.snapper;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * A JSON-RPC 2.0 request from the socket. For "publish" each param is a JSON string holding an
 * event name and its data.
 */
class JsonRPCRequest {
    private String jsonrpc;
    private String method;
    private List<String> params;
    private JsonElement id;

    String getMethod() {
        return method;
    }

    List<String> getParams() {
        return params;
    }

    JsonElement getId() {
        return id;
    }
}
