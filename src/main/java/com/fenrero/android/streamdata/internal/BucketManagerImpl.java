package com.fenrero.android.streamdata.internal;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;
import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.internal.database.DatabaseHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

final class BucketManagerImpl implements BucketManager {

    /**
     * Configuration used by the algorithm to control the purge process.
     */
    private final Long maxDbSize;

    /**
     * Store the database name used for store metadata about managed data repositories. This class do not manage reading
     * from and writing to repositories but it only manage what kind of data repositories it has created.
     */
    private final String databaseName;

    /**
     * Store all the data we need to communicate.
     */
    private DatabaseHelper database;

    /**
     * Provide a thread-safe way of using the manager.
     */
    private final WorkerThread backgroundThread;

    /**
     * Maintain reference to context.
     */
    private final Context context;

    //
    // ===========================================================
    // CONSTRUCTORS
    // ===========================================================
    //

    /**
     * <p>Create a new manager. Locate database before which has been already created by this manager and those
     * repositories still exist on the disk.</p>
     *
     * @param aDatabaseName the database name which store the information.
     * @param aMaxDbSize configuration used by the algorithm to control the purge process
     * @param anApplicationContext context used for create database if necessary
     */
    public BucketManagerImpl(String aDatabaseName, long aMaxDbSize, Context anApplicationContext) {

        checkNotNull(anApplicationContext, "anApplicationContext cannot be null");
        checkArgument(StringUtils.isNotBlank(aDatabaseName), "aDatabaseName cannot be blank");
        // The name must contain only ASCII letters, digits and underscores; blank names are
        // rejected by the previous check.
        checkArgument(aDatabaseName.matches("^[a-zA-Z0-9_]*$"),
                "Invalid database name %s. Should match regular expression %s", aDatabaseName, "^[a-zA-Z0-9_]*$");
        checkArgument(aMaxDbSize > 0, "aMaxDbSize must  be > 0");

        context = anApplicationContext;

        // A single worker thread serializes all database work issued by this manager and its
        // buckets.
        backgroundThread = new WorkerThread(String.format("ContinuousQueryThread"));
        backgroundThread.start();

        databaseName = aDatabaseName;
        maxDbSize = aMaxDbSize;

        createDatabase();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void close() {
        Logger.d("BucketManager", "Closing BucketManager");
        // Metadata for non-persistent buckets is removed before the database closes. Their
        // temporary tables are not dropped here.
        deleteNonPersistent();

        database.close();

        // The worker thread is interrupted after the database is closed, so tasks still queued may
        // fail against the closed database.
        backgroundThread.interrupt();
    }

    @Override
    public final Bucket getBucket(Serializable aKey) {
        final Bucket bucket = findBucket(aKey);
        Logger.d("BucketManager", "%s is associated to %s", aKey, bucket);
        return bucket == null ? Bucket.EMPTY_BUCKET : bucket;
    }

    private Bucket findBucket(Serializable aKey) {
        checkNotNull(aKey, "aKey can not be null");

        Bucket association = null;

        // Lookup into repository metadata for repository Identifier based on key
        final SettableFuture<Cursor> future = SettableFuture.create();
        // The hash code only narrows the search; the stored key is deserialized and compared with
        // equals to resolve collisions.
        final int hashCode = aKey.hashCode();
        backgroundThread.enqueue(new HashCodeLookupTask(this, future, hashCode));
        Cursor cursor = null;
        try {
            // Retrieve lookup result
            cursor = future.get();
            if (cursor != null) {
                //
                // Extract association from query result
                //
                final int idColumnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID);
                final int keyValueColumnIndex = cursor.getColumnIndexOrThrow("KeyValue");
                final int uuidColumnIndex = cursor.getColumnIndexOrThrow("BucketUUID");
                final int revColumnIndex = cursor.getColumnIndexOrThrow("BucketRev");
                final int pkOrderColumnIndex = cursor.getColumnIndexOrThrow("OrderBy");
                //
                // Iterating through result set
                //
                for (boolean next = cursor.moveToFirst(); next; next = cursor.moveToNext()) {
                    //
                    // Extract key
                    //
                    try {
                    	final byte[] aBlob = cursor.getBlob(keyValueColumnIndex);
						checkNotNull(aBlob, "aBlob cannot be null");
                    	
                        final ByteArrayInputStream bais = new ByteArrayInputStream(
                        		aBlob);
                        final ObjectInputStream in = new ObjectInputStream(bais);
                        final Object key = in.readObject();
                        
                        in.close();
                        bais.close();
                        
                        // The first row whose key matches wins; any later duplicates for the same
                        // key are ignored.
                        if (aKey.equals(key)) {
                            final String uuid = cursor.getString(uuidColumnIndex);
                            final int revision = cursor.getInt(revColumnIndex);
                            final long id = cursor.getLong(idColumnIndex);
                            final String orderBy = cursor.getString(pkOrderColumnIndex);
                            association = new BucketImpl(database, id, uuid, revision, orderBy, backgroundThread);
                            break;
                        } else {
                            Logger.d("BucketManager", "Same hashCode %s, but %s != %s", hashCode, aKey, key);
                        }
                    } catch (final Exception cause) {
                        // This error if object key has not been serialized correctly
                        Logger.e("BucketManager", "Unable to deserialize key", cause);
                    }
                }
            }
        } catch (final Exception cause) {
            Logger.e("BucketManager", "Unable to get metadata for hashcode %s", cause, hashCode);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return association;
    }

    /**
     * <p>Return the bucket </p>
     *
     * @param aKey the Key
     * @param aBucketId the identifier of the bucket to create
     * @return a new {@link Bucket}.
     */
    @Override
    public final Bucket getBucketOrderedBy(Serializable aKey, String aBucketId) {
        Bucket bucket = null;
        final SettableFuture<Long> identifierFuture = SettableFuture.create();
        backgroundThread.enqueue(new CreateBucketTask(this, aKey, aBucketId, identifierFuture));
        try {
            // If the task stored a null identifier, unboxing throws a NullPointerException before
            // the check below, and it is rethrown.
            final long identifier = identifierFuture.get();
            Preconditions.checkNotNull(identifier, "Unable to create repository metadata");
            // The bucket id matches the BucketUUID column written by insertMetadata, and the
            // revision starts at -1.
            bucket = new BucketImpl(database, identifier, aBucketId, -1, null, backgroundThread);
        } catch (Exception cause) {
            throw BucketManagerImpl.<RuntimeException>sneakyThrow(cause);
        }
        return bucket;
    }

    /**
     * <p>Insert a new data repository metadata.</p>
     *
     * @param aKey (cannot be null)
     * @param aBucketId the identifier of its related bucket (cannot be null)
     * @return the inserted sql row identifier
     * @throws IOException when unable to serialize key
     */
    protected final long insertMetadata(Serializable aKey, String aBucketId) throws IOException {
        final int hashCodeValue = aKey.hashCode();

        //
        // Prepare column values ans make sure the hash code column is indexed
        //
        final ContentValues values = new ContentValues();
        // KeyHashCode is the lookup column used by queryByHashCode; KeyValue holds the full
        // serialized key for the equality check.
        values.put("KeyHashCode", hashCodeValue);
        //
        // Serialize key object into byte array as ContentValue cannot handle serializable type
        //
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream out;
		out = new ObjectOutputStream(baos);
		out.writeObject(aKey);
		final byte[] aBlob = baos.toByteArray();
		out.close();
		baos.close();
		values.put("KeyValue", aBlob);
		//
        // Bucket do not provide any information during the creation.
        //
        values.put("BucketUUID", aBucketId);
        // The revision is -1 until the first change set is applied, which ensures any change set
        // with revision 0 or more is accepted.
        values.put("BucketRev", -1);
        return database.getWritableDatabase().insert("STREAMDATA_METADATA", null, values);
    }

    //
    // ===========================================================
    // Methods
    // ===========================================================
    //

    /**
     * <p>Lookup association metadata by hashcode key.</p>
     *
     * @param aHashCode the hashcode which ideally represent an association between two object. If the hashcode does not
     * exist the function return an empty cursor as it is guaranteed to be non null.
     * @return a cursor which iterate over the result of the query
     */
    final Cursor queryByHashCode(final int aHashCode) {
        Logger.d("BucketManager", "Select * from %s where %s=%s", "STREAMDATA_METADATA",
                "KeyHashCode", String.valueOf(aHashCode));

        final SQLiteDatabase readableDatabase = database.getReadableDatabase();
        final Cursor cursor = readableDatabase.query("STREAMDATA_METADATA", null, String.format("%s = ?",
                "KeyHashCode"), new String[] { String.valueOf(aHashCode) }, null, null, null);

        Logger.d("BucketManager", "Cursor has %s elements", cursor.getCount());

        return cursor;
    }

    private int deleteNonPersistent() {
        // Persistent is stored as a boolean, which SQLite keeps as 0 or 1, so this matches the
        // rows created as non-persistent.
        return database.getWritableDatabase().delete("STREAMDATA_METADATA",
                String.format("%s = ?", "Persistent"), new String[] { String.valueOf("0") });
    }


    @Override
    public final void purge() {
        final SQLiteDatabase readableDatabase = database.getReadableDatabase();
        final File databasePath = context.getDatabasePath(databaseName);
        final long actualMaxDbSize = readableDatabase.getMaximumSize();
        // The purge starts at 75% of SQLite's maximum size. For example, with a maximum of
        // 1,000,000 bytes, it triggers above 750,000. All buckets are lost, including persistent
        // ones.
        if (databasePath.length() > actualMaxDbSize * 0.75) {
            Logger.i("BucketManager", "Max DB size is about to be reached. Purge database");
            // Close database and drop it
            readableDatabase.close();
            database.close();
            // createDatabase requires a null database field.
            database = null;
            context.deleteDatabase(databaseName);
            // Recreate database
            createDatabase();
        }
    }

    private void createDatabase() {
        checkState(database == null, "Database already created");
        database = new DatabaseHelper(context, databaseName, maxDbSize);
        database.attachTempDatabase();
        // Because it is necessary to perform housekeeping in order to cleanup wrong state
        deleteNonPersistent();
    }

    /**
     * Rethrow any exception, checked or not, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable aThrowable) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions are rethrown unwrapped;
        // the return type only lets callers write throw.
        throw (T) aThrowable;
    }
}
