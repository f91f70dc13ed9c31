/*
 * Part of the backend stand-in (see BackendStandIn), not the real server: the realtime socket the
 * app's Snapper client opens. On connect it sends {"sid": ...}; later it publishes JSON-RPC 2.0
 * requests {"method": "publish", "params": ["{\"e\": event, \"d\": data}"]} to the sockets that
 * subscribed to a plan group, or to all sockets of one user. The app's answers are not needed.
 */
package com.lanvaza.plant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Realtime {
    /**
     * Open sockets by sid.
     */
    private final Map<String, Socket> mSockets = new ConcurrentHashMap<>();
    private final AtomicInteger mRequestIds = new AtomicInteger();

    /**
     * Upgrades a request of {@code userId} to a socket.
     */
    MockResponse open(String userId) {
        String sid = Store.newId();
        Socket socket = new Socket(userId);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket.webSocket = webSocket;
                mSockets.put(sid, socket);
                JsonObject hello = new JsonObject();
                hello.addProperty("sid", sid);
                webSocket.send(hello.toString());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                mSockets.remove(sid);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                mSockets.remove(sid);
            }
        });
    }

    void subscribe(String sid, String userId, Collection<String> groupIds) {
        socket(sid, userId).groups.addAll(groupIds);
    }

    void unsubscribe(String sid, String userId, String groupId) {
        socket(sid, userId).groups.remove(groupId);
    }

    /**
     * Publishes to the sockets subscribed to the group whose users are in {@code audience}.
     */
    void toGroup(String groupId, Collection<String> audience, String event, JsonElement data) {
        for (Socket socket : mSockets.values()) {
            if (socket.groups.contains(groupId) && audience.contains(socket.userId)) {
                publish(socket, event, data);
            }
        }
    }

    void toUser(String userId, String event, JsonElement data) {
        for (Socket socket : mSockets.values()) {
            if (socket.userId.equals(userId)) {
                publish(socket, event, data);
            }
        }
    }

    private Socket socket(String sid, String userId) {
        Socket socket = sid == null ? null : mSockets.get(sid);
        if (socket == null || !socket.userId.equals(userId)) {
            throw ApiCall.fail(404, "NotFound", "No open socket " + sid + " of this user");
        }
        return socket;
    }

    private void publish(Socket socket, String event, JsonElement data) {
        JsonObject param = new JsonObject();
        param.addProperty("e", event);
        param.add("d", data);
        JsonArray params = new JsonArray();
        params.add(param.toString());
        JsonObject request = new JsonObject();
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("method", "publish");
        request.add("params", params);
        request.addProperty("id", mRequestIds.incrementAndGet());
        socket.webSocket.send(request.toString());
    }

    private static final class Socket {
        final String userId;
        final Set<String> groups = ConcurrentHashMap.newKeySet();
        volatile WebSocket webSocket;

        Socket(String userId) {
            this.userId = userId;
        }
    }
}
