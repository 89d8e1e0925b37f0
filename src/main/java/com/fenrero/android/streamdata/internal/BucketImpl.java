/*
 * Holds one bucket's rows in a SQLite table named after its UUID, and tracks its revision in its
 * STREAMDATA_METADATA row. Change sets and subscriptions are not run on the caller's thread: they
 * are queued as tasks on the shared worker thread. applyChanges runs a whole change set in one
 * transaction, applying CREATE_TABLE, INSERT, UPDATE and DELETE modifications in list order, then
 * records the new revision in memory and in metadata. A CREATE_TABLE modification also sets the
 * persistence flag, which decides whether getTableName points at the main database or the attached
 * temporary one, and rebuilds the ORDER BY used by query.
 */
package com.fenrero.android.streamdata.internal;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.google.common.collect.Sets;
import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.database.SQLUtils;
import com.fenrero.android.streamdata.internal.database.DatabaseHelper;
import com.fenrero.android.streamdata.internal.operation.ChangeSet;
import com.fenrero.android.streamdata.internal.operation.Modification;
import com.fenrero.android.streamdata.internal.operation.Modification.ModificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * <p>Encapsulate a bucket. <b>A bucket is a set of data</b>. It is identified by a unique UUID. Its version are tracked
 * by aRevision as it increases concurrently with emitter. To provide its data the bucket expose a sqlite table which contains all the data.
 * 
 * <b>During the use of this class it must be kept in sync with the database it is built upon.</b></p>
 */
final class BucketImpl implements Bucket {

    /**
     * Store the sql uuid.
     */
    private final String uuid;

    /**
     * Strore the table name associated with this bucket.
     */
    private final String tableName;

    /**
     * Store the database where this class extract it's informations and operate.
     */
    final DatabaseHelper database;

    /**
     * Store the metadata row identifier of this bucket.
     */
    final long identifier;

    /**
     * Store the revision of the last applied change set.
     */
    private int revision;

    /**
     * Provide a thread-safe way of using the bucket.
     */
    private final WorkerThread backgroundThread;

    /**
     * Starts true in the constructor and changes only when a CREATE_TABLE modification reads its
     * _persistent property; while false, getTableName qualifies the table with the temporary
     * database name.
     */
    private boolean persistent;

    /**
     * The ORDER BY clause used by query; it is rebuilt from the quoted sort terms whenever a
     * CREATE_TABLE modification is applied.
     */
    private String orderBy;

    /**
     * The identifier must be a positive metadata row id, but the revision is not checked, so -1 is
     * accepted for a bucket that has no applied change set yet. A null sort gives queries with no
     * ORDER BY. The table name drops every '-' from the UUID and prefixes Z, so a UUID of "ab-12"
     * gives table Zab12.
     */
    BucketImpl(DatabaseHelper aDatabase, long anIdentifier, String aBucketId, int aRevision, String aSort, WorkerThread aBackgroundThread) {
        checkNotNull(aDatabase, "aDatabase cannot be null");
        checkNotNull(aBucketId, "aBucketId cannot be null");
        checkArgument(anIdentifier > 0, "aIdentifier cannot be less or equal 0");
        checkNotNull(aBackgroundThread, "aBackgroundThread cannot be null");

        database = aDatabase;
        backgroundThread = aBackgroundThread;
        uuid = aBucketId;
        revision = aRevision;
        identifier = anIdentifier;
        orderBy = aSort;

        // Remove '-' and prefix with Z to obey SQLite syntax
        tableName = "Z" + uuid.toString().replace("-", "");

        // A bucket built from stored metadata starts as persistent, whatever the Persistent column
        // of its row holds.
        persistent = true;
    }

