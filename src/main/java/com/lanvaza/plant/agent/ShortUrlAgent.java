/*
 * Shortens a URL by posting a signed JSON request to a short-URL service and appending the
 * returned code to the service base URL. A lazily created singleton reads the client id and secret
 * once from the default API config. Each getShortUrl call builds and signs a RequestData at once,
 * but the blocking HTTP call only runs on the IO scheduler when the returned Observable is
 * subscribed. A non-200 status or any exception yields the original URL instead of an error.
 */
package com.lanvaza.plant.agent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.plant.Constants;
import com.lanvaza.utils.SharedPrefProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ShortUrlAgent {
    private static final String URL = "https://shorturl.example/";
    /**
     * App-pref key that points the short-URL service elsewhere in a debug build; unset, URL is used.
     */
    private static final String URL_KEY = "short_url_server";
    /**
     * Copied from the config at construction; later config changes are not seen by the singleton.
     */
    private String mClientId;
    private String mClientSecret;
    private static ShortUrlAgent mShortUrlAgent;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ShortUrlAgent() {
        ApiConfig config = CoreApiFactory.getDefault().getConfig();
        mClientId = config.getAppKey();
        mClientSecret = config.getAppSecret();
    }

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static ShortUrlAgent getInstance() {
        if (mShortUrlAgent == null) {
            mShortUrlAgent = new ShortUrlAgent();
        }
        return mShortUrlAgent;
    }


    public Observable<String> getShortUrl(final String originUrl) {
        final RequestData requestData = new RequestData();

        requestData.origin = originUrl.trim().replaceAll("\n", "");
        requestData.client_id = mClientId;
        requestData.timestamp = System.currentTimeMillis();

        // request signature: hex SHA-1 of client id, client secret and timestamp
        String content = mClientId + mClientSecret + requestData.timestamp;
        // DigestUtils.sha1 gives 20 bytes, which encodeHex turns into 40 lowercase hex characters.
        requestData.digest = new String(Hex.encodeHex(DigestUtils.sha1(content)));
        final Gson gson = new Gson();
        final String url = Constants.isReleaseBuild() ? URL : SharedPrefProvider.getAppSharedPref().getString(URL_KEY, URL);

        // The Observable is cold: each subscription sends a new request, but all of them reuse the
        // timestamp and digest fixed above.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onStart();
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(JSON, gson.toJson(requestData));
                Request request = new Request.Builder().url(url + "codes").post(body).build();
                try {
                    Response response = client.newCall(request).execute();
                    if (response.code() == 200) {
                        String res = response.body().string();
                        // A missing "code" field makes get() return null, and the resulting
                        // exception falls into the catch below, which emits the original URL.
                        JsonObject resObj = gson.fromJson(res, JsonObject.class);
                        subscriber.onNext(url + resObj.get("code").getAsString());
                    } else {
                        // The body is not read on this path, so it is closed to release the
                        // response.
                        response.body().close();
                        subscriber.onNext(originUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onNext(originUrl);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Gson serializes these field names as the JSON keys, so renaming a field changes the request
     * format.
     */
    class RequestData {
        String origin;
        String client_id;
        long timestamp;
        String digest;

        private RequestData() {}
    }
}
