// Stand-in for RxPaper's RxPaperBook (an RxJava 1 key-value store over Paper; not served). Each book is
// a folder under the context's files dir, each key a file of JSON (Gson) that records the value's class
// and, for a collection, its elements' class. Work runs on the scheduler last given to with(Scheduler)
// (io by default).
package com.dorvibex.rxpaper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;

import rx.Completable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;

public final class RxPaperBook {

    private static final String DEFAULT_BOOK = "default";
    private static final Gson GSON = new Gson();

    private static File root;
    private static Scheduler scheduler = Schedulers.io();

    private final File folder;
    private final Scheduler bookScheduler;

    private RxPaperBook(String name) {
        if (root == null) {
            throw new IllegalStateException("RxPaperBook.init(Context) was not called");
        }
        this.folder = new File(root, name);
        this.bookScheduler = scheduler;
    }

    public static synchronized void init(Context context) {
        root = new File(context.getApplicationContext().getFilesDir(), "rxpaper");
    }

    /** The default book; its scheduler is also the one of the books opened after. */
    public static synchronized RxPaperBook with(Scheduler scheduler) {
        RxPaperBook.scheduler = scheduler;
        return new RxPaperBook(DEFAULT_BOOK);
    }

    public static synchronized RxPaperBook with(String bookName) {
        return new RxPaperBook(bookName);
    }

    public <T> Completable write(final String key, final T value) {
        return Completable.fromAction(() -> {
            try {
                store(key, value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }).subscribeOn(bookScheduler);
    }

    /** The stored value, or defaultValue when the key was never written. */
    public <T> Single<T> read(final String key, final T defaultValue) {
        return Single.fromCallable(() -> {
            T value = load(key);
            return value == null ? defaultValue : value;
        }).subscribeOn(bookScheduler);
    }

    private File fileOf(String key) throws UnsupportedEncodingException {
        return new File(folder, URLEncoder.encode(key, "UTF-8") + ".json");
    }

    private synchronized void store(String key, Object value) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        JsonObject entry = new JsonObject();
        // A null value is stored as an entry with no class, which load reads back as absent, so
        // read then gives the default; Paper itself refuses to write a null value, so there such a
        // write fails.
        if (value != null) {
            entry.addProperty("class", value.getClass().getName());
            if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    if (element != null) {
                        entry.addProperty("element", element.getClass().getName());
                        break;
                    }
                }
            }
            entry.add("value", GSON.toJsonTree(value));
        }
        File file = fileOf(key);
        File temp = new File(folder, file.getName() + ".tmp");
        Files.write(temp.toPath(), GSON.toJson(entry).getBytes(StandardCharsets.UTF_8));
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T load(String key) throws IOException, ClassNotFoundException {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonObject entry = JsonParser.parseString(text).getAsJsonObject();
        if (!entry.has("class")) {
            return null;
        }
        Class<?> type = Class.forName(entry.get("class").getAsString());
        Type full = type;
        if (entry.has("element")) {
            full = TypeToken.getParameterized(type, Class.forName(entry.get("element").getAsString())).getType();
        }
        return (T) GSON.fromJson(entry.get("value"), full);
    }
}
