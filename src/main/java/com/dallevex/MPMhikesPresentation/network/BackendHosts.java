package com.dallevex.MPMhikesPresentation.network;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the back-end host names written in the code at the machine named by the asset
 * backend_hosts.properties ("scheme://host=scheme://host:port", e.g. the REST stand-in on
 * loopback). Added to an OkHttp client it rewrites the scheme, host and port of each request
 * whose scheme://host is mapped, keeping path and query; {@link #rewrite(String)} does the same
 * for a URL handed to a client that is not OkHttp 3. Without the asset, or before {@link
 * #init(Context)}, URLs are left as they are.
 */
public final class BackendHosts implements Interceptor {

    public static final String ASSET = "backend_hosts.properties";
    /** A system property that, when set, replaces the port of the mapped targets (tests: a free port). */
    public static final String PORT_SETTING = "backend_hosts.port";
    private static final String TAG = "BackendHosts";
    private static final Map<String, HttpUrl> TARGETS = new HashMap<>();
    private static boolean loaded;

    public BackendHosts() {
    }

    /** Loads the mapping first, when it is not loaded yet. */
    public BackendHosts(Context context) {
        init(context);
    }

    /** Reads the asset once; later calls do nothing. */
    public static synchronized void init(Context context) {
        if (loaded || context == null) {
            return;
        }
        // Set before the read so a missing or unreadable asset is not tried again on every later
        // call.
        loaded = true;
        Properties properties = new Properties();
        // The application context is preferred when there is one.
        try (InputStream in = context.getApplicationContext() != null
                ? context.getApplicationContext().getAssets().open(ASSET) : context.getAssets().open(ASSET)) {
            properties.load(in);
        } catch (IOException e) {
            Log.i(TAG, "no " + ASSET + ": back-end hosts left as written");
            return;
        }
        for (String name : properties.stringPropertyNames()) {
            HttpUrl from = HttpUrl.parse(name.trim() + "/");
            HttpUrl to = HttpUrl.parse(properties.getProperty(name).trim());
            if (from != null && to != null) {
                // Keyed by scheme plus lower-cased host, so any port or path on the left side is
                // ignored.
                TARGETS.put(key(from), to);
            }
        }
    }

    /** The URL with its scheme, host and port replaced when its scheme://host is mapped. */
    public static synchronized HttpUrl rewrite(HttpUrl url) {
        HttpUrl to = TARGETS.get(key(url));
        return to == null ? url : url.newBuilder().scheme(to.scheme()).host(to.host())
                .port(Integer.getInteger(PORT_SETTING, to.port())).encodedQuery(strictQuery(url.encodedQuery())).build();
    }

    /**
     * The query with the characters that OkHttp sends as they are but that a strict URI parser
     * refuses (the JDK's HTTP server of the stand-in answers 400) percent-encoded; the values it
     * decodes are the same.
     */
    private static String strictQuery(String query) {
        if (query == null) {
            return null;
        }
        StringBuilder strict = new StringBuilder();
        for (char c : query.toCharArray()) {
            if ("{}|\\^`[]".indexOf(c) >= 0) {
                // Each listed character becomes % plus two hex digits, e.g. '|' becomes %7C and
                // '{' becomes %7B.
                strict.append(String.format("%%%02X", (int) c));
            } else {
                strict.append(c);
            }
        }
        return strict.toString();
    }

    /** The same for a URL given as text (Retrofit 1 end points, Ion, image loaders). */
    public static String rewrite(String url) {
        // Null, or text HttpUrl cannot parse (not http or https), comes back as given.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        // rewrite returns the same instance when unmapped, so the identity check sends the
        // original request unchanged.
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }

    private static String key(HttpUrl url) {
        // Only the host needs folding; HttpUrl already gives the scheme in lower case.
        return url.scheme() + "://" + url.host().toLowerCase(Locale.ROOT);
    }
}
