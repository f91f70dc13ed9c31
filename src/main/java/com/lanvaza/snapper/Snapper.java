/*
 * Keeps one websocket session at a time, with a single shared instance that is set up with init
 * and the setters, then opened, used and closed. connect builds each socket and gives it a
 * SocketListener, which reports events to the Listener and calls retry when the socket fails or
 * closes. Callbacks from a socket other than mWebSocket are ignored, so only the current socket
 * can change state. retry schedules the next connect on the main looper, and close cancels it by
 * clearing that handler and mWebSocket.
 */
package com.lanvaza.snapper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Realtime client over one websocket. The server's first text frame is {"sid": "..."}, which
 * opens the session; every later frame goes to the listener's onMessage. A connection that fails
 * or closes is retried when auto retry is on, up to the maximum times, retryInterval ms apart.
 */
public class Snapper {
    private static final String TAG = Snapper.class.getSimpleName();
    private static final Snapper INSTANCE = new Snapper();

    public interface Listener {
        void onOpen(String sid);

        void onMessage(String message);

        void onError(Exception e);

        void onClose();
    }

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Delayed reconnects are posted here so that close can cancel every pending one with a single
     * removeCallbacksAndMessages call.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private boolean mAutoRetry;
    private boolean mLog;
    private Listener mListener = new SnapperListener();
    private long mRetryInterval;
    private int mMaxRetryTimes;
    private String mUserAgent;

    /**
     * The socket whose callbacks count; it is null after close or once retry has run for it.
     */
    private WebSocket mWebSocket;
    /**
     * Null until the session frame arrives; send refuses to send while it is null.
     */
    private String mSid;
    /**
     * Retries made since the last open() or the last session that opened; it is the value compared
     * with mMaxRetryTimes.
     */
    private int mRetryTimes;

    public static Snapper getInstance() {
        return INSTANCE;
    }

    /**
     * Closes any open connection and starts over with the new URL.
     */
    public synchronized Snapper init(String url) {
        close();
        mUrl = url;
        return this;
    }

    public Snapper setAutoRetry(boolean autoRetry) {
        mAutoRetry = autoRetry;
        return this;
    }

    public Snapper log(boolean log) {
        mLog = log;
        return this;
    }

    public Snapper setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public Snapper setRetryInterval(long retryInterval) {
        mRetryInterval = retryInterval;
        return this;
    }

    public Snapper setMaxRetryTimes(int maxRetryTimes) {
        mMaxRetryTimes = maxRetryTimes;
        return this;
    }

    public Snapper setUserAgent(String userAgent) {
        mUserAgent = userAgent;
        return this;
    }

    public synchronized void open() {
        // A manual open gets the whole retry budget again.
        mRetryTimes = 0;
        connect();
    }

    private synchronized void connect() {
        if (mUrl == null) {
            return;
        }
        Request.Builder request = new Request.Builder().url(mUrl);
        if (mUserAgent != null) {
            request.header("User-Agent", mUserAgent);
        }
        // Clearing this makes the new socket's first frame be read as the session frame.
        mSid = null;
        mWebSocket = mClient.newWebSocket(request.build(), new SocketListener());
    }

    /**
     * Returns false when no session is open.
     */
    public synchronized boolean send(String message) {
        log("send " + message);
        // Short-circuits, so mWebSocket.send runs only once a session is open.
        return mWebSocket != null && mSid != null && mWebSocket.send(message);
    }

    /**
     * Closes the connection for good: no retry follows.
     */
    public synchronized void close() {
        // Drops any reconnect still waiting in the handler.
        mHandler.removeCallbacksAndMessages(null);
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
            // After this, the socket's later onClosed or onFailure fails retry's identity check,
            // so no reconnect follows.
            mWebSocket = null;
        }
        mSid = null;
    }

    private synchronized void retry(WebSocket webSocket) {
        // A late callback from a replaced or closed socket must not reset the current one.
        if (webSocket != mWebSocket) {
            return;
        }
        mWebSocket = null;
        mSid = null;
        // Example: with maximum 3, three failures bring three reconnects, each retryInterval ms
        // later, and the fourth failure brings none. With auto retry off or maximum 0, nothing is
        // scheduled.
        if (mAutoRetry && mRetryTimes < mMaxRetryTimes) {
            mRetryTimes++;
            log("retry " + mRetryTimes + " in " + mRetryInterval + " ms");
            mHandler.postDelayed(this::connect, mRetryInterval);
        }
    }

    private void log(String message) {
        if (mLog) {
            Log.d(TAG, message);
        }
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("receive " + text);
            String sid = null;
            // The lock guards only the state; the listener is called after it is released.
            synchronized (Snapper.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                if (mSid == null) {
                    try {
                        sid = new JSONObject(text).getString("sid");
                    } catch (JSONException e) {
                        // A first frame with no readable "sid" still opens the session, with an
                        // empty sid.
                        sid = "";
                    }
                    mSid = sid;
                    // Once a session opens, the retry budget starts over.
                    mRetryTimes = 0;
                }
            }
            // sid is non-null only when this frame is the one that opened the session.
            if (sid != null) {
                mListener.onOpen(sid);
            } else {
                mListener.onMessage(text);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            log("failure " + t);
            // A Throwable that is not an Exception, such as an Error, is wrapped to fit onError.
            mListener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            retry(webSocket);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with the same code to finish the closing handshake, after
            // which onClosed follows.
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("closed " + code);
            mListener.onClose();
            // A close that the server starts leads to a reconnect; a close through close() does
            // not, because mWebSocket no longer matches.
            retry(webSocket);
        }
    }
}
