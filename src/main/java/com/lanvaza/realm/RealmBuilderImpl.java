/*
 * Opens Realm databases, one per backend server. The current base URL comes from CoreApiFactory,
 * its host becomes the database file name, and each host's configuration is cached. Switching
 * servers therefore switches to a separate local database. The constructor runs Realm.init, so an
 * instance must exist before build is called.
 */
package com.lanvaza.realm;

import android.content.Context;

import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Realm 构造器实现类
 */
public class RealmBuilderImpl implements RealmBuilder {
    private static final String TAG = RealmBuilderImpl.class.getSimpleName();
    /**
     * Must equal the version reached by the last step in LanvazaMigration.
     */
    private static final int SCHEMA_VERSION = RealmVersions.VERSION_7;

    /**
     * Maps a host to its configuration. It is a concurrent map because build may be called from
     * several threads.
     */
    private Map<String, RealmConfiguration> configurationCache;

    public RealmBuilderImpl(Context context) {
        Realm.init(context);
        this.configurationCache = new ConcurrentHashMap<>();
    }

    @Override
    public Realm build() {
        String baseUrl = CoreApiFactory.getDefault().getConfig().getBaseUrl();
        String host = getHost(baseUrl);
        // The cached configuration is reused on later calls for the same host. All of them carry
        // the shared migration and SCHEMA_VERSION.
        RealmConfiguration config = configurationCache.get(host);
        if (config == null) {
            config = new RealmConfiguration.Builder()
                    .name(host)
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(LanvazaMigration.getInstance())
                    .build();
            configurationCache.put(host, config);
        }

        return Realm.getInstance(config);
    }

    /**
     * Returns only the host part of the URL, without scheme, port or path. A malformed URL is
     * logged and rethrown as an IllegalArgumentException that has no message.
     */
    private String getHost(String baseUrl) {
        try {
            URL url = new URL(baseUrl);
            return url.getHost();
        } catch (MalformedURLException e) {
            Logger.e(TAG, "encode url failed", e);
            throw new IllegalArgumentException();
        }
    }
}
