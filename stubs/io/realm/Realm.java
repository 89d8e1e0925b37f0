/*
 * Stands in for the Realm database engine (in-memory store): an open store (see RealmStore).
 * getDefaultInstance gives each thread one instance per store, counted: close() ends it at the
 * last count, cancelling a transaction left open. Each instance has its own write transaction
 * flag; writes need it set. executeTransactionAsync runs the transaction at once on an instance of
 * its own (so a transaction the caller has open does not stand in its way) and then calls back
 * through the caller's Looper, or at once on a thread without one. Objects stay usable after
 * close, and threads may share objects and instances.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.internal.SyncObjectServerFacade;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Realm, which confines each instance and its objects to the thread that opened it and
 * throws IllegalStateException when another thread uses them, this stub checks no thread anywhere.
 */
public final class Realm implements Closeable {
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static volatile RealmConfiguration defaultConfiguration;

    final Thread thread = Thread.currentThread();
    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final boolean cached;
    private int references = 1;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, boolean cached) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
        this.cached = cached;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        SyncObjectServerFacade.setApplicationContext(application != null ? application : context);
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> open = INSTANCES.get();
        Realm realm = open.get(configuration.name);
        if (realm != null && !realm.closed) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration, true);
        open.put(configuration.name, realm);
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz, () -> store.rows(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        }
        inTransaction = true;
        store.writing(this, true);
    }

    public void commitTransaction() {
        checkOpen();
        endTransaction("commit");
    }

    /** Ends the transaction; what it wrote stays written. */
    public void cancelTransaction() {
        checkOpen();
        // Realm rolls back the transaction's writes on cancel; this stub keeps them, since
        // endTransaction only clears the flag.
        endTransaction("cancel");
    }

    public boolean isInTransaction() {
        checkOpen();
        return inTransaction;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite(object);
        return store.store(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        checkPrimaryKey(object);
        return store.store(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite(objects);
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkWrite(object);
            checkPrimaryKey(object);
            stored.add(store.store(object, true, done));
        }
        return stored;
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite(objects);
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkWrite(object);
            store.store(object, true, done);
        }
    }

    /** Copies that are not stored, with their linked models and lists copied too. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        // Realm throws IllegalArgumentException for objects that are not managed; this stub copies
        // unmanaged objects the same way as stored ones.
        checkOpen();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add((E) store.detach(object, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite(clazz);
        store.clear(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Throwable failure = null;
        // Realm runs the transaction on a background thread and returns a RealmAsyncTask; this
        // stub runs it on the calling thread before returning and returns nothing.
        Realm own = new Realm(configuration, false);
        try {
            own.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            own.close();
        }
        final Throwable error = failure;
        Runnable callback = null;
        if (error == null && onSuccess != null) {
            callback = onSuccess::onSuccess;
        } else if (error != null && onError != null) {
            callback = () -> onError.onError(error);
        } else if (error != null) {
            Log.e("Realm", "executeTransactionAsync failed", error);
        }
        if (callback != null) {
            // Realm throws IllegalStateException when callbacks are given on a thread without a
            // Looper; this stub runs them at once there instead.
            Looper looper = Looper.myLooper();
            if (looper != null) {
                new Handler(looper).post(callback);
            } else {
                callback.run();
            }
        }
    }

    @Override
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (inTransaction) {
            endTransaction("cancel");
        }
        closed = true;
        if (cached) {
            INSTANCES.get().remove(configuration.name, this);
        }
    }

    private void endTransaction(String what) {
        if (!inTransaction) {
            throw new IllegalStateException("Can't " + what + " a non-existing write transaction");
        }
        inTransaction = false;
        store.writing(this, false);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite(Object argument) {
        checkOpen();
        if (argument == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static void checkPrimaryKey(Object object) {
        if (!RealmStore.hasPrimaryKey(object.getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }
}
