/*
 * Stand-in for the app's backend, not the real servers (which can't be had here): one small
 * program on loopback, built on okhttp's MockWebServer with a Dispatcher, that serves what the
 * app's calls need, with all state in memory and computed from the requests:
 *
 *   /api/       the plant API (PlantDesk)
 *   /account/   the account API of the sign-in jobs (AccountDesk)
 *   /upload/    file uploads; /files/ serves them back
 *   /short/     the short-URL service of ShortUrlAgent
 *   /webhook/   the feedback webhook
 *   /websocket  the realtime socket of SnapperAgent (Realtime)
 *
 * Start it with the command in the README; appPrefs() names the app preferences that point the
 * app's debug build at it.
 */
package com.lanvaza.plant.server;

import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lanvaza.plant.server.Store.Logo;
import com.lanvaza.plant.server.Store.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

import static com.lanvaza.plant.server.ApiCall.fail;

public final class BackendStandIn {
    /**
     * The app's configured client id and secret (CoreProductConfig), which its requests are
     * signed with.
     */
    public static final String DEFAULT_CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String DEFAULT_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /**
     * Colours of the recommended plan group logos.
     */
    private static final int[] LOGO_COLOURS = {0x3bb39c, 0x4a90e2, 0xf5a623, 0x9b59b6};

    private final MockWebServer mServer = new MockWebServer();
    private final Store mStore = new Store();
    private final Realtime mRealtime = new Realtime();
    private final PlantDesk mPlant = new PlantDesk(mStore, mRealtime);
    private final AccountDesk mAccounts;
    private final String mClientId;
    private final String mClientSecret;
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    private final Map<String, String> mShortUrls = new HashMap<>();
    private final List<Map<String, String>> mFeedback = new ArrayList<>();

    public BackendStandIn() {
        this(DEFAULT_CLIENT_ID, DEFAULT_CLIENT_SECRET);
    }