    /**
     * Record the current time as the last read time of the bucket in the metadata table.
     *
     * @param aBucket the bucket which has been read
     */
    static void updateLastReadTime(BucketImpl aBucket) {
        // Writes the current epoch milliseconds into LastReadTime of the metadata row whose _ID
        // equals the bucket identifier. If the update throws, setTransactionSuccessful is never
        // reached and endTransaction rolls back.
        final SQLiteDatabase db = aBucket.database.getWritableDatabase();
        db.beginTransaction();
        try {
            final long now = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("LastReadTime", now);
            db.update("STREAMDATA_METADATA", values, String.format("%s = ?", BaseColumns._ID),
                    new String[] { String.valueOf(aBucket.identifier) });
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the metadata row, matched by BucketUUID rather than _ID, and drops the table in one
     * transaction, so either both happen or neither does. It runs on the calling thread, leaves
     * this instance's fields unchanged and returns EMPTY_BUCKET for the caller to use instead.
     */
    @Override
    public final Bucket reset() {
        final SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            //
            // Delete bucket entry from metadata
            //
            Logger.d("Bucket", "Delete bucket %s", uuid);
            db.delete("STREAMDATA_METADATA", String.format("%s = ?", "BucketUUID"), new String[] { String
                    .valueOf(uuid) });

            //
            // Delete bucket table
            //
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", getTableName()));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return EMPTY_BUCKET;
    }

    /**
     * Only queues a ChangeSetApplyTask on the worker thread, so the caller returns before any
     * change is written.
     */
    @Override
    public final void applyChangeSet(ChangeSet aChangeSet, BucketListener aListener) {
        backgroundThread.enqueue(new ChangeSetApplyTask(this, aChangeSet, aListener));
    }

    /**
     * Queues a CursorDeliveryTask on the worker thread rather than reading the table here.
     */
    @Override
    public final void subscribe(BucketListener aListener) {
        backgroundThread.enqueue(new CursorDeliveryTask(this, aListener));
    }

    /**
     * Reads every row of the table in main or temporary storage, sorted by orderBy; a null orderBy
     * leaves the row order to SQLite. The caller owns the returned cursor and must close it.
     */
    protected final Cursor query() {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query(getTableName(), // table
                null, // columns
                null, // selection
                null, // selectionArgs
                null, // groupBy
                null, // having
                orderBy); // orderBy

        // Each call to query schedules one more BucketRefreshTask.
        backgroundThread.enqueue(new BucketRefreshTask(this));

        Logger.d("Bucket", String.format("Query %s has %s results", getTableName(), cursor.getCount()));

        return cursor;
    }

    /**
     * Returns the rows affected by all modifications plus the rows changed by the metadata
     * revision update. For example, CREATE_TABLE, two INSERTs and an UPDATE that matches one row
     * give 1 + 2 + 1 + 1 = 5. A revision older than the current one throws
     * IllegalArgumentException before any database work starts.
     */
    protected final long applyChanges(ChangeSet aChangeSet) {
        checkNotNull(aChangeSet, "aChangeSet cannot be null");
        checkArgument(aChangeSet.getRevision() >= revision, String.format(
                "ChangeSet revision (%s) must be >= bucket revision %s", aChangeSet.getRevision(), revision));
        checkNotNull(aChangeSet.getModifications(), "aChangeSet modifications cannot be null");

        final SQLiteDatabase db = database.getWritableDatabase();
        long count = 0;
        try {
            db.beginTransaction();

            //
            // If a create table modification is first in the list drop the table
            //
            int currentRevision = revision;
            // The DROP below uses getTableName with the persistence flag as it was before this
            // change set, so the table is dropped from whichever database the previous
            // CREATE_TABLE chose.
            if (aChangeSet.getModifications().size() > 0
                    && aChangeSet.getModifications().get(0).getType() == ModificationType.CREATE_TABLE.ordinal()) {
                // When a change set starts by creating the table, it is a full reload. Dropping
                // the old table first and treating the revision as -1 makes sure the change set is
                // applied even when its revision equals the current one.
                db.execSQL(String.format("DROP TABLE IF EXISTS %s", getTableName()));
                currentRevision = -1;
            }

            //
            // Apply changes only if new revision
            //
            if (aChangeSet.getRevision() != currentRevision) {
                //
                // Change Set has not been applied, apply modifications which are executed in their guaranteed order.
                //
                for (Modification modification : aChangeSet.getModifications()) {
                    // Types are compared as ModificationType ordinals, so the integers carried by
                    // a modification must follow that enum's declaration order.
                    int modificationType = modification.getType();
                    int affected = 0;

                    // Requires three properties: _schema, a non-empty map from column name to a
                    // type code converted by SQLUtils; _sort, a list of "column" or "column
                    // ASC|DESC" entries, which may be null; and _persistent, a Boolean.
                    if (modificationType == ModificationType.CREATE_TABLE.ordinal()) {
                        //
                        // Create table with corresponding schema
                        //
                        SQLiteDatabase aDatabase = null;
                        // Checks that the writable database returned by the helper is inside a
                        // transaction before the schema work starts.
                        checkState((aDatabase = database.getWritableDatabase()).inTransaction(),
                                "A transaction must be opened before performing operations.");
                        checkState(modification.getType() == ModificationType.CREATE_TABLE.ordinal(),
                                String.format("Column definition is only available for CREATE_TABLE. Cannot be applied to %s",
                                modification.getType()));
                        Map<String, Object> properties = modification.getProperties();
                        checkNotNull(properties, "properties must not be null");
                        checkState(properties.containsKey("_schema"),
                                "Create Table modification must contain %s property", "_schema");
                        // The cast is not checked here, so a _schema value of another type fails
                        // only when it is first used, with a ClassCastException.
                        @SuppressWarnings("unchecked")
                        Map<String, Integer> schema = (Map<String, Integer>) properties.get("_schema");
                        checkState(schema.size() > 0, "schema must contain at least one property");

                        checkState(modification.getType() == ModificationType.CREATE_TABLE.ordinal(),
                                String.format("Column definition is only available for CREATE_TABLE. Cannot be applied to %s",
                                modification.getType()));
                        Map<String, Object> properties0 = modification.getProperties();
                        checkNotNull(properties0, "properties must not be null");
                        checkState(properties0.size() > 0, "properties must contain at least one property");
                        checkState(properties0.containsKey("_sort"),
                                "Create Table modification must contain %s property", "_sort");
                        @SuppressWarnings("unchecked")
                        List<String> sortColumns = (List<String>) properties0.get("_sort");

                        checkState(modification.getType() == ModificationType.CREATE_TABLE.ordinal(),
                                String.format("Column definition is only available for CREATE_TABLE. Cannot be applied to %s",
                                modification.getType()));
                        Map<String, Object> properties1 = modification.getProperties();
                        checkNotNull(properties1, "properties must not be null");
                        checkState(properties1.size() > 0, "properties must contain at least one property");
                        checkState(properties1.containsKey("_persistent"),
                                "Create Table modification must contain %s property", "_persistent");
                        // Unboxing a null _persistent value throws NullPointerException; the key
                        // itself must be present, as checked just above.
                        persistent = (Boolean) properties1.get("_persistent");

                        checkState(!schema.isEmpty(), "Schema must not be empty", schema);

                        List<String> sortTerms = null;
                        // With no _sort list, sortTerms stays null, StringUtils.join returns null,
                        // and queries get no ORDER BY.
                        if (sortColumns != null) {
                            sortTerms = new ArrayList<String>(sortColumns.size());
                            for (String sortColumn : sortColumns) {
                                // Sort column can be suffixed with ASC or DESC
                                String[] parts = StringUtils.split(sortColumn);
                                // StringUtils.split cuts on whitespace, so "price desc" gives
                                // ["price", "desc"]; the first word must be a column in the
                                // schema.
                                String column = parts[0];
                                checkState(schema.containsKey(column),
                                        "Cannot sort on %s because it is not a known column", column);
                                // An entry may have one or two words, and the direction is matched
                                // without regard to case but kept as written; "price desc" becomes
                                // "\"price\" desc".
                                checkState(parts.length == 1 || (parts.length == 2
                                        && ("ASC".equalsIgnoreCase(parts[1]) || "DESC".equalsIgnoreCase(parts[1]))),
                                        "Invalid sort definition %s", sortColumn);
                                sortTerms.add(parts.length == 1 ? quoteIdentifier(column)
                                        : quoteIdentifier(column) + " " + parts[1]);
                            }
                        }

                        SQLiteDatabase aDatabase2;
                        // Each attached database has its own sqlite_master, so for a
                        // non-persistent bucket the lookup is qualified with the temporary
                        // database name to check the catalog where the table will be created.
                        String databaseName = persistent ? "" : database.getTempDatabaseName() + ".";
                        Cursor cursor = (aDatabase2 = database.getWritableDatabase()).query(databaseName
                                + "sqlite_master", null, "type = ? and name = ?", new String[] { "table", tableName },
                                null, null, null);
                        // The catalog's name column holds the bare table name, which is why
                        // tableName is used here rather than getTableName. When CREATE_TABLE comes
                        // first, the table has just been dropped, so this check only fails for a
                        // table that still exists, and the failure rolls back the whole change
                        // set.
                        boolean found = cursor != null && cursor.getCount() == 1;
                        cursor.close();
                        checkState(!found, "Cannot create table %s because it already exists.", getTableName());

                        //
                        // Create table constructed from schema
                        //
                        Set<String> columns = Sets.newHashSet();
                        // Columns go into a HashSet, so their order in the CREATE TABLE follows
                        // the set's iteration order, not the schema map's order. Each column is
                        // written as a quoted name followed by the SQL type.
                        for (Entry<String, Integer> entry : schema.entrySet()) {
                            columns.add(String.format("%s %s", quoteIdentifier(entry.getKey()),
                                    SQLUtils.convertToSQLType(entry.getValue())));
                        }

                        // Yields, for example, CREATE TABLE Zab12 (_id integer primary key,
                        // "title" <type>). Because _id is an integer primary key, it is the rowid,
                        // so inserts can set it explicitly.
                        final String createTableIfNotExists = String.format(
                                "CREATE TABLE %s (%s integer primary key, %s)", getTableName(),
                                BaseColumns._ID, StringUtils.join(columns, ','));
                        Logger.d("Bucket", createTableIfNotExists);
                        aDatabase.execSQL(createTableIfNotExists);

                        // Two terms, "\"price\" desc" and "\"name\"", join into "\"price\"
                        // desc,\"name\"", which becomes the ORDER BY used by query.
                        orderBy = StringUtils.join(sortTerms, ',');

                        // Store order by and persistence in metadata
                        ContentValues values = new ContentValues();
                        // OrderBy is read back from metadata when the manager rebuilds a bucket
                        // for a key. Persistent is stored from a Boolean, and the manager's
                        // deleteNonPersistent removes rows whose Persistent column equals "0".
                        values.put("OrderBy", orderBy);
                        values.put("Persistent", persistent);
                        Logger.d("Bucket", "UPDATE %s SET %s = %s WHERE %s = %s", "STREAMDATA_METADATA", "OrderBy", orderBy, BaseColumns._ID, identifier);
                        aDatabase.update("STREAMDATA_METADATA", values, String.format("%s = ?",
                                BaseColumns._ID), new String[] { String.valueOf(identifier) });
                        affected = 1; // success
                    } else if (modificationType == ModificationType.INSERT.ordinal()) {
                        //
                        // Insert row which must not already exists (PK violation will raise an exception)
                        //
                        SQLiteDatabase aDatabase = null;
                        // Each row's _id is the modification identifier, so a second insert with
                        // the same identifier violates the primary key.
                        checkState((aDatabase = database.getWritableDatabase()).inTransaction(),
                                "A transaction must be opened before performing operations.");
                        final ContentValues values = toContentValues(modification);
                        checkState(values.size() > 0, "Values to insert must not be empty");
                        // Put after the conversion, so it overrides any _id value that came from
                        // the properties.
                        values.put(BaseColumns._ID, modification.getIdentifier());
                        Logger.d("Bucket", "INSERT INTO %s VALUES %s", getTableName(), values);
                        // Unlike insert, which returns -1 on failure, insertOrThrow throws
                        // SQLException, which ends the loop and rolls back the whole change set.
                        long rowId = aDatabase.insertOrThrow(getTableName(), null, values);
                        // The returned rowid should equal the _id that was supplied, because the
                        // integer primary key is the rowid.
                        checkState(
                                        rowId == modification.getIdentifier(),
                                        String
                                                .format(
                                                        "inserted row have unconsistent id (expected %s, found %s)",
                                                        modification.getIdentifier(), rowId));
                        affected = 1; // success
                    } else if (modificationType == ModificationType.UPDATE.ordinal()) {
                        //
                        // Update row
                        //
                        SQLiteDatabase aDatabase = null;
                        checkState((aDatabase = database.getWritableDatabase()).inTransaction(),
                                "A transaction must be opened before performing operations.");
                        // An UPDATE whose identifier matches no row affects 0 rows and raises no
                        // error; it just adds nothing to the count.
                        final ContentValues values = toContentValues(modification);
                        checkState(values.size() > 0, "Values to insert must not be empty");
                        Logger.d("Bucket", "UPDATE %s WHERE %s=%s SET %s", getTableName(), BaseColumns._ID, modification
                                .getIdentifier(), values);
                        affected = aDatabase.update(getTableName(), values, String.format("%s = ?",
                                BaseColumns._ID), new String[] { String.valueOf(modification.getIdentifier()) });
                    } else if (modificationType == ModificationType.DELETE.ordinal()) {
                        //
                        // Delete row
                        //
                        SQLiteDatabase aDatabase = null;
                        checkState((aDatabase = database.getWritableDatabase()).inTransaction(),
                                "A transaction must be opened before performing operations.");
                        Logger.d("Bucket", "DELETE FROM %s WHERE %s=%s", getTableName(), BaseColumns._ID, modification
                                .getIdentifier());
                        // A DELETE of an absent identifier likewise adds 0 to the count.
                        affected = aDatabase.delete(getTableName(), String.format("%s = ?",
                                BaseColumns._ID), new String[] { String.valueOf(modification.getIdentifier()) });
                    } else {
                        // Any other type code aborts the change set, and the finally block rolls
                        // back every modification already applied in it.
                        throw new UnsupportedOperationException(String.format("Unknown modification type %s",
                                modification.getType()));
                    }

                    count += affected;
                }

                //
                // Update local revision
                //
                final int newRevision = aChangeSet.getRevision();

                //
                // Update metadata revision
                //
                SQLiteDatabase aDatabase = null;
                checkState((aDatabase = database.getWritableDatabase()).inTransaction(),
                        "A transaction must be opened before performing operations.");
                // The in-memory revision changes before the commit, which is the next step once
                // the metadata update has been added to the count.
                revision = newRevision;
                final ContentValues values = new ContentValues();
                values.put("BucketRev", newRevision);
                // Adds 1 to the count when the bucket's metadata row exists, and 0 when it does
                // not.
                count += aDatabase.update("STREAMDATA_METADATA", values, String.format("%s = ?",
                        BaseColumns._ID), new String[] { String.valueOf(identifier) });

                // This is the only point that marks the transaction successful, so the other
                // branch, or any exception, ends in a rollback.
                db.setTransactionSuccessful();
            } else {
                // Same revision without a leading CREATE_TABLE: an empty change set is a no-op
                // that returns 0, while one with modifications throws IllegalArgumentException.
                checkArgument(aChangeSet.getModifications().isEmpty(),
                        "Same revision : should not provide changes. [Bucket revision=%s; ChangesSet=%s", revision,
                        aChangeSet);
            }
        } finally {
            // Commits if the transaction was marked successful; otherwise everything done since
            // beginTransaction is rolled back.
            db.endTransaction();
        }

        return count;
    }

    /**
     * Convert a modification to ContentValues usable by SQLite.
     * 
     * @param aModification modification you want to convert
     * @return a ContentValues which can be used with insert, update...
     */
    private static ContentValues toContentValues(Modification aModification) {
        // Maps each property by its runtime type onto the matching ContentValues put, stores null
        // as SQL NULL, and stores any other type through its toString. The properties must be
        // non-null and non-empty, and CREATE_TABLE modifications are rejected.
        checkState(aModification.getType() != ModificationType.CREATE_TABLE.ordinal(),
                "Values is not available for CREATE_TABLE modification");

        Map<String, Object> properties = aModification.getProperties();
        checkNotNull(properties, "properties must not be null");
        checkState(properties.size() > 0, "properties must contain at least one property");
        ContentValues values = new ContentValues(properties.size());

        for (Entry<String, Object> entry : properties.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Byte) {
                values.put(name, (Byte) value);
            } else if (value instanceof Integer) {
                values.put(name, (Integer) value);
            } else if (value instanceof Float) {
                values.put(name, (Float) value);
            } else if (value instanceof Short) {
                values.put(name, (Short) value);
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Double) {
                values.put(name, (Double) value);
            } else if (value instanceof Long) {
                values.put(name, (Long) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value);
            } else {
                // For example, a Character 'x' is stored as the string "x".
                values.put(name, value.toString());
            }
        }
        return values;
    }

	@Override
    public final String getBucketId() {
        return uuid;
    }

    /**
     * Reports -1 for a bucket created through the manager until its first change set is applied.
     */
    @Override
    public final int getVersion() {
        return revision;
    }

    private String getTableName() {
        // While persistent is true, the bare name targets the main database; otherwise the name is
        // qualified as "<tempdb>.Z…". The value can change during a CREATE_TABLE, because that
        // modification sets persistent.
        return persistent ? tableName : database.getTempDatabaseName() + "." + tableName;
    }

    /**
     * Quote a column name so that it is used as an SQLite identifier.
     */
    private static String quoteIdentifier(String aName) {
        // Wraps the name in double quotes and doubles any embedded quote, so my"col becomes
        // "my""col".
        return "\"" + aName.replace("\"", "\"\"") + "\"";
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit identifier into an int by XOR-ing its high and low halves.
        result = prime * result + (int) (identifier ^ (identifier >>> 32));
        result = prime * result + revision;
        result = prime * result + ((tableName == null) ? 0 : tableName.hashCode());
        result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BucketImpl other = (BucketImpl) obj;
        if (identifier != other.identifier) {
            return false;
        }
        if (revision != other.revision) {
            return false;
        }
        if (tableName == null) {
            if (other.tableName != null) {
                return false;
            }
        } else if (!tableName.equals(other.tableName)) {
            return false;
        }
        if (uuid == null) {
            if (other.uuid != null) {
                return false;
            }
        } else if (!uuid.equals(other.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "BucketImpl [uuid=" + uuid + ", database=" + database + ", identifier=" + identifier + ", tableName="
                + tableName + ", isPersistent=" + persistent + "]";
    }
}
