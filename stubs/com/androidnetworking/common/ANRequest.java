// Stand-in for Fast Android Networking's ANRequest and its download builder
// (com.amitshekhar.android:android-networking, not served). The file is fetched by OkHttp 3 on its own
// threads into a temporary file that takes the given name when complete; progress, completion and
// errors are called back on the main looper. A cancelled request calls back no more and leaves no file.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps every tagged request in a map from tag to its running requests, locked by synchronizing on
 * that map, so cancelTag can set each one's cancelled flag and cancel its OkHttp call; a request
 * leaves the map when it fails, completes or is cancelled. Each listener call is posted to the
 * main looper and checks the flag again there, so a request cancelled after posting still never
 * reaches its listener. A counter gives each request its own part file name, so two downloads to
 * the same file don't share one.
 */
public class ANRequest {

    /** Progress is called back at most this often (and once more at the end). */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Object, List<ANRequest>> RUNNING = new HashMap<>();
    private static final AtomicLong COUNTER = new AtomicLong();

    private final String url;
    private final File file;
    private final File part;
    private final Object tag;
    private final int percentageThresholdForCancelling;
    private DownloadProgressListener progressListener;
    private volatile boolean cancelled;
    private volatile int percentage;
    private Call call;

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.file = new File(builder.dirPath, builder.fileName);
        this.part = new File(builder.dirPath, builder.fileName + "." + COUNTER.incrementAndGet() + ".part");
        this.tag = builder.tag;
        this.percentageThresholdForCancelling = builder.percentageThresholdForCancelling;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliverError(listener, new ANError(e));
            return;
        }
        call = CLIENT.newCall(request);
        register();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish();
                deliverError(listener, new ANError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        finish();
                        deliverError(listener, new ANError(response.code(), response.message()));
                        return;
                    }
                    save(body);
                    if (cancelled) {
                        throw new IOException("cancelled");
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot rename " + part + " to " + file);
                    }
                    finish();
                    if (!cancelled) {
                        MAIN.post(() -> {
                            if (!cancelled) {
                                listener.onDownloadComplete();
                            }
                        });
                    }
                } catch (IOException e) {
                    part.delete();
                    finish();
                    deliverError(listener, new ANError(e));
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        final long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        byte[] buffer = new byte[16 * 1024];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancelled) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    percentage = (int) (done * 100 / total);
                }
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    reportProgress(done, total);
                }
            }
        }
        reportProgress(done, total);
    }

    private void reportProgress(final long done, final long total) {
        final DownloadProgressListener listener = progressListener;
        if (listener == null || cancelled) {
            return;
        }
        MAIN.post(() -> {
            if (!cancelled) {
                listener.onProgress(done, total);
            }
        });
    }

    private void deliverError(final DownloadListener listener, final ANError error) {
        if (cancelled) {
            return;
        }
        MAIN.post(() -> {
            if (!cancelled) {
                listener.onError(error);
            }
        });
    }

    private void register() {
        if (tag == null) {
            return;
        }
        synchronized (RUNNING) {
            List<ANRequest> requests = RUNNING.get(tag);
            if (requests == null) {
                requests = new ArrayList<>();
                RUNNING.put(tag, requests);
            }
            requests.add(this);
        }
    }

    private void finish() {
        if (tag == null) {
            return;
        }
        synchronized (RUNNING) {
            List<ANRequest> requests = RUNNING.get(tag);
            if (requests != null) {
                requests.remove(this);
                if (requests.isEmpty()) {
                    RUNNING.remove(tag);
                }
            }
        }
    }

    /**
     * Cancels the running requests of this tag; a request whose threshold is above 0 is left to
     * finish once that percentage is downloaded.
     */
    public static void cancelTag(Object tag) {
        List<ANRequest> cancelling = new ArrayList<>();
        synchronized (RUNNING) {
            List<ANRequest> requests = RUNNING.get(tag);
            if (requests == null) {
                return;
            }
            for (ANRequest request : new ArrayList<>(requests)) {
                if (request.percentageThresholdForCancelling > 0
                        && request.percentage >= request.percentageThresholdForCancelling) {
                    continue;
                }
                request.cancelled = true;
                requests.remove(request);
                cancelling.add(request);
            }
            if (requests.isEmpty()) {
                RUNNING.remove(tag);
            }
        }
        // the download thread sees the flag or the cancelled call, and deletes its part file
        for (ANRequest request : cancelling) {
            request.call.cancel();
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private int percentageThresholdForCancelling;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** OkHttp's dispatcher runs requests in the order they come: the priority is not used. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public DownloadBuilder setPercentageThresholdForCancelling(int percentage) {
            this.percentageThresholdForCancelling = percentage;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