    /**
     * Checks the account API's and short-URL service's requests against this client id and secret.
     */
    public BackendStandIn(String clientId, String clientSecret) {
        mClientId = clientId;
        mClientSecret = clientSecret;
        mAccounts = new AccountDesk(mStore, clientId, clientSecret);
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer keeps a record of every request; a long run would keep them all.
                mServer.takeRequest(0, TimeUnit.SECONDS);
                return BackendStandIn.this.dispatch(request);
            }
        });
    }

    /**
     * Starts on 127.0.0.1 at this port, or a free one for 0.
     */
    public void start(int port) throws IOException {
        mServer.start(InetAddress.getByName("127.0.0.1"), port);
        synchronized (mStore) {
            for (int colour : LOGO_COLOURS) {
                BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < 200 * 200; i++) {
                    image.setRGB(i % 200, i / 200, colour);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                mStore.logos.add(Store.GSON.fromJson(store("logo.png", "image/png", png.toByteArray()), Logo.class));
            }
        }
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    public int getPort() {
        return mServer.getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getPort() + path;
    }

    /**
     * The app preferences (app_pref) that point the app's debug build at this server.
     */
    public Map<String, String> appPrefs() {
        Map<String, String> prefs = new LinkedHashMap<>();
        prefs.put("plant_base_url", url("/api/"));
        prefs.put("account_url", url("/account/"));
        prefs.put("upload_server", url("/upload/"));
        prefs.put("snapper_host", url("/websocket"));
        prefs.put("short_url_server", url("/short/"));
        prefs.put("feedback_webhook", url("/webhook/feedback"));
        return prefs;
    }

    /**
     * Writes appPrefs() into the app's preferences, SharedPrefProvider.getAppSharedPref().
     */
    public void pointAppAt(SharedPreferences appPrefs) {
        SharedPreferences.Editor editor = appPrefs.edit();
        for (Map.Entry<String, String> pref : appPrefs().entrySet()) {
            editor.putString(pref.getKey(), pref.getValue());
        }
        editor.commit();
    }

    /**
     * Makes an account that signs in with this email (with "@") or phone number and password, or
     * with WeChat for "wechat:<openid>", optionally with two-factor sign-in; returns its user id.
     */
    public String addAccount(String account, String password, boolean twoFactor) {
        synchronized (mStore) {
            return mAccounts.addAccount(account, password, twoFactor)._id;
        }
    }

    /**
     * The last code sent by SMS to this phone number, or null.
     */
    public String lastVerificationCode(String phone) {
        synchronized (mStore) {
            return mAccounts.lastVerificationCode(phone);
        }
    }

    /**
     * The code the authenticator of this account (email, phone or "wechat:<openid>") shows for its
     * pending sign-in, or null.
     */
    public String authenticatorCode(String account) {
        synchronized (mStore) {
            return mAccounts.authenticatorCode(account);
        }
    }

    /**
     * The push device tokens registered for this user id.
     */
    public Set<String> deviceTokens(String userId) {
        synchronized (mStore) {
            return new HashSet<>(mStore.users.get(userId).deviceTokens);
        }
    }

    /**
     * The forms posted to the feedback webhook, oldest first.
     */
    public List<Map<String, String>> feedback() {
        synchronized (mStore) {
            return new ArrayList<>(mFeedback);
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            synchronized (mStore) {
                if (path.startsWith("/api/")) {
                    return json(mPlant.handle(new ApiCall(request, 1)));
                } else if (path.startsWith("/account/")) {
                    return json(mAccounts.handle(new ApiCall(request, 1)));
                } else if (path.equals("/upload/upload") && request.getMethod().equals("POST")) {
                    return json(upload(request));
                } else if (path.startsWith("/files/")) {
                    return download(request.getRequestUrl());
                } else if (path.startsWith("/short/")) {
                    return shortUrl(new ApiCall(request, 1));
                } else if (path.startsWith("/webhook/")) {
                    return feedback(request);
                } else if (path.equals("/websocket")) {
                    return mRealtime.open(snapperUser(request.getRequestUrl().queryParameter("token"))._id);
                }
            }
            throw fail(404, "NotFound", "Nothing is served at " + path);
        } catch (ApiCall.Failure failure) {
            return json(failure.json()).setResponseCode(failure.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(fail(500, "ServerError", String.valueOf(e)).json()).setResponseCode(500);
        }
    }

    private static MockResponse json(JsonElement json) {
        if (json == JsonNull.INSTANCE) {
            return new MockResponse().setResponseCode(204);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toString());
    }

    private User snapperUser(String token) {
        for (User user : mStore.users.values()) {
            if (user.snapperToken.equals(token)) {
                return user;
            }
        }
        throw fail(401, "InvalidSnapperToken", "The snapper token is wrong");
    }

    /**
     * Keeps the file part of a multipart upload (FileUploader), authorized by the user's
     * strikerAuth.
     */
    private JsonElement upload(RecordedRequest request) {
        boolean known = false;
        for (User user : mStore.users.values()) {
            known |= user.strikerAuth.equals(request.getHeader("Authorization"));
        }
        if (!known) {
            throw fail(401, "InvalidAccessToken", "The upload authorization is wrong");
        }
        String type = String.valueOf(request.getHeader("Content-Type"));
        ByteString body = request.getBody().snapshot();
        ByteString delimiter = ByteString.encodeUtf8("--" + type.substring(type.indexOf("boundary=") + 9));
        for (int at = body.indexOf(delimiter); at >= 0; ) {
            int next = body.indexOf(delimiter, at + delimiter.size());
            if (next < 0) {
                break;
            }
            ByteString part = body.substring(at + delimiter.size() + 2, next - 2);
            at = next;
            int split = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"));
            String headers = split < 0 ? "" : part.substring(0, split).utf8();
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Matcher mime = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(headers);
                return store(name.group(1), mime.find() ? mime.group(1) : "application/octet-stream",
                        part.substring(split + 4).toByteArray());
            }
        }
        throw fail(400, "BadRequest", "The upload has no file part");
    }

    /**
     * Keeps a file and answers FileUploadResponse; its thumbnailUrl has the w/<n>/h/<n> segment
     * the app rewrites, and any such segment serves the file itself.
     */
    private JsonObject store(String name, String type, byte[] bytes) {
        String id = Store.newId();
        mFiles.put(id, new StoredFile(type, bytes));
        HttpUrl files = HttpUrl.parse(url("/files/")).newBuilder().addPathSegment(id).build();
        JsonObject json = new JsonObject();
        json.addProperty("_id", id);
        json.addProperty("fileName", name);
        json.addProperty("fileType", type);
        json.addProperty("fileSize", bytes.length);
        json.addProperty("downloadUrl", files.newBuilder().addPathSegment(name).build().toString());
        json.addProperty("thumbnailUrl", files.newBuilder().addPathSegments("w/200/h/200").addPathSegment(name).build().toString());
        try {
            BufferedImage image = type.startsWith("image/") ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
            json.addProperty("imageWidth", image != null ? image.getWidth() : 0);
            json.addProperty("imageHeight", image != null ? image.getHeight() : 0);
        } catch (IOException e) {
            json.addProperty("imageWidth", 0);
            json.addProperty("imageHeight", 0);
        }
        return json;
    }

    private MockResponse download(HttpUrl url) {
        StoredFile file = url.pathSize() > 1 ? mFiles.get(url.pathSegments().get(1)) : null;
        if (file == null) {
            throw fail(404, "NotFound", "No such file");
        }
        return new MockResponse().setHeader("Content-Type", file.type).setBody(new Buffer().write(file.bytes));
    }

    /**
     * POST codes {origin, client_id, timestamp, digest = hex sha1(client id + secret + timestamp)}
     * answers {code}; GET <code> redirects to the origin.
     */
    private MockResponse shortUrl(ApiCall c) {
        if (c.is("POST", "codes")) {
            if (!mClientId.equals(c.str("client_id"))
                    || !sha1(mClientId + mClientSecret + c.str("timestamp")).equals(c.str("digest"))) {
                throw fail(401, "InvalidClient", "The client id or the digest is wrong");
            }
            String code = Store.hex(4);
            mShortUrls.put(code, c.required("origin"));
            JsonObject json = new JsonObject();
            json.addProperty("code", code);
            return json(json);
        }
        if (c.is("GET", "*") && mShortUrls.containsKey(c.arg(0))) {
            return new MockResponse().setResponseCode(302).setHeader("Location", mShortUrls.get(c.arg(0)));
        }
        throw fail(404, "NotFound", "No such short URL");
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the form (authorName, title, text) posted to the webhook.
     */
    private MockResponse feedback(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        try {
            for (String field : request.getBody().clone().readUtf8().split("&")) {
                int equals = field.indexOf('=');
                if (equals > 0) {
                    form.put(URLDecoder.decode(field.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(field.substring(equals + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        mFeedback.add(form);
        System.out.println("[stand-in] feedback " + form);
        return json(new JsonObject());
    }

    /**
     * Runs the stand-in until it is stopped: [--port N] [--client-id ID] [--client-secret SECRET]
     * [--account ACCOUNT:PASSWORD[:2fa]]..., where ACCOUNT is an email, a phone number or
     * wechat:OPENID.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        String clientId = DEFAULT_CLIENT_ID;
        String clientSecret = DEFAULT_CLIENT_SECRET;
        List<String[]> accounts = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--client-id":
                    clientId = args[i + 1];
                    break;
                case "--client-secret":
                    clientSecret = args[i + 1];
                    break;
                case "--account":
                    String account = args[i + 1].replaceAll(":2fa$", "");
                    if (!account.contains(":")) {
                        throw new IllegalArgumentException("--account takes ACCOUNT:PASSWORD[:2fa]");
                    }
                    accounts.add(new String[]{account.substring(0, account.lastIndexOf(':')),
                            account.substring(account.lastIndexOf(':') + 1), String.valueOf(args[i + 1].endsWith(":2fa"))});
                    break;
                default:
                    throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (args.length % 2 != 0) {
            throw new IllegalArgumentException("Option " + args[args.length - 1] + " has no value");
        }
        BackendStandIn server = new BackendStandIn(clientId, clientSecret);
        server.start(port);
        for (String[] account : accounts) {
            server.addAccount(account[0], account[1], Boolean.parseBoolean(account[2]));
        }
        System.out.println("Backend stand-in on " + server.url("/") + "; point the app at it with these app_pref values:");
        for (Map.Entry<String, String> pref : server.appPrefs().entrySet()) {
            System.out.println("  " + pref.getKey() + " = " + pref.getValue());
        }
        Thread.currentThread().join();
    }

    private static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }
}
