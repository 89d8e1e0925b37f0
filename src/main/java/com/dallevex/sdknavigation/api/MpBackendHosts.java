package com.dallevex.sdknavigation.api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * Points the back-end end points written in this package at the machine named by the app's asset
 * backend_hosts.properties (lines "scheme://host=scheme://host:port"), the same setting the rest
 * of the app reads; the system property "backend_hosts.port", when set, replaces the target's port (tests:
 * a free port). Without the asset, or before {@link #init(Context)}, end points stay as written.
 */
public final class MpBackendHosts {

    private static final String ASSET = "backend_hosts.properties";
    private static final Properties HOSTS = new Properties();
    private static boolean loaded;

    private MpBackendHosts() {
    }

    /** Reads the asset once; later calls do nothing. */
    public static synchronized void init(Context context) {
        // A null context returns without marking loaded, so a later call with a context still
        // loads.
        if (loaded || context == null) {
            return;
        }
        // Set before loading, so a missing asset is not looked for again.
        loaded = true;
        try (InputStream in = context.getApplicationContext().getAssets().open(ASSET)) {
            HOSTS.load(in);
        } catch (IOException e) {
            Log.i("MpBackendHosts", "no " + ASSET + ": end points left as written");
        }
    }

    /** The URL with its scheme://host replaced when that one is mapped; path and query are kept. */
    public static synchronized String rewrite(String url) {
        int start = url == null ? -1 : url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int end = url.indexOf('/', start + 3);
        String origin = end < 0 ? url : url.substring(0, end);
        // Keys are matched lower-cased, so keys in the asset must be written in lower case.
        String target = HOSTS.getProperty(origin.toLowerCase(Locale.ROOT));
        String port = System.getProperty("backend_hosts.port");
        if (target != null && port != null) {
            // Any trailing port of the target is replaced: a target ending ":8080" with port 9000
            // ends ":9000".
            target = target.trim().replaceFirst(":\\d+$", "") + ":" + port;
        }
        // The rest of the URL, path and query, is appended unchanged after the target.
        return target == null ? url : target.trim() + url.substring(origin.length());
    }
}
