package com.fenrero.android.streamdata.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;

import org.apache.commons.lang.StringUtils;

/**
 * Helper for accessing database. This object create tables and make update.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private final String databaseName;
    private final String tempDatabaseName;
    private final long maxSize;
    private boolean closed;
    private SQLiteDatabase db;

    /**
     * Build a new database helper
     * @param context android context to use for creating database file
     * @param aDatabaseName file name of the database
     * @param aMaximumSize for the local database
     */
    public DatabaseHelper(
            final Context context, final String aDatabaseName, final long aMaximumSize) {
        // Schema version 3; raising it makes the platform call onUpgrade, which drops and rebuilds
        // the metadata table.
        super(context, aDatabaseName, null, 3);
        Preconditions.checkArgument(
                StringUtils.isNotBlank(aDatabaseName), "aDatabaseName cannot be blank");
        // The maximum size must be positive; setMaximumSize is applied to the database on every
        // attach.
        Preconditions.checkArgument(aMaximumSize > 0, "aMaximumSize must be > 0");
        databaseName = aDatabaseName;
        maxSize = aMaximumSize;
        // For example "streamdata" gives the attached schema "streamdataTMP".
        tempDatabaseName = aDatabaseName + "TMP";
        closed = false;
    }

    /* (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
     */
    @Override
    public void onCreate(final SQLiteDatabase sqliteDatabase) {
        Logger.d("Database", "onCreate: Create tables");
        createTable(sqliteDatabase);
    }

    /* (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(
            final SQLiteDatabase sqliteDatabase, final int oldVersionEx, final int newVersionEx) {
        // Upgrade keeps no metadata: the table is dropped whatever the old and new versions are,
        // then recreated empty.
        String drop = String.format("DROP TABLE IF EXISTS %s", "STREAMDATA_METADATA");
        Logger.d("Database", drop);
        sqliteDatabase.execSQL(drop);
        createTable(sqliteDatabase);
    }

    /* (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#close()
     */
    @Override
    public synchronized void close() {
        super.close();
        // db is set only by attachTempDatabase, so closing before it has run fails on the null
        // field.
        db.close();
        closed = true;

    }

    /*
     * (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#getWritableDatabase()
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Unlike the platform default, this never opens the database; attachTempDatabase must run
        // first.
        Preconditions.checkNotNull(db, "db cannot be null");
        return db;
    }

    /*
     * (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#getReadableDatabase()
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        Preconditions.checkNotNull(db, "db cannot be null");
        return db;
    }

    /**
     * @return the tempDatabaseName
     */
    public String getTempDatabaseName() {
        return tempDatabaseName;
    }

    /**
     * Open the database, attach an in-memory database to it under the temp database name
     * and apply the maximum size
     */
    public void attachTempDatabase() {
        // Opening here triggers onCreate or onUpgrade before the in-memory schema is attached.
        db = super.getWritableDatabase();

        // The temp name is concatenated into the SQL, so it must remain a valid identifier.
        String query = "ATTACH DATABASE ':memory:' AS " + tempDatabaseName + ";";
        db.execSQL(query);
        // The size limit is applied on this connection after opening.
        db.setMaximumSize(maxSize);
    }

    private static void createTable(final SQLiteDatabase sqliteDatabase) {
        String query = "CREATE TABLE STREAMDATA_METADATA( _id INTEGER primary key, BucketUUID TEXT, KeyHashCode INTEGER, KeyValue BLOB, BucketRev INTEGER, Persistent INTEGER, LastReadTime INTEGER, OrderBy TEXT)";

        Logger.d("Database", query);
        sqliteDatabase.execSQL(query);
    }
}
